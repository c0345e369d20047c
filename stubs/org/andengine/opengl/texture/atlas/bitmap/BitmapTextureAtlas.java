/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** The atlas that regions are placed on. It holds nothing, and load() sends nothing to a device. */
public class BitmapTextureAtlas implements ITexture {
	/**
	 * The size and options are ignored here.
	 */
	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}

	/**
	 * Empty here, while AndEngine's load() hands the atlas to its texture manager.
	 */
	@Override
	public void load() {
	}
}
