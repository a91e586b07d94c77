/*
 * Plays the last level of character 1 from loading to the race's end, then walks the result,
 * ending story, victory and main menu screens. It checks that the completion is recorded and that
 * it survives a reload from the saved file.
 */
package telravan.framework.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static telravan.framework.game.manager.GameLogicManager.*;

import com.openfeint.api.OpenFeint;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import telravan.framework.game.common.UserConsts;
import telravan.framework.game.common.UserFile;

/** Passing the last track leads to the ending story, the victory screen and the menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class CompletionTest {

	@After
	public void tearDown() throws Exception {
		GameHost.reset();
	}

	@Test
	public void passingTheLastTrackCompletesTheGame() {
		GameHost host = new GameHost();
		UserFile.character = 1;
		Arrays.fill(UserFile.level_open[1], true);
		Arrays.fill(UserFile.dialog[1], true);
		UserFile.currentLevel = UserConsts.LEVEL_AMOUNT - 1;
		UserFile.racePlace = 3;
		UserFile.raceTrack = 2;
		host.toRace();
		host.raceToEnd();
		// Rank and pass are forced after the race so the outcome doesn't depend on how the
		// simulated race went.
		level_rank = 1;
		levelPassed = true;
		host.tap(240, 160);
		host.stepUntil(STATE_RESULT, 5);
		assertTrue(UserFile.gamePass[1]);
		// The completion also records an achievement with the OpenFeint test double.
		assertTrue(OpenFeint.record.contains("achievement 1073553672"));
		host.tapBox(actor_buttons[0].getLogicBox(0), 0);
		host.stepUntil(STATE_SHOW_END, 20);
		// The ending screen's first line is the character's ending string laid out by makeText
		// with the same arguments.
		assertEquals(host.glm().makeText(15, new String[] { UserConsts.STR_END[1] }, 450)[0], help_text[0]);
		host.tapBox(actor_buttons[0].getLogicBox(0), 0);
		host.stepUntil(STATE_VICTORY, 20);
		host.tap(240, 160);
		host.stepUntil(STATE_MENU_MAIN, 5);
		// Reloading from the saved progress still shows the pass, so it was written out and not
		// only held in memory.
		UserFile.importUserFile();
		assertTrue(UserFile.gamePass[1]);
	}
}
