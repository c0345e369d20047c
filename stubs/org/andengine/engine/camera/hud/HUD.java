/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** A scene shown over the current scene with the camera. */
public class HUD extends Scene {
}
