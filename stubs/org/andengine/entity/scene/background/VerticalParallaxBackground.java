/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.Entity;

/**
 * Layers that scroll vertically by the parallax value times their own factor. Nothing draws them;
 * the value is kept.
 */
public class VerticalParallaxBackground {
	protected float mParallaxValue;
	private final ArrayList<VerticalParallaxEntity> mParallaxEntities = new ArrayList<VerticalParallaxEntity>();

	public VerticalParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
	}

	public void attachParallaxEntity(final VerticalParallaxEntity pParallaxEntity) {
		this.mParallaxEntities.add(pParallaxEntity);
	}

	public float getParallaxValue() {
		return this.mParallaxValue;
	}

	public void onUpdate(final float pSecondsElapsed) {
	}

	public static class VerticalParallaxEntity {
		final float mParallaxFactor;
		final Entity mEntity;

		public VerticalParallaxEntity(final float pParallaxFactor, final Entity pEntity) {
			this.mParallaxFactor = pParallaxFactor;
			this.mEntity = pEntity;
		}
	}
}
