/*
 * Holds a fixed position and size that are set at construction.
 */
package custom;

public class FourPoint {

	private final int x, y, width, height;

	public FourPoint(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
