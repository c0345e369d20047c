/*
 * Stand-in for the pixel-perfect collision extension of AndEngine: a small working replacement.
 * It tests the sprites as placed, unrotated and unscaled: rotation and scale are left out.
 */
package com.makersf.andengine.extension.collisions.opengl.texture.region;

import org.andengine.opengl.texture.region.TiledTextureRegion;

/** A tiled region that knows, per tile, which of its pixels are solid. */
public class PixelPerfectTiledTextureRegion extends TiledTextureRegion {
	private final boolean[][] mSolidPixels;

	/** pSolidPixels holds, for each tile, its pixels row by row. */
	public PixelPerfectTiledTextureRegion(final String pAssetPath, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows, final boolean[][] pSolidPixels) {
		super(pAssetPath, pWidth, pHeight, pTileColumns, pTileRows);
		this.mSolidPixels = pSolidPixels;
	}

	/** Whether pixel pX, pY of the tile is solid; a pixel outside the tile is not. */
	public boolean isSolid(final int pTileIndex, final int pX, final int pY) {
		final int width = (int) this.getWidth();
		return pX >= 0 && pY >= 0 && pX < width && pY < (int) this.getHeight() && this.mSolidPixels[pTileIndex][pY * width + pX];
	}
}
