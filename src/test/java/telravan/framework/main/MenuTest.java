/*
 * Drives the menu flow through the back key and through taps at the centres of the logic boxes
 * that the shipped actors carry, on a fresh GameHost per test. Each test opens the state it needs
 * with GameHost.open and sets the UserFile fields for the progress it assumes. It then steps until
 * the expected state, or checks that the state stays put. Sound is read from the sound manager's
 * mute flags and from the music player reached through GameHost.bg.
 */
package telravan.framework.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static telravan.framework.game.manager.GameLogicManager.*;

import android.view.KeyEvent;

import com.openfeint.api.OpenFeint;
import com.sf.manager.sound.ISoundManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import telravan.framework.game.common.UserFile;

/** The menus, driven by touches on the shipped boxes and the back key. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class MenuTest {
	private GameHost host;

	@Before
	public void setUp() {
		host = new GameHost();
	}

	@After
	public void tearDown() throws Exception {
		GameHost.reset();
	}

	private ISoundManager sound() {
		return host.mm.getSoundManager();
	}

	private void toMainMenu() {
		host.open(STATE_MENU_MAIN);
	}

	@Test
	public void soundQuestionOnLeadsThroughTheAdAndTitleToTheMenuWithMusic() throws Exception {
		host.open(STATE_SOUNDSWITCH);
		// Box 0 of the sound question answers on; box 1, in the next test, answers off.
		host.tapBox(actor_ui.getLogicBox(0), 0);
		host.stepUntil(STATE_AD_LOADING, 30);
		assertFalse(sound().isMute_sound_bg());
		assertFalse(sound().isMute_sound_eff());
		// Loading holds longer than five frames, so its timer start is moved back 16 s to let it
		// end.
		host.step(5);
		assertEquals(STATE_AD_LOADING, host.state());
		timer_start -= 16000;
		host.stepUntil(STATE_SPLASH, 3);
		host.tap(240, 160);
		host.stepUntil(STATE_MENU_MAIN, 5);
		assertTrue(host.playing("title"));
	}

	@Test
	public void soundQuestionOffMutesBoth() {
		host.open(STATE_SOUNDSWITCH);
		host.tapBox(actor_ui.getLogicBox(0), 1);
		host.stepUntil(STATE_AD_LOADING, 30);
		assertTrue(sound().isMute_sound_bg());
		assertTrue(sound().isMute_sound_eff());
	}

	@Test
	public void mainMenuBoxesOpenTheirScreensAndBackAsksToQuit() {
		// Index 0 is the new-game box, tested on its own; boxes 1 to 4 each open one screen.
		int[] targets = { -1, STATE_OPTIONS, STATE_HELP, STATE_ABOUT, STATE_QUIT_CONFIRM };
		for (int i = 1; i < targets.length; i++) {
			toMainMenu();
			host.tapBox(actor_ui.getLogicBox(0), i);
			host.stepUntil(targets[i], 20);
		}
		toMainMenu();
		// Box 5 opens the OpenFeint dashboard, which the test double records, and leaves the menu
		// in place.
		host.tapBox(actor_ui.getLogicBox(0), 5);
		host.step(10);
		assertEquals(STATE_MENU_MAIN, host.state());
		assertTrue(OpenFeint.record.contains("dashboard"));
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(STATE_QUIT_CONFIRM, host.state());
	}

	@Test
	public void firstGameShowsThePreviewThenTheCharacters() {
		// With no character chosen yet, the new-game box shows the preview first, and leaving the
		// preview picks character 0.
		assertEquals(-1, UserFile.character);
		toMainMenu();
		host.tapBox(actor_ui.getLogicBox(0), 0);
		host.stepUntil(STATE_SHOW_PREVIEW, 20);
		host.tapBox(actor_buttons[0].getLogicBox(0), 0);
		host.stepUntil(STATE_CHOOSE_CHARACTER, 20);
		assertEquals(0, UserFile.character);
	}

	@Test
	public void previewEndsByItself() {
		UserFile.character = 0;
		host.open(STATE_SHOW_PREVIEW);
		// Without a tap, the preview moves on to character choice by itself within 1000 frames.
		host.stepUntil(STATE_CHOOSE_CHARACTER, 1000);
	}

	@Test
	public void characterChoiceSelectsConfirmsAndGoesToTheIntroThenThePlaces() {
		UserFile.character = 0;
		host.open(STATE_CHOOSE_CHARACTER);
		int[] boxes = actor_ui.getLogicBox(0);
		// The first tap on a character only selects it; tapping the same box again confirms and
		// leads to the intro.
		host.tapBox(boxes, 1);
		assertEquals(1, UserFile.character);
		host.step(10);
		assertEquals(STATE_CHOOSE_CHARACTER, host.state());
		assertEquals(SUB_STATE_NORMAL, sub_status);
		host.tapBox(boxes, 1);
		host.stepUntil(STATE_SHOW_INTRO, 20);
		host.tapBox(actor_buttons[0].getLogicBox(0), 0);
		host.stepUntil(STATE_CHOOSE_PLACE, 20);
		// Confirming opens the chosen character's first level.
		assertTrue(UserFile.level_open[1][0]);
	}

	@Test
	public void characterWithAnOpenLevelGoesToContinueAndPreviousGoesBack() {
		UserFile.character = 2;
		UserFile.level_open[2][0] = true;
		host.open(STATE_CHOOSE_CHARACTER);
		// actor_buttons[1] goes forward, to the continue menu since a level is open;
		// actor_buttons[0] goes back to the main menu.
		host.tapBox(actor_buttons[1].getLogicBox(0), 0);
		host.stepUntil(STATE_CHOOSE_CONTINUE, 20);
		host.open(STATE_CHOOSE_CHARACTER);
		host.tapBox(actor_buttons[0].getLogicBox(0), 0);
		host.stepUntil(STATE_MENU_MAIN, 20);
	}

	/**
	 * Sets character 1 with levels 0 to open − 1 open and its first dialog seen, then opens the
	 * continue menu.
	 */
	private void toContinue(int open) {
		UserFile.character = 1;
		for (int i = 0; i < open; i++) {
			UserFile.level_open[1][i] = true;
		}
		UserFile.dialog[1][0] = true;
		host.open(STATE_CHOOSE_CONTINUE);
	}

	@Test
	public void continueMenuContinuesAtTheCurrentLevelOrUpgrades() {
		toContinue(5);
		host.tapBox(actor_ui.getLogicBox(0), 0);
		host.stepUntil(STATE_CHOOSE_PLACE, 20);
		// With five open levels, continuing starts from the last open one, index 4, in place 1.
		assertEquals(4, UserFile.currentLevel);
		assertEquals(1, UserFile.racePlace);
		host.open(STATE_CHOOSE_CONTINUE);
		host.tapBox(actor_ui.getLogicBox(0), 1);
		host.stepUntil(STATE_UPGRADE, 20);
	}

	@Test
	public void clearingProgressAsksAndClearsOnlyOnOk() {
		toContinue(5);
		host.tapBox(actor_ui.getLogicBox(0), 2);
		host.step(10);
		assertTrue(showTip);
		// actor_buttons[1] cancels the clear and keeps the levels; the back key further down
		// cancels it too.
		host.tapBox(actor_buttons[1].getLogicBox(0), 0);
		host.step(10);
		assertFalse(showTip);
		assertTrue(UserFile.level_open[1][4]);
		host.tapBox(actor_ui.getLogicBox(0), 2);
		host.step(10);
		host.key(KeyEvent.KEYCODE_BACK);
		assertFalse(showTip);
		assertEquals(STATE_CHOOSE_CONTINUE, host.state());
		host.tapBox(actor_ui.getLogicBox(0), 2);
		host.step(10);
		// actor_buttons[0] confirms: only the first level stays open, the first dialog is reset
		// and the progress file is written.
		host.tapBox(actor_buttons[0].getLogicBox(0), 0);
		host.stepUntil(STATE_MENU_MAIN, 20);
		assertTrue(UserFile.level_open[1][0]);
		assertFalse(UserFile.level_open[1][1]);
		assertFalse(UserFile.level_open[1][4]);
		assertFalse(UserFile.dialog[1][0]);
		assertTrue(new File(host.controller.get().getFilesDir(), UserFile.get_progress_file_path()).exists());
	}

	@Test
	public void onlyOpenPlacesAndTracksReactAndTheSelectedTrackLoadsTheRace() {
		toContinue(4);
		UserFile.currentLevel = 0;
		host.open(STATE_CHOOSE_PLACE);
		// the third place, locked
		host.tap(296, 150);
		host.step(10);
		assertEquals(STATE_CHOOSE_PLACE, host.state());
		// With four open levels the second place is open; tapping its item sets racePlace to 1.
		host.tapBox(actor_items[1].getLogicBox(0), 0);
		host.stepUntil(STATE_CHOOSE_TRACK, 20);
		assertEquals(1, UserFile.racePlace);
		int[] rows = actor_layout.getLogicBox(0);
		// Row 1 selects level 3 without leaving the screen; row 0 then starts loading the race.
		host.tapBox(rows, 1);
		host.step(10);
		assertEquals(3, UserFile.currentLevel);
		assertEquals(STATE_CHOOSE_TRACK, host.state());
		host.tapBox(rows, 0);
		host.stepUntil(STATE_LOAD_RACE, 20);
	}

	@Test
	public void trackScreenShowsTheRecordPassLineAndCupOfAWonTrack() {
		toContinue(1);
		UserFile.racePlace = 0;
		UserFile.level_best_rank[1][0] = 1;
		host.open(STATE_CHOOSE_TRACK);
		host.step(2);
		// the cup, right of the first track's row
		assertEquals(0xFFC020, host.screen.getPixel(402, 62) & 0xFFFFFF);
		assertEquals(0x1B2A4A, host.screen.getPixel(402, 108) & 0xFFFFFF);
		// Pure yellow pixels are counted in the area below the rows; more than 50 of them are
		// expected there.
		int yellow = 0;
		for (int x = 140; x < 340; x++) {
			for (int y = 196; y < 260; y++) {
				if ((host.screen.getPixel(x, y) & 0xFFFFFF) == 0xFFFF00) {
					yellow++;
				}
			}
		}
		assertTrue(yellow > 50);
	}

	@Test
	public void optionsSwitchSoundAndBackReturnsWhereTheyCameFrom() throws Exception {
		toMainMenu();
		host.open(STATE_OPTIONS);
		int[] boxes = actor_ui.getLogicBox(0);
		// Box 1 turns sound off, which sets both mutes and stops the title music; box 0 turns it
		// back on and restarts the music.
		host.tapBox(boxes, 1);
		host.step(6);
		assertTrue(sound().isMute_sound_bg());
		assertTrue(sound().isMute_sound_eff());
		assertFalse(host.playing("title"));
		host.tapBox(boxes, 0);
		host.step(6);
		assertFalse(sound().isMute_sound_eff());
		assertTrue(host.playing("title"));
		host.tapBox(actor_buttons[0].getLogicBox(0), 0);
		host.stepUntil(STATE_MENU_MAIN, 20);
	}

	@Test
	public void helpAndAboutGoBackByButtonOrKey() {
		toMainMenu();
		host.open(STATE_HELP);
		host.tapBox(actor_buttons[0].getLogicBox(0), 0);
		host.stepUntil(STATE_MENU_MAIN, 20);
		host.open(STATE_ABOUT);
		// The back key leaves About within its two steps.
		host.key(KeyEvent.KEYCODE_BACK);
		assertEquals(STATE_MENU_MAIN, host.state());
	}

	@Test
	public void quitDialogNoReturnsAndYesEndsTheGame() {
		toMainMenu();
		host.open(STATE_QUIT_CONFIRM);
		// Box 1 answers no and box 0 yes.
		host.tapBox(actor_ui.getLogicBox(0), 1);
		host.stepUntil(STATE_MENU_MAIN, 20);
		host.open(STATE_QUIT_CONFIRM);
		host.tapBox(actor_ui.getLogicBox(0), 0);
		for (int i = 0; i < 20 && host.state() != STATE_QUIT; i++) {
			host.step();
		}
		assertEquals(STATE_QUIT, host.state());
		// One more run after STATE_QUIT is reached releases the managers, so the sound and UI
		// managers read null.
		host.mm.on_run();
		assertNull(host.mm.getSoundManager());
		assertNull(host.mm.getUIManager());
	}
}
