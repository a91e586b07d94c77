/*
 * Declares the contract that AbstractManager implements: entry points an activity calls across its
 * lifecycle, start for the frame loop, and getters for the application, activity, SysInfo and each
 * sub-manager. ManagerFactory passes this interface to most manager constructors, so those
 * managers reach their peers through these getters.
 */
package com.sf.manager;

import android.app.Activity;
import android.app.Application;

import com.sf.manager.image.IImageResManager;
import com.sf.manager.input.IKeyInputManager;
import com.sf.manager.input.ISensorInputManager;
import com.sf.manager.input.ITouchInputManager;
import com.sf.manager.msg.IMessageManager;
import com.sf.manager.sound.ISoundManager;
import com.sf.manager.ui.IUIManager;
import com.sf.utils.sys.SysInfo;

/**
 * 抽象底层管理器<br>
 * 所有管理器的接口定义都在这里<br>
 * 1、UIManager 负责所有Activity的交互以及View的显示
 * 2、KeyInputManager 键盘输入管理器
 * 3、TouchInputManager 触摸屏操作管理器
 * 4、SoundManager 声频管理器
 * 5、ImageResManager 图片资源管理器
 * 6、MessageManager 消息转换管理器
 * 7、SensorInputManager 传感器输入管理器
 *
 */
public interface IAbstractManager {
	
	/**
	 * 获取MainApplication引用
	 */
	public Application getMain_app();
	
	/**
	 * 获取主Activity
	 */
	public Activity getMain_activity();
	
	/**
	 * Activity创建时调用的方法<br>
	 * 1、初始化游戏屏幕<br>
	 * 2、创建所有管理器<br>
	 */
	public void on_activity_created(Activity activity);
	/**
	 * Activity因某种原因被系统回收再重建时的方法<br>
	 * 1、初始化游戏屏幕<br>
	 */
	public void on_activity_recreated(Activity activity);
	/**
	 * In AbstractManager, start and hang show or remove the root view, pause and resume toggle the
	 * loop's manager flag, and destroy ends the loop, frees the managers and kills the process.
	 */
	public void start_activity();
	public void pause_activity();
	public void resume_activity();
	public void stop_activity();
	public void destroy_activity();
	
	/**
	 * 挂起活动
	 */
	public void hang_activity();
	
	/**
	 * 获取SysInfo对象的方法
	 */
	public SysInfo getSys_info();
	
	/**
	 * 获取声频管理器
	 */
	public ISoundManager getSoundManager();
	/**
	 * 获取UI管理器
	 */
	public IUIManager getUIManager();
	/**
	 * 获取键盘输入管理器
	 */
	public IKeyInputManager getKeyInputManager();
	/**
	 * 获取触屏输入管理器
	 * @return ITouchInputManager
	 */
	public ITouchInputManager getTouchInputManager();
	/**
	 * 获取消息管理器
	 */
	public IMessageManager getMessageManager();
	/**
	 * 获取图片资源管理器
	 */
	public IImageResManager getImageResManager();
	/**
	 * 获取传感器的输入管理器
	 */
	public ISensorInputManager getSensorInputManager();
	
	/**
	 * Starts the frame loop after delaytime milliseconds, or at once when delaytime is zero or
	 * less.
	 */
	public void start(long delaytime);
	
}
