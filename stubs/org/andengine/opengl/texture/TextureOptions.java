/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.opengl.texture;

/** How a texture is filtered when drawn; nothing is drawn. */
public class TextureOptions {
	/**
	 * Empty markers here, while AndEngine's options carry GL filter and wrap settings.
	 */
	public static final TextureOptions BILINEAR = new TextureOptions();
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
