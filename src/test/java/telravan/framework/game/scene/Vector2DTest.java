package telravan.framework.game.scene;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class Vector2DTest {

	@Test
	public void outerProductTellsTheSideOfALine() {
		Vector2D line = new Vector2D();
		line.setValue(1000f, 0f);
		Vector2D left = new Vector2D();
		left.setValue(500f, 300000f);
		Vector2D right = new Vector2D();
		right.setValue(500f, -300000f);
		assertTrue(Vector2D.outerProduct(line, left) > 0);
		assertTrue(Vector2D.outerProduct(line, right) < 0);
		// the product of both sides is negative, as Car's crossing tests expect, without overflow
		assertTrue(Vector2D.outerProduct(line, left) * Vector2D.outerProduct(line, right) < 0);
	}
}
