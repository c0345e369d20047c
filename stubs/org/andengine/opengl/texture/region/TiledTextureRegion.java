/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.opengl.texture.region;

/** An image of pTileColumns x pTileRows equal tiles, numbered left to right, then the next row. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(final String pAssetPath, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		super(pAssetPath, pWidth / pTileColumns, pHeight / pTileRows);
		this.mTileCount = pTileColumns * pTileRows;
	}

	@Override
	public float getWidth(final int pTileIndex) {
		// Every tile has the same size here, while AndEngine's TiledTextureRegion keeps a size for
		// each tile.
		return this.getWidth();
	}

	@Override
	public float getHeight(final int pTileIndex) {
		return this.getHeight();
	}

	@Override
	public int getTileCount() {
		return this.mTileCount;
	}
}
