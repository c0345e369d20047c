/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.opengl.texture.region;

/** A region split into equal tiles; getWidth() and getHeight() give one tile. */
public interface ITiledTextureRegion extends ITextureRegion {
	public float getWidth(final int pTileIndex);

	public float getHeight(final int pTileIndex);

	public int getTileCount();
}
