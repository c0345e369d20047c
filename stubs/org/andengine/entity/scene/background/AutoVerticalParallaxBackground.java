/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.entity.scene.background;

/** A parallax background whose value changes by a given amount every second. */
public class AutoVerticalParallaxBackground extends VerticalParallaxBackground {
	private float mParallaxChangePerSecond;

	public AutoVerticalParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pChangePerSecond) {
		super(pRed, pGreen, pBlue);
		this.mParallaxChangePerSecond = pChangePerSecond;
	}

	public void setParallaxChangePerSecond(final float pParallaxChangePerSecond) {
		this.mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mParallaxValue += this.mParallaxChangePerSecond * pSecondsElapsed;
	}
}
