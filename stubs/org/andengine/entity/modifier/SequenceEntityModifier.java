/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Plays its modifiers one after the other. */
public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] mEntityModifiers;
	private int mCurrent;

	public SequenceEntityModifier(final EntityModifier... pEntityModifiers) {
		this.mEntityModifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float secondsLeft = pSecondsElapsed;
		while (this.mCurrent < this.mEntityModifiers.length) {
			secondsLeft = this.mEntityModifiers[this.mCurrent].onUpdate(secondsLeft, pEntity);
			if (!this.mEntityModifiers[this.mCurrent].isFinished()) {
				break;
			}
			this.mCurrent++;
		}
		return secondsLeft;
	}

	@Override
	public boolean isFinished() {
		return this.mCurrent >= this.mEntityModifiers.length;
	}

	@Override
	public void reset() {
		this.mCurrent = 0;
		for (final EntityModifier entityModifier : this.mEntityModifiers) {
			entityModifier.reset();
		}
	}
}
