/*
 * Tests the race and what follows it by stepping the game one frame at a time through GameHost and
 * reading the game's static state in GameLogicManager, UserFile and Scene. Each test gets a new
 * host and resets afterwards. The helpers build on one another: toRace loads level 0, toDriving
 * waits for the start state, result forces the outcome before the result screen, and toUpgrade
 * goes on from there to the upgrade screen. Menus are worked by tapping boxes of the actors' logic
 * layouts and waiting for the state each entry leads to.
 */
package telravan.framework.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static telravan.framework.game.manager.GameLogicManager.*;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.openfeint.api.OpenFeint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import telravan.framework.game.common.UserConsts;
import telravan.framework.game.common.UserFile;
import telravan.framework.game.scene.Car;
import telravan.framework.game.scene.Scene;

/** The race, its pause, the result and the upgrade. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class RaceTest {
	// touch zones of effect actor 30 (centres)
	private static final int[] LEFT = { 46, 274 }, RIGHT = { 130, 274 }, MENU = { 450, 23 }, PAUSE = { 405, 23 };
	private GameHost host;

	@Before
	public void setUp() {
		host = new GameHost();
	}

	@After
	public void tearDown() throws Exception {
		// Runs after every test, pass or fail, since the state these tests read lives in static
		// fields shared between tests.
		GameHost.reset();
	}

	/** Loads level 0 for character 0 and steps into the race. */
	private void toRace(boolean dialogSeen) {
		UserFile.character = 0;
		UserFile.level_open[0][0] = true;
		// With dialogSeen false the level's dialog is still unseen, so the race stops in its
		// dialog state first.
		UserFile.dialog[0][0] = dialogSeen;
		UserFile.currentLevel = 0;
		UserFile.racePlace = 0;
		host.toRace();
	}

	private void toDriving() {
		toRace(true);
		// Steps until race_ct reaches 60, capped at 300 steps so a stuck race fails the assert
		// below instead of looping forever.
		for (int i = 0; i < 300 && race_ct < 60; i++) {
			host.step();
		}
		assertEquals(RACE_ST_START, race_state);
	}

	private Car player() {
		return Scene.instance.player_car;
	}

	@Test
	public void raceWithNoTouchesEndsAfterThreeLapsWithARankAndTime() {
		toRace(true);
		host.raceToEnd();
		assertTrue(level_rank >= 1 && level_rank <= 6);
		assertTrue(raceTime_finish > 0);
		assertEquals(3, raceTime_lap.length);
		for (long lap : raceTime_lap) {
			assertTrue(lap > 0);
		}
		assertEquals(player().raceTime_finish, raceTime_finish);
	}

	@Test
	public void firstRaceShowsTheDialogPagedByTouchesOnce() {
		toRace(false);
		for (int i = 0; i < 200 && race_state != RACE_ST_DIALOG; i++) {
			host.step();
		}
		assertEquals(RACE_ST_DIALOG, race_state);
		for (int i = 0; i < 60 && race_state == RACE_ST_DIALOG; i++) {
			host.tap(240, 160);
		}
		assertEquals(RACE_ST_START, race_state);
		assertTrue(UserFile.dialog[0][0]);
	}

	/** Yaw change of one frame with a touch at (x, y), taken on a frame where the car runs straight. */
	private float turn(int[] at) {
		float y0 = player().yaw_angle;
		for (int i = 0; i < 200; i++) {
			host.step();
			float y1 = player().yaw_angle;
			// Waits for two equal yaws in a row, so the single measured frame carries only the
			// touch's turn.
			if (y1 == y0) {
				host.touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
				host.step();
				float d = player().yaw_angle - y1;
				host.touch(MotionEvent.ACTION_UP, at[0], at[1]);
				// Wraps the change into [-180, 180): a raw change of 350 gives (890 % 360) - 180 =
				// -10, a small turn the other way.
				return (d + 540) % 360 - 180;
			}
			y0 = y1;
		}
		throw new AssertionError("no straight frame");
	}

	@Test
	public void steeringTouchesTurnTheCar() {
		toDriving();
		// A touch in the left zone raises the yaw and one in the right zone lowers it.
		assertTrue(turn(LEFT) > 0);
		assertTrue(turn(RIGHT) < 0);
	}

	@Test
	public void goldAndItemBoxesArePickedUpWhenDrivenThrough() {
		toRace(true);
		host.raceToEnd();
		assertTrue(level_gold > 0);
	}

	@Test
	public void menuZoneOpensThePauseMenuWhoseEntriesWork() throws Exception {
		toDriving();
		host.tap(MENU[0], MENU[1]);
		host.stepUntil(STATE_SUBMENU, 5);
		// Box 1 of the pause menu opens options. From options, the back key returns to the pause
		// menu, and its box 0 returns to the race. Box 4 asks to quit, where box 1 declines and
		// box 0 confirms.
		host.tapBox(actor_ui.getLogicBox(0), 1);
		host.stepUntil(STATE_OPTIONS, 20);
		host.tapBox(actor_ui.getLogicBox(0), 0);
		assertTrue(host.playing("bgm3"));
		// the race music is set at half of the 0-255 volume
		assertEquals(0.5f, shadowOf(host.bg("bgm3").getPlayer()).getLeftVolume(), 0.01f);
		host.step(6);
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(STATE_SUBMENU, host.state());
		host.tapBox(actor_ui.getLogicBox(0), 0);
		host.stepUntil(STATE_RACE, 20);
		host.tap(MENU[0], MENU[1]);
		host.stepUntil(STATE_SUBMENU, 5);
		host.tapBox(actor_ui.getLogicBox(0), 4);
		host.stepUntil(STATE_BACK_TO_MAIN_MENU_CONFIRM, 20);
		host.tapBox(actor_ui.getLogicBox(0), 1);
		host.stepUntil(STATE_SUBMENU, 20);
		host.tapBox(actor_ui.getLogicBox(0), 4);
		host.stepUntil(STATE_BACK_TO_MAIN_MENU_CONFIRM, 20);
		host.tapBox(actor_ui.getLogicBox(0), 0);
		host.stepUntil(STATE_MENU_MAIN, 20);
		// Going back to the main menu leaves no race scene.
		assertNull(Scene.instance);
	}

	@Test
	public void pauseZoneAndActivityPauseHoldTheRaceUntilATouchWithoutCountingTheTime() throws Exception {
		toDriving();
		host.tap(PAUSE[0], PAUSE[1]);
		assertFalse(is_game_logic_active());
		// Race time is read before 300 ms of real pause; that span must go into pause_time_passed
		// and not into race time.
		long before = Scene.instance.race_time_passed;
		Thread.sleep(300);
		host.step(5);
		assertFalse(is_game_logic_active());
		host.tap(240, 160);
		assertTrue(is_game_logic_active());
		assertTrue(Scene.instance.pause_time_passed >= 300);
		host.step();
		assertTrue(Scene.instance.race_time_passed - before < 300);
		// Pausing the activity also holds the race, and after resume it still needs a tap, just as
		// the pause zone does.
		host.controller.pause();
		assertFalse(is_game_logic_active());
		host.controller.resume();
		host.step(3);
		assertFalse(is_game_logic_active());
		host.tap(240, 160);
		assertTrue(is_game_logic_active());
		// a later pause menu adds only its own span
		long paused = Scene.instance.pause_time_passed;
		Thread.sleep(300);
		host.tap(MENU[0], MENU[1]);
		host.stepUntil(STATE_SUBMENU, 5);
		host.tapBox(actor_ui.getLogicBox(0), 0);
		assertTrue(Scene.instance.pause_time_passed - paused < 300);
	}

	@Test
	public void aCarBombedAtAStandstillLands() {
		toDriving();
		Car car = player();
		car.carSpeed = 0;
		car.in_sky = true;
		// A large upward speed while the car stands still; it must come down within 60 frames.
		car.bomb_v = 400000;
		for (int i = 0; i < 60 && car.in_sky; i++) {
			host.step();
		}
		assertFalse(car.in_sky);
	}

	/** Ends the race, sets how it went, and touches on to the result. */
	private void result(int rank, boolean passed, int gold, int stun) {
		toRace(true);
		host.raceToEnd();
		// Set after the race ends but before the tap that opens the result, so the bonuses are
		// computed from these values.
		level_rank = rank;
		levelPassed = passed;
		level_gold = gold;
		level_stun = stun;
		host.tap(240, 160);
		host.stepUntil(STATE_RESULT, 5);
	}

	@Test
	public void passedResultAddsBonusesOpensTheNextTrackAndReports() {
		UserFile.gold = 100;
		result(2, true, 40, 3);
		// Worked sum: rank 600 + record 500 + stun 150 + the race's 40 gold = 1290, added to the
		// 100 already held to give 1390.
		assertEquals(600, level_rank_bonus);
		assertEquals(500, level_record_bonus);
		assertEquals(150, level_stun_bonus);
		assertEquals(1290, level_result_all_bonus);
		assertEquals(1390, UserFile.gold);
		assertTrue(UserFile.level_past[0]);
		assertTrue(UserFile.level_open[0][1]);
		assertEquals(1, UserFile.currentLevel);
		assertEquals((int) raceTime_finish, UserFile.modeA_finish_time[0]);
		boolean newRecordMark = false;
		for (int i = 0; i < 8; i++) {
			host.step();
			// Alpha is masked off, and the mark only has to appear in one of the eight frames.
			newRecordMark |= (host.screen.getPixel(370, 124) & 0xFFFFFF) == 0xE03030;
		}
		assertTrue(newRecordMark);
		assertTrue(new File(host.controller.get().getFilesDir(), UserFile.get_record_file_path()).exists());
		// The OpenFeint stub logs each unlock and score as a line of text, checked here by id.
		assertTrue(OpenFeint.record.contains("achievement 1073553632"));
		assertTrue(OpenFeint.record.contains("score 916951062 " + UserFile.leaderboard_point));
	}

	@Test
	public void failedResultGivesNoRankOrStunBonusAndOpensNothing() {
		UserFile.modeA_finish_time[0] = 1;
		result(6, false, 30, 2);
		assertEquals(0, level_rank_bonus);
		assertEquals(0, level_record_bonus);
		assertEquals(0, level_stun_bonus);
		assertEquals(30, UserFile.gold);
		assertFalse(UserFile.level_open[0][1]);
		assertEquals(0, UserFile.currentLevel);
	}

	private void toUpgrade(boolean passed, int gold) {
		result(passed ? 1 : 6, passed, 0, 0);
		host.tapBox(actor_buttons[0].getLogicBox(0), 0);
		host.stepUntil(STATE_UPGRADE, 20);
		// Gold is set after arriving at the upgrade screen, replacing whatever the result paid, so
		// each test starts with an exact amount.
		UserFile.gold = gold;
	}

	@Test
	public void upgradeSelectsThenBuysWithEnoughGold() {
		toUpgrade(true, UserConsts.UPGRADE_COST[0]);
		int[] rows = actor_layout.getLogicBox(0);
		// The first tap on a row only selects it; a second tap on the same row buys one level for
		// the row's cost, here all the gold.
		host.tapBox(rows, 1);
		assertEquals(1, tmp_select_index);
		assertEquals(0, UserFile.level[0][1]);
		host.tapBox(rows, 1);
		assertEquals(1, UserFile.level[0][1]);
		assertEquals(0, UserFile.gold);
		host.step(10);
		// With no gold left, the same tap changes nothing.
		host.tapBox(rows, 1);
		assertEquals(1, UserFile.level[0][1]);
		host.tapBox(actor_buttons[1].getLogicBox(0), 0);
		host.stepUntil(STATE_CHOOSE_CONTINUE, 20);
	}

	@Test
	public void eachStatUpgradesUpToItsOwnTopLevel() {
		toUpgrade(true, 1000000);
		int[] rows = actor_layout.getLogicBox(0);
		for (int stat = 0; stat < 3; stat++) {
			host.tapBox(rows, stat);
			// Twelve buy taps with 10 frames between them; the asserts require each stat to stop
			// at the last index of its own level table.
			for (int i = 0; i < 12; i++) {
				host.tapBox(rows, stat);
				host.step(10);
			}
		}
		assertEquals(UserConsts.LEVEL_SPD_MAX[0].length - 1, UserFile.level[0][0]);
		assertEquals(UserConsts.LEVEL_ACC[0].length - 1, UserFile.level[0][1]);
		assertEquals(UserConsts.LEVEL_SEC[0].length - 1, UserFile.level[0][2]);
	}

	@Test
	public void upgradeAfterAFailRetriesAndMainMenuSaves() {
		toUpgrade(false, 0);
		// After a failed race, back from the upgrade screen leads to loading the race again.
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(STATE_LOAD_RACE, host.state());
		toUpgrade(false, 0);
		host.tapBox(actor_buttons[0].getLogicBox(0), 0);
		host.stepUntil(STATE_MENU_MAIN, 20);
		// Going to the main menu writes the racer file.
		assertTrue(new File(host.controller.get().getFilesDir(), UserFile.get_racer_file_path()).exists());
	}
}
