package custom;

// A scale that pulses between 1 and a least value, moved by one step on each update.
public class ScaleAnimation {

	private float stepX, stepY, minX, minY;
	private float scaleX = 1f, scaleY = 1f;

	public ScaleAnimation(float stepX, float stepY, float minX, float minY) {
		this.stepX = stepX;
		this.stepY = stepY;
		this.minX = minX;
		this.minY = minY;
	}

	public void update() {
		scaleX -= stepX;
		if (scaleX <= minX || scaleX >= 1f) {
			scaleX = Math.max(minX, Math.min(1f, scaleX));
			stepX = -stepX;
		}
		scaleY -= stepY;
		if (scaleY <= minY || scaleY >= 1f) {
			scaleY = Math.max(minY, Math.min(1f, scaleY));
			stepY = -stepY;
		}
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}
}
