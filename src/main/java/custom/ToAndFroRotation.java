/*
 * Holds a fixed swing angle, speed and starting direction that are set at construction.
 */
package custom;

public class ToAndFroRotation {

	private final int angle, speed;
	private final boolean clockwise;

	public ToAndFroRotation(int angle, int speed, boolean clockwise) {
		this.angle = angle;
		this.speed = speed;
		this.clockwise = clockwise;
	}
}
