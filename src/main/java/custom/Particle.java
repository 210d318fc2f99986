package custom;

// A point that a tween moves.
public class Particle {

	private float x, y;

	public Particle(float x, float y) {
		setPosition(x, y);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
