/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A tiled sprite that steps through its tiles, in a loop or once, stopping on the last. */
public class AnimatedSprite extends TiledSprite {
	private boolean mAnimationRunning;
	private boolean mLoop;
	private float mFrameSeconds;
	private float mFrameSecondsElapsed;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true);
	}

	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		this.mFrameSeconds = pFrameDurationEach / 1000f;
		this.mLoop = pLoop;
		this.mFrameSecondsElapsed = 0;
		this.setCurrentTileIndex(0);
		this.mAnimationRunning = true;
	}

	public void stopAnimation(final int pTileIndex) {
		this.mAnimationRunning = false;
		this.setCurrentTileIndex(pTileIndex);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		this.mFrameSecondsElapsed += pSecondsElapsed;
		final int tileCount = this.getTextureRegion().getTileCount();
		while (this.mAnimationRunning && this.mFrameSecondsElapsed >= this.mFrameSeconds) {
			this.mFrameSecondsElapsed -= this.mFrameSeconds;
			if (this.getCurrentTileIndex() + 1 < tileCount) {
				this.setCurrentTileIndex(this.getCurrentTileIndex() + 1);
			} else if (this.mLoop) {
				this.setCurrentTileIndex(0);
			} else {
				this.mAnimationRunning = false;
			}
		}
	}
}
