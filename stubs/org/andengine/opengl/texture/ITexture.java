/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.opengl.texture;

public interface ITexture {
	public void load();
}
