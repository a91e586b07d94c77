package telravan.framework.game.scene;

/**
 * A point or direction on the ground plane, or on the screen after projection.
 */
public class Vector2D {
	public float x;
	public float y;

	public Vector2D() {
	}

	public void setValue(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setValue(Vector2D v) {
		setValue(v.x, v.y);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/**
	 * The z of the cross product a x b: positive when b lies to the left of a (counter-clockwise),
	 * negative to the right, 0 when they are parallel.
	 */
	public static float outerProduct(Vector2D a, Vector2D b) {
		return a.x * b.y - a.y * b.x;
	}
}
