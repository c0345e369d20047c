/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Starts its modifier again each time it finishes, forever. */
public class LoopEntityModifier extends EntityModifier {
	private final EntityModifier mEntityModifier;

	public LoopEntityModifier(final EntityModifier pEntityModifier) {
		this.mEntityModifier = pEntityModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		float secondsLeft = this.mEntityModifier.onUpdate(pSecondsElapsed, pEntity);
		while (this.mEntityModifier.isFinished() && secondsLeft > 0) {
			this.mEntityModifier.reset();
			secondsLeft = this.mEntityModifier.onUpdate(secondsLeft, pEntity);
		}
		if (this.mEntityModifier.isFinished()) {
			this.mEntityModifier.reset();
		}
		return 0;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		this.mEntityModifier.reset();
	}
}
