/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.audio.music;

import android.os.SystemClock;

/**
 * A track that keeps its state: playing or paused, looping, volume, and its position, which moves
 * on with the clock while it plays. No audio device is driven.
 */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;
	private long mPositionMillis;
	private long mPlayStartMillis;

	public void play() {
		if (!this.mPlaying) {
			this.mPlaying = true;
			this.mPlayStartMillis = SystemClock.uptimeMillis();
		}
	}

	public void pause() {
		this.mPositionMillis = this.getPosition();
		this.mPlaying = false;
	}

	public void seekTo(final int pMilliseconds) {
		this.mPositionMillis = pMilliseconds;
		this.mPlayStartMillis = SystemClock.uptimeMillis();
	}

	/**
	 * Grows without limit while playing, looping or not; an AndEngine track stops at its end
	 * unless looping.
	 */
	public long getPosition() {
		return this.mPositionMillis + (this.mPlaying ? SystemClock.uptimeMillis() - this.mPlayStartMillis : 0);
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
