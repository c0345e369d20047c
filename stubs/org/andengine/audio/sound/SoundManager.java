/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.audio.sound;

/** Holds nothing: no audio device is driven. */
public class SoundManager {
}
