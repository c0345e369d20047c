/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.audio.sound;

/** A short sound that keeps its volume and counts its plays; no audio device is driven. */
public class Sound {
	private float mVolume = 1;
	private int mPlayCount;

	public void play() {
		this.mPlayCount++;
	}

	public int getPlayCount() {
		return this.mPlayCount;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
