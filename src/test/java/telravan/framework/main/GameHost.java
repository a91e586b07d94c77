package telravan.framework.main;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.openfeint.api.OpenFeint;
import com.sf.manager.AbstractManager;
import com.sf.manager.ManagerFactory;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

import telravan.framework.game.common.ConstGame;
import telravan.framework.game.manager.GameLogicManager;
import telravan.framework.game.scene.Scene;
import telravan.framework.game.ui.GameUI;
import telravan.framework.sm.SmUtil;

/**
 * The host, as Robolectric plays it: KartOfApplication (made by Robolectric from the manifest),
 * then MainActivity created, started and resumed. The game loop is stepped here, one frame at a
 * time, through the game's own input update, exec_logic and painting; each painted frame is
 * flushed into {@link #screen}.
 */
public class GameHost {
	public final ActivityController<MainActivity> controller;
	public final MainManager mm;
	public final Bitmap screen = Bitmap.createBitmap(ConstGame.VIEWPORT_WIDTH, ConstGame.VIEWPORT_HEIGHT, Bitmap.Config.ARGB_8888);
	private final Canvas canvas = new Canvas(screen);

	/** Lets MediaPlayer.create work under Robolectric; the host's set-up, before the activity. */
	public static void setUpMedia() {
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	public GameHost() {
		setUpMedia();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		mm = MainManager.getInstance();
		// the ad layout is made 2 s after start; the game's own thread (5 s) is not started
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
	}

	public GameLogicManager glm() {
		return mm.getGame_logic_manager();
	}

	public int state() {
		return GameLogicManager.curGameState;
	}

	/** One turn of the game loop, as AbstractManager.run does it, then the view's flush. */
	public void step() {
		mm.getTouchInputManager().update_touch();
		mm.getKeyInputManager().updateKey();
		mm.on_run();
		GameUI.getInstance().getBuffered_render_view().flush(canvas);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void step(int frames) {
		for (int i = 0; i < frames; i++) {
			step();
		}
	}

	/** Steps until the state is reached; fails after max frames. */
	public void stepUntil(int state, int max) {
		for (int i = 0; i < max && state() != state; i++) {
			step();
		}
		if (state() != state) {
			throw new AssertionError("state " + state() + ", expected " + state);
		}
	}

	/** Loads the current level and steps into the race. */
	public void toRace() {
		open(GameLogicManager.STATE_LOAD_RACE);
		stepUntil(GameLogicManager.STATE_RACE, 110);
	}

	/** Steps the race on until it ends. */
	public void raceToEnd() {
		for (int i = 0; i < 3000 && GameLogicManager.race_state != GameLogicManager.RACE_ST_END; i++) {
			step();
		}
		if (GameLogicManager.race_state != GameLogicManager.RACE_ST_END) {
			throw new AssertionError("race did not end");
		}
	}

	public void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		controller.get().onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Down, a few frames, up, a few frames. */
	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		step(2);
		touch(MotionEvent.ACTION_UP, x, y);
		step(2);
	}

	/** A tap in the middle of logic box i of the actor's current frame. */
	public void tapBox(int[] boxes, int i) {
		tap(boxes[i * 4] + boxes[i * 4 + 2] / 2, boxes[i * 4 + 1] + boxes[i * 4 + 3] / 2);
	}

	public void key(int code) {
		controller.get().onKeyDown(code, null);
		step();
		controller.get().onKeyUp(code, null);
		step();
	}

	/** The game's player of the background music res_name. */
	public com.sf.utils.media.Sound_Bg_Player bg(String res_name) throws Exception {
		Field f = com.sf.manager.sound.SoundManager.class.getDeclaredField("sound_storage");
		f.setAccessible(true);
		return ((com.sf.utils.media.SoundStorage) f.get(mm.getSoundManager())).get_sound_bg_player(res_name);
	}

	/** Whether the background music res_name is playing. */
	public boolean playing(String res_name) throws Exception {
		return bg(res_name).isPlaying();
	}

	/** Opens a state as the game's own switch does, and paints it once. */
	public void open(int state) {
		glm().switchState(state);
		step();
	}

	/** The view the content holds over the game's own layout (the ad's layout), or null. */
	public android.view.View ad() {
		return ad(controller.get());
	}

	public static android.view.View ad(MainActivity activity) {
		android.view.ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; content != null && i < content.getChildCount(); i++) {
			if (content.getChildAt(i) != GameUI.getInstance().getMain_layout()) {
				return content.getChildAt(i);
			}
		}
		return null;
	}

	/** Ends this app and starts it anew in the same host: the Application's onCreate, then a new activity. */
	public static GameHost restart() throws Exception {
		reset();
		org.robolectric.RuntimeEnvironment.getApplication().onCreate();
		return new GameHost();
	}

	/** Ends the loop thread if one runs, and forgets the singletons, so the next test starts anew. */
	public static void reset() throws Exception {
		if (MainManager.getInstance() != null) {
			set(AbstractManager.class, MainManager.getInstance(), "flag_thread_active", false);
		}
		set(MainManager.class, null, "instance", null);
		set(ManagerFactory.class, null, "instance", null);
		set(GameUI.class, null, "instance", null);
		set(SmUtil.class, null, "instance", null);
		Scene.instance = null;
		OpenFeint.record.clear();
		OpenFeint.setCurrentUser(null);
	}

	private static void set(Class<?> c, Object o, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}
}
