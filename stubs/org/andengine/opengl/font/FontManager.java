/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.opengl.font;

/** Holds nothing: fonts draw no glyphs. */
public class FontManager {
}
