/*
 * Starts the real activity under Robolectric and checks the game's own loop from outside. One test
 * waits in real time for the logos to give way to the sound question, then requires the flushed
 * screen to show more than one colour. The other test requires the loop's frame counter to keep
 * rising after the activity is paused and resumed.
 */
package telravan.framework.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import telravan.framework.game.common.ConstGame;
import telravan.framework.game.manager.GameLogicManager;
import telravan.framework.game.ui.GameUI;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class StartTest {

	@After
	public void tearDown() throws Exception {
		GameHost.reset();
	}

	/** The host starts the game; its own loop passes the logos to the sound question. */
	@Test
	public void startsAndReachesTheSoundQuestion() throws Exception {
		GameHost.setUpMedia();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNotNull(MainManager.getInstance().getGame_logic_manager());
		// the game's own thread starts 5 s after the activity
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
		Bitmap shot = Bitmap.createBitmap(ConstGame.VIEWPORT_WIDTH, ConstGame.VIEWPORT_HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(shot);
		// Polls on real time with a 20 s cap, idling the looper between checks, since the game
		// thread changes the state on its own.
		long end = System.currentTimeMillis() + 20000;
		while (GameLogicManager.curGameState != GameLogicManager.STATE_SOUNDSWITCH && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(GameLogicManager.curGameState == GameLogicManager.STATE_SOUNDSWITCH);
		// About a second of flushes into the bitmap, so the sound question's screen has been
		// drawn.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			GameUI.getInstance().getBuffered_render_view().flush(canvas);
			Thread.sleep(20);
		}
		int first = shot.getPixel(0, 0);
		boolean varied = false;
		// Samples every 7th pixel in each direction and stops at the first one that differs from
		// the top-left pixel.
		for (int x = 0; x < ConstGame.VIEWPORT_WIDTH && !varied; x += 7) {
			for (int y = 0; y < ConstGame.VIEWPORT_HEIGHT && !varied; y += 7) {
				varied = shot.getPixel(x, y) != first;
			}
		}
		assertTrue(varied);
	}

	/** The game's own loop goes on after the activity has paused and resumed. */
	@Test
	public void loopRunsAgainAfterPauseAndResume() throws Exception {
		GameHost.setUpMedia();
		org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
		Thread.sleep(300);
		c.pause();
		Thread.sleep(1000);
		c.resume();
		int before = GameLogicManager.app_ct;
		Thread.sleep(500);
		// After resume the counter must gain more than 3 in 500 ms, which it cannot do if the loop
		// has stopped.
		assertTrue(GameLogicManager.app_ct > before + 3);
	}
}
