/*
 * Runs the game's core: it passes an activity's lifecycle events on to subclass hooks, builds each
 * sub-manager through ManagerFactory and destroys it again, and drives a frame loop on its own
 * thread. on_activity_created must come first, since it sets the activity, window flags, SysInfo
 * and managers that start, start_activity and the loop all use. start raises two volatile flags
 * and launches a thread that runs run(), which polls input and calls on_run at most about
 * frame_rate times a second. pause_activity and resume_activity toggle the manager flag so the
 * loop skips frames, while destroy_activity clears the thread flag, frees the managers and kills
 * the process.
 */
package com.sf.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.sf.manager.image.IImageResManager;
import com.sf.manager.input.IKeyInputManager;
import com.sf.manager.input.ISensorInputManager;
import com.sf.manager.input.ITouchInputManager;
import com.sf.manager.msg.IMessageManager;
import com.sf.manager.sound.ISoundManager;
import com.sf.manager.ui.IUIManager;
import com.sf.utils.sys.SysInfo;

/**
 * 程序所有管理器(Manager)的抽象类<br>
 * 1、实现IAbstractManager定义接口<br>
 * 2、创建、管理和销毁所有的管理器，包括UIManager/InputManager/SoundManager等等<br>
 * 3、在线程中循环调用on_run()方法，实现循环的游戏逻辑<br>
 * <br>
 * 子类需要实现on_create/on_start/on_pause/on_resume/on_stop/on_hang/on_run<br>
 *
 */
public abstract class AbstractManager implements IAbstractManager, Runnable {
	
	/**
	 * 所有管理器
	 */
	protected IUIManager ui_manager;
	protected IKeyInputManager key_input_manager;
	protected ITouchInputManager touch_input_manager;
	protected ISoundManager sound_manager;
	protected IMessageManager message_manager;
	protected IImageResManager image_res_manager;
	protected ISensorInputManager sensor_manager;
	/**
	 * 系统信息
	 */
	protected SysInfo sys_info;
	/**
	 * 引用的Application
	 */
	protected Application main_app;
	/**
	 * 引用的Activity
	 */
	protected Activity main_activity;
	/**
	 * 帧速率
	 */
	protected float frame_rate = 25;
	/**
	 * 管理器运行状态
	 */
	protected volatile boolean flag_manager_active;
	/**
	 * 线程活动状态
	 */
	protected volatile boolean flag_thread_active;
	/**
	 * 上次循环周期的毫秒时间
	 */
	protected long preframe_ms;
	// 线程循环的时间参数
	protected long RUN_RATE = 70;
	/**
	 * Last rate worked out by calFPS: 1000 divided by the milliseconds since preframe_ms, read by
	 * getFps.
	 */
	protected float fps;

	/**
	 * Only the application is kept here; the activity, SysInfo and every manager stay null until
	 * on_activity_created runs.
	 */
	protected AbstractManager(Application app) {
		main_app = app;
	}
	
	@Override
	public Application getMain_app() {
		return main_app;
	}

	@Override
	public Activity getMain_activity() {
		return main_activity;
	}

	@Override
	public SysInfo getSys_info() {
		return sys_info;
	}

// 实现IAbstractManager方法 ————————————————————————————————————
	@Override
	public void on_activity_created(Activity activity) {
		// The activity is stored first because init_screen_param uses it to set up the window.
		this.main_activity = activity;
		// Android needs requestWindowFeature before any content view is set, so window setup runs
		// before the managers are created, and on_create runs last, once the manager fields are
		// set.
		init_screen_param();
		init_managers();
		on_create();
	}

	@Override
	public void on_activity_recreated(Activity activity) {
		// Only the activity reference and window setup are renewed; managers built for the earlier
		// activity are kept and on_create is not called again.
		this.main_activity = activity;
		init_screen_param();
	}
	
