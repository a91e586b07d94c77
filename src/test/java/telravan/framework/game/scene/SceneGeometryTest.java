/*
 * Checks that the shipped door geometry has flat faces and how Maths.isDeasil answers for the
 * orders of three corners.
 */
package telravan.framework.game.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import telravan.framework.game.common.UserConsts;

public class SceneGeometryTest {

	@Test
	public void eachDoorFaceIsFlat() {
		for (int[] face : UserConsts.STRIP_DOOR) {
			Vector3D[] v = new Vector3D[4];
			for (int i = 0; i < 4; i++) {
				int[] p = UserConsts.VERTEX_DOOR[face[i]];
				v[i] = new Vector3D(p[0], p[1], p[2]);
			}
			// dec and outerProduct answer in one shared vector, so each result is copied
			Vector3D side = new Vector3D(v[1].dec(v[0]));
			// The normal of the plane through the first three corners; the fourth corner lies on
			// it when its offset from corner 0 has a dot product of exactly zero with that normal.
			Vector3D normal = new Vector3D(side.outerProduct(new Vector3D(v[2].dec(v[0]))));
			assertEquals(0f, v[3].dec(v[0]).innerProduct(normal), 0f);
		}
	}

	@Test
	public void clipKeepsTheTurnOfTheTriangle() {
		// Each rotation of the order 0, 1, 2 answers true; the reversed orders answer false.
		assertTrue(Maths.isDeasil(0, 1, 2));
		assertTrue(Maths.isDeasil(1, 2, 0));
		assertTrue(Maths.isDeasil(2, 0, 1));
		assertFalse(Maths.isDeasil(2, 1, 0));
		assertFalse(Maths.isDeasil(0, 2, 1));
	}
}
