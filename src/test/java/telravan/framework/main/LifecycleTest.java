/*
 * Checks saved progress, the ad view, the activity lifecycle and key input, each test on a fresh
 * GameHost. Progress files carry the user id as a suffix and are read back after GameHost.restart
 * reruns the Application's onCreate. The ad and game views are followed through pause, stop,
 * restart and recreate. Keys go through the activity's handlers into the key input manager.
 */
package telravan.framework.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static telravan.framework.game.manager.GameLogicManager.*;

import android.view.View;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.CurrentUser;
import com.sf.manager.input.ConstInput;
import com.sf.manager.input.IKeyInputManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import telravan.framework.game.common.UserFile;
import telravan.framework.game.ui.GameUI;

/** Saved progress, ads, lifecycle and keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class LifecycleTest {

	@After
	public void tearDown() throws Exception {
		GameHost.reset();
	}

	/**
	 * Save files are expected in the activity's files directory.
	 */
	private static File file(GameHost host, String name) {
		return new File(host.controller.get().getFilesDir(), name);
	}

	@Test
	public void progressIsSavedUnderTheUserIdAndReadBackOnRestart() throws Exception {
		GameHost host = new GameHost();
		assertEquals("anonymity", UserFile.user_id);
		UserFile.gold = 1234;
		UserFile.level[2][1] = 3;
		UserFile.character = 2;
		UserFile.level_open[2][5] = true;
		UserFile.modeA_finish_time[5] = 65432;
		UserFile.achievement[3] = true;
		UserFile.exportUserFile();
		// Export writes four files, each ending in "_anonymity", the id used while no OpenFeint
		// user is set.
		for (String f : new String[] { "kartof_racer", "kartof_record", "kartof_progress", "kartof_openfeint" }) {
			assertTrue(f, file(host, f + "_anonymity").exists());
		}
		// Cleared so that the 1234 seen after the restart can only come from the file.
		UserFile.gold = 0;
		host = GameHost.restart();
		assertEquals(1234, UserFile.gold);
		assertEquals(3, UserFile.level[2][1]);
		assertEquals(2, UserFile.character);
		assertTrue(UserFile.level_open[2][5]);
		assertEquals(65432, UserFile.modeA_finish_time[5]);
		assertTrue(UserFile.achievement[3]);

		GameHost.reset();
		// With an OpenFeint user set before onCreate the id becomes "4711"; no file exists under
		// that id, so gold starts at 0.
		OpenFeint.setCurrentUser(new CurrentUser("4711"));
		org.robolectric.RuntimeEnvironment.getApplication().onCreate();
		host = new GameHost();
		assertEquals("4711", UserFile.user_id);
		assertEquals(0, UserFile.gold);
		UserFile.exportUserFile();
		assertTrue(file(host, "kartof_progress_4711").exists());
	}

	@Test
	public void missingOrCutShortFilesLoadAsUserFileSays() throws Exception {
		GameHost host = new GameHost();
		// Defaults when there is no progress file: no character chosen (-1) and a best rank of 6.
		assertEquals(-1, UserFile.character);
		assertEquals(6, UserFile.level_best_rank[0][0]);
		// the length, four ints, then only the first character's first two dialog flags
		try (FileOutputStream out = new FileOutputStream(file(host, "kartof_progress_anonymity"))) {
			out.write(new byte[] { 0, 0, 0, 18, 0, 0, 0, 1, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 7, 1, 1 });
		}
		host = GameHost.restart();
		// The values the short file holds are read; dialog[0][2] and level_open[0][0] lie past its
		// end and keep their defaults.
		assertEquals(1, UserFile.character);
		assertEquals(7, UserFile.currentLevel);
		assertTrue(UserFile.dialog[0][1]);
		assertFalse(UserFile.dialog[0][2]);
		assertFalse(UserFile.level_open[0][0]);
	}

	@Test
	public void adShowsAtTheBottomWhileLoadingAtTheTopOverMenusAndLeavesOnStop() {
		GameHost host = new GameHost();
		host.open(STATE_AD_LOADING);
		View ad = host.ad();
		assertNotNull(ad);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// While loading, the ad is pushed down by padding to 72 px above the screen's bottom.
		assertEquals(host.mm.getSys_info().screen_height - 72, ad.getPaddingTop());
		// Moving the start back by 16 s lets the loading state time out within the next steps.
		timer_start -= 16000;
		host.stepUntil(STATE_SPLASH, 3);
		assertEquals(View.GONE, ad.getVisibility());
		host.open(STATE_OPTIONS);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertEquals(0, ad.getPaddingTop());
		// Stopping detaches the ad view; restart and resume put the same instance back.
		host.controller.pause().stop();
		assertNull(ad.getParent());
		host.controller.restart().resume();
		assertSame(ad, host.ad());
	}

	@Test
	public void stopRemovesTheGameViewStartAndRecreationShowItAgain() {
		GameHost host = new GameHost();
		host.open(STATE_MENU_MAIN);
		View root = GameUI.getInstance().getMain_layout();
		host.controller.pause();
		// Pausing turns game logic off; after the resume it stays off until the first touch.
		assertFalse(is_game_logic_active());
		host.controller.stop();
		assertNull(root.getParent());
		host.controller.restart().resume();
		assertNotNull(root.getParent());
		host.step(3);
		assertFalse(is_game_logic_active());
		host.tap(240, 160);
		assertTrue(is_game_logic_active());
		MainManager mm = host.mm;
		// Recreation keeps the MainManager singleton and its state, points it at the new activity
		// and puts the same root view first in content.
		host.controller.recreate();
		assertSame(mm, MainManager.getInstance());
		assertSame(host.controller.get(), mm.getMain_activity());
		assertEquals(STATE_MENU_MAIN, host.state());
		assertSame(root, ((android.view.ViewGroup) host.controller.get().findViewById(android.R.id.content)).getChildAt(0));
	}

	@Test
	public void keysSetTheEngineBitsAndTheirTiming() throws Exception {
		GameHost host = new GameHost();
		IKeyInputManager keys = host.mm.getKeyInputManager();
		int[][] map = { { 19, ConstInput.VK_LOGIC_UP }, { 20, ConstInput.VK_LOGIC_DOWN }, { 21, ConstInput.VK_LOGIC_LEFT },
				{ 22, ConstInput.VK_LOGIC_RIGHT }, { 23, ConstInput.VK_PAD_CENTER }, { 4, ConstInput.VK_SOFT_BACK } };
		for (int[] m : map) {
			// 19 to 22 are Android's DPAD up, down, left and right codes, 23 DPAD centre and 4
			// back. Pressed lasts for one updateKey only; holding lasts until the update after the
			// key is released.
			host.controller.get().onKeyDown(m[0], null);
			keys.updateKey();
			assertTrue(keys.isPressed(m[1]));
			assertTrue(keys.isHolding(m[1]));
			keys.updateKey();
			assertFalse(keys.isPressed(m[1]));
			assertTrue(keys.isHolding(m[1]));
			host.controller.get().onKeyUp(m[0], null);
			keys.updateKey();
			assertFalse(keys.isHolding(m[1]));
		}
		host.controller.get().onKeyDown(21, null);
		Thread.sleep(150);
		host.controller.get().onKeyUp(21, null);
		// After the release, the last hold of about 150 ms is measured: it passes the 0.1
		// threshold but not 1.
		assertTrue(keys.isHoldingLonger(0.1f));
		assertFalse(keys.isHoldingLonger(1f));
		host.controller.get().onKeyDown(21, null);
		keys.updateKey();
		// The new press counts as faster under a limit of 1 but never under a limit of 0.
		assertTrue(keys.isPressedFaster(ConstInput.VK_LOGIC_LEFT, 1f));
		assertFalse(keys.isPressedFaster(0f));
		// held longer by key: the hold going on now, not the last one
		assertFalse(keys.isHoldingLonger(ConstInput.VK_LOGIC_LEFT, 0.1f));
		Thread.sleep(150);
		assertTrue(keys.isHoldingLonger(ConstInput.VK_LOGIC_LEFT, 0.1f));
	}
}
