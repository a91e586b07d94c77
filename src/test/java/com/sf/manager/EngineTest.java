/*
 * Checks engine managers that the game's own flow leaves untouched, each test on a fresh GameHost
 * whose singletons tearDown forgets. The authority manager is checked against its shared
 * preferences and the sensor manager against Robolectric's shadow SensorManager. The UI and
 * message managers are checked against the main looper, and the buffered view against its
 * screen-mode offsets and its one-flush-per-frame rule.
 */
package com.sf.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sf.manager.auth.IAuthorityManager;
import com.sf.manager.input.ISensorInputManager;
import com.sf.utils.ui.view.AbstractBufferedRenderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

import telravan.framework.game.ui.GameBufferedView;
import telravan.framework.game.ui.GameUI;
import telravan.framework.main.GameHost;
import telravan.framework.main.MainManager;

/** Engine calls that the game itself doesn't make, through the engine's own managers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class EngineTest {
	private GameHost host;
	private MainManager mm;

	@Before
	public void setUp() {
		host = new GameHost();
		// The manager set up by the host's activity; every test reaches the engine through it.
		mm = host.mm;
	}

	@After
	public void tearDown() throws Exception {
		// Clears the loop flag and the singletons so the next test builds its managers anew
		// instead of finding this test's state.
		GameHost.reset();
	}

	@Test
	public void trialStartsActiveAndLockedThenExpiresAndActivationIsKeptPerDevice() {
		// Granted before the authority manager is made so that it can read the shadow device id
		// set on the next lines.
		shadowOf(mm.getMain_app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) mm.getMain_app().getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("111");
		IAuthorityManager auth = (IAuthorityManager) ManagerFactory.getFactory(mm).createManager(ManagerFactory.MANAGER_TYPE_AUTHORITY);
		// The store where the states are expected: the trial under one key, the activation under a
		// key that ends in the device id, "111" here.
		android.content.SharedPreferences sp = mm.getMain_app().getSharedPreferences("game_sp", Context.MODE_PRIVATE);
		assertEquals(IAuthorityManager.TRIAL_ST_ACTIVE, auth.get_trial_st());
		assertEquals(IAuthorityManager.TRIAL_ST_ACTIVE, sp.getInt("key_trial", -1));
		assertEquals(IAuthorityManager.ACTIVATE_ST_LOCKECD, auth.get_activate_st());
		assertEquals(IAuthorityManager.ACTIVATE_ST_LOCKECD, sp.getInt("key_activate_111", -1));
		assertTrue(auth.expire_trial());
		assertEquals(IAuthorityManager.TRIAL_ST_EXPIRED, auth.get_trial_st());
		assertTrue(auth.activate_game());
		assertEquals(IAuthorityManager.ACTIVATE_ST_ACTIVED, auth.get_activate_st());
		// With a new device id the activation is looked up under "key_activate_222", which holds
		// nothing, so it reads as locked again although device 111 was activated.
		shadowOf(tm).setDeviceId("222");
		assertEquals(IAuthorityManager.ACTIVATE_ST_LOCKECD, auth.get_activate_st());
		assertTrue(auth.set_active_st(IAuthorityManager.ACTIVATE_ST_WAITING_TO_CHECK));
		assertEquals(IAuthorityManager.ACTIVATE_ST_WAITING_TO_CHECK, auth.get_activate_st());
	}

	/**
	 * A listener that does nothing; only its identity is checked through the shadow's hasListener.
	 */
	private static class Listener implements SensorEventListener {
		public void onSensorChanged(SensorEvent event) {
		}

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	}

	@Test
	public void sensorListenersAreRegisteredOnePerTypeAndOnlyForSensorsTheDeviceHas() {
		SensorManager sm = (SensorManager) mm.getMain_app().getSystemService(Context.SENSOR_SERVICE);
		// Only the accelerometer exists on this shadow device; the gyroscope registered further
		// down does not.
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ISensorInputManager sensors = mm.getSensorInputManager();
		Listener a = new Listener(), b = new Listener(), c = new Listener();
		sensors.registerSensor(Sensor.TYPE_ACCELEROMETER, a);
		assertTrue(shadowOf(sm).hasListener(a));
		// A second register for the same type replaces the first listener rather than adding one
		// beside it.
		sensors.registerSensor(Sensor.TYPE_ACCELEROMETER, b);
		assertFalse(shadowOf(sm).hasListener(a));
		assertTrue(shadowOf(sm).hasListener(b));
		sensors.unregisterSensor(Sensor.TYPE_ACCELEROMETER);
		assertFalse(shadowOf(sm).hasListener(b));
		sensors.registerSensor(Sensor.TYPE_GYROSCOPE, c);
		// No listener is attached for a sensor type the device lacks.
		assertFalse(shadowOf(sm).hasListener(c));
		sensors.registerSensor(Sensor.TYPE_ACCELEROMETER, a);
		// destroy drops the remaining registration, as unregisterSensor does for a single type.
		sensors.destroy();
		assertFalse(shadowOf(sm).hasListener(a));
	}

	@Test
	public void queuedViewChangesWaitForTheLooperAndOtherMessagesReachTheUserCallback() {
		ViewGroup content = host.controller.get().findViewById(android.R.id.content);
		View view = new FrameLayout(mm.getMain_app());
		// query_ calls are posted, not run, so the root view changes only once the main looper
		// idles.
		mm.getUIManager().query_set_root_layout(view);
		assertNotSame(view, mm.getUIManager().getRoot_view());
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(view, mm.getUIManager().getRoot_view());
		assertSame(content, view.getParent());
		int children = content.getChildCount();
		// A layout id is inflated and added when the post runs; the child count is unchanged until
		// then.
		mm.getUIManager().query_add_layout(android.R.layout.simple_list_item_1,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		assertEquals(children, content.getChildCount());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(children + 1, content.getChildCount());
		mm.getUIManager().query_set_root_layout(android.R.layout.simple_list_item_1);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(mm.getUIManager().getRoot_view() instanceof android.widget.TextView);

		List<Integer> heard = new ArrayList<>();
		// send_message posts too; the callback hears message 7 only after the looper idles.
		mm.getMessageManager().setUser_callback((Message msg) -> heard.add(msg.what));
		mm.getMessageManager().send_message(7, null);
		assertTrue(heard.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(7), heard);
	}

	@Test
	public void screenModesGiveTheirOffsetsAndRatio() {
		// The expected numbers fit a 480 by 320 buffer, the size the flush test draws into, on the
		// 800 by 480 screen set in @Config: centred, (800 − 480) / 2 = 160 and (480 − 320) / 2 =
		// 80.
		GameBufferedView v = GameUI.getInstance().getBuffered_render_view();
		v.setScreen_mode(AbstractBufferedRenderView.SCREEN_MODE_LT);
		assertEquals(0, v.getGlobal_offset_x());
		assertEquals(0, v.getGlobal_offset_y());
		assertEquals(1f, v.getGlobal_ratio(), 0f);
		v.setScreen_mode(AbstractBufferedRenderView.SCREEN_MODE_CENTER);
		assertEquals(160, v.getGlobal_offset_x());
		assertEquals(80, v.getGlobal_offset_y());
		assertEquals(1f, v.getGlobal_ratio(), 0f);
		v.setScreen_mode(AbstractBufferedRenderView.SCREEN_MODE_FIT);
		assertEquals(0, v.getGlobal_offset_x());
		// FIT scales by the width ratio 800 / 480 and leaves no horizontal offset.
		assertEquals(800f / 480, v.getGlobal_ratio(), 1e-6f);
		v.setScreen_mode(AbstractBufferedRenderView.SCREEN_MODE_FIT_LARGE_SCREEN);
		// 480 × 1.5 = 720 wide and 320 × 1.5 = 480 high, so the height fills the screen and (800 −
		// 720) / 2 = 40 is left on each side.
		assertEquals(40, v.getGlobal_offset_x());
		assertEquals(0, v.getGlobal_offset_y());
		assertEquals(1.5f, v.getGlobal_ratio(), 0f);
	}

	@Test
	public void aProducedFrameIsDrawnByOneFlushOnly() {
		GameBufferedView v = GameUI.getInstance().getBuffered_render_view();
		v.setScreen_mode(AbstractBufferedRenderView.SCREEN_MODE_LT);
		// host.step already flushes its own frame into the host's screen, so the frame checked
		// here comes from the render_buffer call that follows.
		host.step();
		v.render_buffer();
		Bitmap first = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		v.flush(new Canvas(first));
		assertTrue(first.getPixel(10, 10) != 0);
		Bitmap second = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
		// A second flush with no new render leaves the fresh bitmap untouched, 0 at the checked
		// pixel.
		v.flush(new Canvas(second));
		assertEquals(0, second.getPixel(10, 10));
		v.render_buffer();
		v.flush(new Canvas(second));
		assertTrue(second.getPixel(10, 10) != 0);
	}
}
