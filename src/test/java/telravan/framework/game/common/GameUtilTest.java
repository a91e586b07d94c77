/*
 * Unit checks of GameUtil's pure helpers: ranking, time splitting, bounded random numbers and the
 * clip-type ranges, with no Android set-up.
 */
package telravan.framework.game.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import telravan.framework.ks.ConstKs;

public class GameUtilTest {

	@Test
	public void orderNumbersRanksLargestFirstAndTiesByIndex() {
		int[] a = { 30, 50, 30, 10, 99 };
		// Only the first 4 entries are ranked: 50 becomes 0; the 30 at index 0 becomes 1, with one
		// larger value; the 30 at index 2 becomes 2, with one larger and one equal before it; 10
		// becomes 3. The 99 beyond n stays.
		GameUtil.orderNumbers(a, 4);
		assertArrayEquals(new int[] { 1, 0, 2, 3, 99 }, a);
	}

	@Test
	public void timeSplitsIntoMinutesSecondsAndHundredths() {
		// 125379 ms: 125379 / 60000 = 2 minutes, 125 % 60 = 5 seconds, and 379 ms divided once by
		// 10 for two digits gives 37.
		assertArrayEquals(new int[] { 2, 5, 37 }, GameUtil.getTimeToArray(125379L, 2));
		assertArrayEquals(new int[] { 0, 0, 0 }, GameUtil.getTimeToArray(0L, 2));
	}

	@Test
	public void randomStaysInRangeAndIsZeroWithoutOne() {
		for (int i = 0; i < 200; i++) {
			int r = GameUtil.getRandom(3);
			assertTrue(r >= 0 && r < 3);
		}
		assertEquals(0, GameUtil.getRandom(0));
		assertEquals(0, GameUtil.getRandom(-2));
	}

	@Test
	public void resTypeFollowsTheClipRanges() {
		assertEquals(ConstKs.TYPE_IMG, GameUtil.getResType(6408));
		assertEquals(ConstKs.TYPE_FRAME, GameUtil.getResType(6409));
		assertEquals(ConstKs.TYPE_NULL, GameUtil.getResType(6410));
		assertEquals(ConstKs.TYPE_NULL, GameUtil.getResType(6665));
		assertEquals(ConstKs.TYPE_RECT, GameUtil.getResType(6666));
		assertEquals(ConstKs.TYPE_TEXT, GameUtil.getResType(6667));
	}
}
