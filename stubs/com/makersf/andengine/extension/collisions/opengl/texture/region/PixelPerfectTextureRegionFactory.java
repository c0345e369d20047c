/*
 * Stand-in for the pixel-perfect collision extension of AndEngine: a small working replacement.
 * It tests the sprites as placed, unrotated and unscaled: rotation and scale are left out.
 */
package com.makersf.andengine.extension.collisions.opengl.texture.region;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class PixelPerfectTextureRegionFactory {
	/** Reads the asset's pixels and keeps, per tile, those whose alpha is above pAlphaThreshold. */
	public static PixelPerfectTiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY, final int pTileColumns, final int pTileRows, final int pAlphaThreshold) {
		final Bitmap bitmap;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
		}
		final int tileWidth = bitmap.getWidth() / pTileColumns;
		final int tileHeight = bitmap.getHeight() / pTileRows;
		final boolean[][] solidPixels = new boolean[pTileColumns * pTileRows][tileWidth * tileHeight];
		for (int tile = 0; tile < solidPixels.length; tile++) {
			final int left = (tile % pTileColumns) * tileWidth;
			final int top = (tile / pTileColumns) * tileHeight;
			for (int y = 0; y < tileHeight; y++) {
				for (int x = 0; x < tileWidth; x++) {
					solidPixels[tile][y * tileWidth + x] = Color.alpha(bitmap.getPixel(left + x, top + y)) > pAlphaThreshold;
				}
			}
		}
		// The atlas and texture position are never used here, unlike the extension's factory,
		// which also places the asset in the atlas at that point.
		return new PixelPerfectTiledTextureRegion(pAssetPath, bitmap.getWidth(), bitmap.getHeight(), pTileColumns, pTileRows, solidPixels);
	}
}
