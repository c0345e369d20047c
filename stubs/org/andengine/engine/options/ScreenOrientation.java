/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * AndEngine defines more.
	 */
	PORTRAIT_FIXED
}
