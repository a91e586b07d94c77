/*
 * Replays a text script against the real activity under Robolectric, one command per line: taps,
 * holds, keys, waits, lifecycle steps, file copies and screenshots. Every wait goes through run,
 * which lets wall-clock time pass for the game's own thread, moves the main looper on by the same
 * span, and copies the game's newest frame into an off-screen bitmap that shot later writes out.
 * Changes in the ad view are printed as they happen. At the end it prints the OpenFeint request
 * record and lists the saved files.
 */
package telravan.framework.main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.openfeint.api.OpenFeint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import telravan.framework.game.common.ConstGame;
import telravan.framework.game.ui.GameUI;

/**
 * Plays the game in its host from a script of touches and keys (README): mvn -q test -Dtest=Play
 * -Dscript=FILE. The game runs on its own thread; the main looper is idled all the time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class Play {
	private ActivityController<MainActivity> controller;
	private final Bitmap game = Bitmap.createBitmap(ConstGame.VIEWPORT_WIDTH, ConstGame.VIEWPORT_HEIGHT, Bitmap.Config.ARGB_8888);
	private final Canvas gameCanvas = new Canvas(game);
	/**
	 * Last ad status that run printed; the empty string means there is no ad view, so having no ad
	 * at the start prints nothing.
	 */
	private String ads = "";

	@Test
	public void play() throws Exception {
		GameHost.setUpMedia();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			String[] w = line.trim().split("\\s+");
			// A blank line splits into a single empty word, so blank lines and lines starting with
			// # are both skipped.
			if (w[0].isEmpty() || w[0].startsWith("#")) {
				continue;
			}
			System.out.println("> " + line.trim());
			switch (w[0]) {
			case "wait": run(Integer.parseInt(w[1])); break;
			case "tap": touch(w, 120); break;
			// hold X Y MS takes the press time as its third word; tap above is the same with a
			// fixed 120 ms.
			case "hold": touch(w, Integer.parseInt(w[3])); break;
			case "key":
				int code = Integer.parseInt(w[1]);
				controller.get().onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
				run(120);
				controller.get().onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
				run(120);
				break;
			case "shot": shot(w[1]); break;
			case "pause": controller.pause(); break;
			case "resume": controller.resume(); break;
			case "stop": controller.stop(); break;
			case "start": controller.restart(); break;
			case "recreate": controller.recreate(); break;
			case "restart":
				// Clears GameHost's state and reruns the application's onCreate before a fresh
				// activity is built, unlike recreate, which keeps the same application run.
				GameHost.reset();
				RuntimeEnvironment.getApplication().onCreate();
				controller = Robolectric.buildActivity(MainActivity.class).setup();
				break;
			case "put":
				Files.copy(Paths.get(w[2]), new File(controller.get().getFilesDir(), w[1]).toPath(),
						StandardCopyOption.REPLACE_EXISTING);
				break;
			default: throw new IllegalArgumentException(line);
			}
		}
		System.out.println("OpenFeint: " + OpenFeint.record);
		for (File f : controller.get().getFilesDir().listFiles()) {
			System.out.println("saved " + f.getName() + " " + f.length() + " bytes");
		}
		GameHost.reset();
	}

	private void touch(String[] w, int ms) {
		// Both events share the down time t and the up is stamped t + ms, so tap 100 200 gives a
		// down, 120 ms of play, an up stamped t + 120, then 120 ms more.
		int x = Integer.parseInt(w[1]), y = Integer.parseInt(w[2]);
		long t = SystemClock.uptimeMillis();
		controller.get().onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		run(ms);
		controller.get().onTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, x, y, 0));
		run(120);
	}

	/** Lets the game and the main looper run for ms, keeping the last frame the game painted. */
	private void run(long ms) {
		// Timed on the wall clock rather than the looper's clock, because the game's own thread
		// keeps real time.
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			long t = System.currentTimeMillis();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
			// Moves the main looper on by the time that really passed in this pass, about 10 ms,
			// so posted work falls due in step with the game thread.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(System.currentTimeMillis() - t));
			if (GameUI.getInstance() != null) {
				// Repainted every pass, so game always holds the newest frame once GameUI exists;
				// before that it stays blank.
				GameUI.getInstance().getBuffered_render_view().flush(gameCanvas);
			}
			View ad = GameUI.getInstance() == null ? null : GameHost.ad(controller.get());
			String now = ad == null ? "" : ad.getVisibility() == View.VISIBLE ? "ad at y " + ad.getPaddingTop() : "ad hidden";
			if (!now.equals(ads)) {
				System.out.println(now.isEmpty() ? "ad removed" : now);
				ads = now;
			}
		}
	}

	/** The game screen with the ad drawn over it when it shows, as target/shots/NAME.png. */
	private void shot(String name) throws Exception {
		// Draws on a mutable copy so the ad is never painted into game itself.
		Bitmap b = game.copy(Bitmap.Config.ARGB_8888, true);
		Canvas c = new Canvas(b);
		View v = GameUI.getInstance() == null ? null : GameHost.ad(controller.get());
		if (v != null && v.getVisibility() == View.VISIBLE) {
			// The ad is measured at exactly the viewport width and at most the viewport height,
			// then laid out at the top-left corner.
			v.measure(View.MeasureSpec.makeMeasureSpec(ConstGame.VIEWPORT_WIDTH, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(ConstGame.VIEWPORT_HEIGHT, View.MeasureSpec.AT_MOST));
			v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
			v.draw(c);
		}
		File dir = new File("target/shots");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("shot target/shots/" + name + ".png");
	}
}