	/**
	 * 需要实现on_start/on_pause/on_resume/on_stop/on_hang
	 */
	@Override
	public void start_activity() {
		// Any exception from showing the root view or from on_start is printed and swallowed, so a
		// failed start leaves the activity without the root view or with on_start cut short.
		try{
			ui_manager.show_root_view();
			on_start();
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void pause_activity() {
		// Clearing the manager flag makes run skip input and on_run on each pass while the thread
		// keeps going; on_pause then runs with the loop idle.
		pause_manager();
		on_pause();
	}
	
	@Override
	public void resume_activity() {
		// The flag is raised before on_resume, so the loop thread may run frames while the hook is
		// still running.
		active_manager();
		on_resume();
	}
	
	@Override
	public void stop_activity() {
		on_stop();
	}
	
	@Override
	public void destroy_activity() {
		// The thread flag is cleared first so the loop's while test ends it; the process is then
		// killed, so nothing runs after this method.
		stop_thread();
		destroy_managers();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	@Override
	public void hang_activity() {
		// Removes the root view that start_activity shows; the frame loop flags are left as they
		// are.
		ui_manager.remove_root_view();
		on_hang();
	}

//  实现IAbstractManager方法(结束) ————————————————————————————————————
//  这里实现所有的管理器实现 ————————————————————————————————————
	/**
	 * 初始化屏幕参数
	 */
	protected void init_screen_param() {
		main_activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		/* 全屏显示 */
		main_activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		/* 保持屏幕常亮 */
		main_activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// A new SysInfo is built on every call, on recreation too.
		sys_info = new SysInfo(this);
	}
	
	/**
	 * 初始化所有的管理器
	 */
	protected void init_managers() {
		// Each create_ call asks the shared ManagerFactory for one type code and casts the result
		// to the matching interface.
		create_ui_manager();
		create_key_input_manager();
		create_touch_input_manager();
		create_sound_manager();
		create_message_manager();
		create_image_res_manager();
		create_sensor_manager();
	}
	
	/**
	 * 销毁所有的管理器
	 */
	protected void destroy_managers() {
		// Each destroy_ call checks for null, calls destroy and clears its field, so a second run
		// of this method destroys nothing twice.
		destroy_sound_manager();
		destroy_key_input_manager();
		destroy_touch_input_manager();
		destroy_ui_manager();
		destroy_message_manager();
		destroy_image_res_manager();
		destroy_sensor_manager();
	}
	
// 所有管理器的创建、引用和销毁
	@Override
	public IUIManager getUIManager() {
		return ui_manager;
	}
	protected void create_ui_manager() {
		ui_manager = (IUIManager) ManagerFactory.getFactory(this).createManager(ManagerFactory.MANAGER_TYPE_UI);
	}
	protected void destroy_ui_manager()
	{
		if (ui_manager != null) {
			ui_manager.destroy();
		}
		ui_manager = null;
	}
	
	@Override
	public ISoundManager getSoundManager() {
		return sound_manager;
	}
	protected void create_sound_manager() {
		sound_manager = (ISoundManager)ManagerFactory.getFactory(this).createManager(ManagerFactory.MANAGER_TYPE_SOUND);
	}
	protected void destroy_sound_manager()
	{
		if (sound_manager != null) {
			sound_manager.destroy();
		}
		sound_manager = null;
	}
	
	@Override
	public IKeyInputManager getKeyInputManager() {
		return key_input_manager;
	}
	protected void create_key_input_manager()
	{
		key_input_manager  = (IKeyInputManager)ManagerFactory.getFactory(this).createManager(ManagerFactory.MANAGER_TYPE_KEY_INPUT);
	}
	protected void destroy_key_input_manager()
	{
		if (key_input_manager != null) {
			key_input_manager.destroy();
		}
		key_input_manager = null;
	}
	
	@Override
	public ITouchInputManager getTouchInputManager() {
		return touch_input_manager;
	}
	protected  void create_touch_input_manager()
	{
		touch_input_manager = (ITouchInputManager)ManagerFactory.getFactory(this).createManager(ManagerFactory.MANAGER_TYPE_TOUCH_INPUT);
	}
	protected  void destroy_touch_input_manager()
	{
		if (touch_input_manager != null) {
			touch_input_manager.destroy();
		}
		touch_input_manager = null;
	}
	
	@Override
	public IMessageManager getMessageManager() {
		return message_manager;
	}
	protected void create_message_manager()
	{
		message_manager = (IMessageManager) ManagerFactory.getFactory(this).createManager(ManagerFactory.MANAGER_TYPE_MESSAGE);
	}
	protected void destroy_message_manager()
	{
		if (message_manager != null) {
			message_manager.destroy();
		}
		message_manager = null;
	}
	
	@Override
	public IImageResManager getImageResManager() {
		return image_res_manager;
	}
	protected void create_image_res_manager()
	{
		image_res_manager = (IImageResManager) ManagerFactory.getFactory(this).createManager(ManagerFactory.MANAGER_TYPE_IMAGE_RES);
	}
	protected void destroy_image_res_manager()
	{
		if (image_res_manager != null) {
			image_res_manager.destroy();
		}
		image_res_manager = null;
	}

	@Override
	public ISensorInputManager getSensorInputManager() {
		return sensor_manager;
	}
	
	protected void create_sensor_manager()
	{
		sensor_manager = (ISensorInputManager) ManagerFactory.getFactory(this).createManager(ManagerFactory.MANAGER_TYPE_SENSOR);
	}
	protected void destroy_sensor_manager()
	{
		if (sensor_manager != null) {
			sensor_manager.destroy();
		}
		sensor_manager = null;
	}
	
// 线程循环相关的 ——————————————————————————————————————————	
	/**
	 * 启动线程循环
	 * @param delaytime 延迟启动的毫秒数，小于等于0时立即启动
	 */
	@Override
	public void start(long delaytime){
		// Both flags are raised before the thread starts, so the first while test in run passes at
		// once; key_input_manager must already exist, so on_activity_created has to have run.
		active_thread();
		active_manager();
		key_input_manager.clearKey();
		if (delaytime <= 0) {
			start_thread();
		}else {
			// new Handler() binds to the calling thread's Looper, so a delayed start has to come
			// from a thread that has one, such as the main thread; e.g. start(500) launches the
			// loop about 500 ms later.
			new Handler().postDelayed(new Runnable() {
				
				@Override
				public void run() {
					start_thread();
				}
			}, delaytime);			
		}
	}
	private void start_thread()
	{
		// Each call makes a new thread that runs run() on this same object.
		Thread t = new Thread(this);
		t.start();
	}
	
	/**
	 * 管理器是否处于活动状态
	 */
	protected boolean is_manager_active() {
		return flag_manager_active;
	}

	/**
	 * 暂停管理器的活动，一般在onPause的时候调用
	 */
	protected void pause_manager() {
		flag_manager_active = false;
	}

	/**
	 * 激活管理器的活动，一般在onResume的时候调用
	 */
	protected void active_manager() {
		flag_manager_active = true;
	}

	/**
	 * 激活线程的活动
	 */
	protected void active_thread() {
		flag_thread_active = true;
	}

	/**
	 * 暂停线程活动
	 */
	protected void stop_thread() {
		flag_thread_active = false;
	}

	/**
	 * 游戏是否在线程活动中
	 */
	protected boolean is_thread_active() {
		return flag_thread_active;
	}
	
	/**
	 * 游戏线程的循环方法<br>
	 *   -》更新输入<br>
	 *   -》更新管理器相关的影像/声音/逻辑<br>
	 *   激活线程后，线程一直运行直到线程被停止 <br>
	 */
	@Override
	public void run() {
		// Start time for the first frame's rate check.
		preframe_ms = System.currentTimeMillis();
		while (is_thread_active()) {
			// While paused the loop spins, testing both flags without sleeping, until resume
			// raises the manager flag or stop_thread ends the loop.
			if (!is_manager_active()) {
				continue;
			}
			try {
				// 更新输入(InputManager)放置在最循环的顶层，在任何其他操作之前!
				update_input();
				// 处理游戏内部逻辑，abs方法
				on_run();
				/* 帧速限制 */
				do {
					// Yields until calFPS drops to frame_rate or below: with frame_rate 25, 1000 /
					// elapsed <= 25 needs elapsed >= 40 ms since preframe_ms, so a frame takes at
					// least 40 ms including input and on_run. At 0 ms elapsed the float division
					// gives Infinity, which keeps it waiting.
					Thread.yield();
				} while (calFPS() > frame_rate);
				// Taken after the wait, so the next frame's elapsed time covers its input, logic
				// and wait.
				preframe_ms = System.currentTimeMillis();
			} catch (Exception e) {
				// The exception is logged and the loop goes on; preframe_ms is not updated then,
				// so the next frame's wait counts from the last finished frame.
				Log.i("System", "error" + e.getMessage());
			}
		}
	}
	
	private float calFPS()
	{
		// The subtraction is in long milliseconds and the division in float, e.g. 50 ms elapsed
		// gives 20.0.
		fps = 1000.0f / (System.currentTimeMillis() - preframe_ms);
		return fps;
	}
	
	public float getFps()
	{
		return fps;
	}

	/**
	 * Subclass hooks: on_create runs once the managers exist, and on_run runs once per active
	 * frame on the loop thread, after input is updated.
	 */
	protected abstract void on_create();
	protected abstract void on_start();
	protected abstract void on_pause();
	protected abstract void on_resume();
	protected abstract void on_stop();
	protected abstract void on_hang();
	protected abstract void on_run();
	
	/**
	 * 更新输入的触屏和手机按键
	 */
	protected void update_input() {
		// Touch, then keys, at the top of each frame before on_run, so the game logic sees this
		// frame's input.
		touch_input_manager.update_touch();
		key_input_manager.updateKey();
	}
}
