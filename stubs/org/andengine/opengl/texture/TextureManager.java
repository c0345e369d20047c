/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.opengl.texture;

/** Holds nothing: no texture goes to a graphics device. */
public class TextureManager {
}
