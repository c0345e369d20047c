/*
 * Stand-in for the pixel-perfect collision extension of AndEngine: a small working replacement.
 * It tests the sprites as placed, unrotated and unscaled: rotation and scale are left out.
 */
package com.makersf.andengine.extension.collisions.entity.sprite;

import com.makersf.andengine.extension.collisions.opengl.texture.region.PixelPerfectTiledTextureRegion;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** An animated sprite that collides only where solid pixels of both sprites' current tiles meet. */
public class PixelPerfectAnimatedSprite extends AnimatedSprite {
	public PixelPerfectAnimatedSprite(final float pX, final float pY, final PixelPerfectTiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	@Override
	public PixelPerfectTiledTextureRegion getTextureRegion() {
		return (PixelPerfectTiledTextureRegion) super.getTextureRegion();
	}

	/** True when the boxes overlap and some scene point, a pixel's centre, is solid in both sprites. */
	public boolean collidesWith(final PixelPerfectAnimatedSprite pOther) {
		final float left = Math.max(this.getX(), pOther.getX());
		final float right = Math.min(this.getX() + this.getWidth(), pOther.getX() + pOther.getWidth());
		final float top = Math.max(this.getY(), pOther.getY());
		final float bottom = Math.min(this.getY() + this.getHeight(), pOther.getY() + pOther.getHeight());
		if (left >= right || top >= bottom) {
			return false;
		}
		final PixelPerfectTiledTextureRegion region = this.getTextureRegion();
		final PixelPerfectTiledTextureRegion otherRegion = pOther.getTextureRegion();
		for (int y = (int) Math.floor(top - this.getY()); y < bottom - this.getY(); y++) {
			final float sceneY = this.getY() + y + 0.5f;
			for (int x = (int) Math.floor(left - this.getX()); x < right - this.getX(); x++) {
				final float sceneX = this.getX() + x + 0.5f;
				if (region.isSolid(this.getCurrentTileIndex(), x, y)
						&& otherRegion.isSolid(pOther.getCurrentTileIndex(), (int) Math.floor(sceneX - pOther.getX()), (int) Math.floor(sceneY - pOther.getY()))) {
					return true;
				}
			}
		}
		return false;
	}
}
