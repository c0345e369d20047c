/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.engine.options.resolutionpolicy;

/** Keeps the view at the camera's aspect ratio; the stand-in's view fills its frame instead. */
public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pCameraWidth, final float pCameraHeight) {
	}
}
