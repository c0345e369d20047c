/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/** The part of the scene that is shown, in scene units, and the HUD shown over it. */
public class Camera {
	private final float mWidth;
	private final float mHeight;
	private HUD mHUD;

	/**
	 * Ignores pX and pY; AndEngine's Camera keeps them as its origin.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}
}
