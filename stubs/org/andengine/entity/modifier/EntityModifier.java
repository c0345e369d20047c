/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Changes an entity over time. */
public abstract class EntityModifier {
	/** Plays pSecondsElapsed of the modifier on pEntity and returns the seconds left over once it has finished. */
	public abstract float onUpdate(final float pSecondsElapsed, final Entity pEntity);

	public abstract boolean isFinished();

	public abstract void reset();
}
