/* Stand-in for the AndEngine game engine: a plain replacement that lets the game run, drawing nothing. */
package org.andengine.input.sensor.acceleration;

/** One accelerometer reading, in m/s^2 along the device's axes. */
public class AccelerationData {
	private final float[] mValues;

	public AccelerationData(final float[] pValues) {
		this.mValues = pValues.clone();
	}

	public float getX() {
		// Gives raw axis 0, while AndEngine's AccelerationData swaps axes to match the display
		// rotation.
		return this.mValues[0];
	}
}
