/*
 * Lets the tween engine read and write a Particle's position as two values for tween type
 * POSITION_XY. For other types it reads no values and writes nothing.
 */
package custom;

import aurelienribon.tweenengine.TweenAccessor;

public class ParticleAccessor implements TweenAccessor<Particle> {

	// Tween type 3 moves the position, x and y together.
	public static final int POSITION_XY = 3;

	@Override
	public int getValues(Particle target, int tweenType, float[] returnValues) {
		if (tweenType != POSITION_XY)
			return 0;
		returnValues[0] = target.getX();
		returnValues[1] = target.getY();
		// The count tells the engine how many slots of returnValues were filled.
		return 2;
	}

	@Override
	public void setValues(Particle target, int tweenType, float[] newValues) {
		if (tweenType == POSITION_XY)
			target.setPosition(newValues[0], newValues[1]);
	}
}
