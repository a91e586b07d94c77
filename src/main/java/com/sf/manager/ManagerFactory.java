/*
 * Builds sub-managers on request by integer type code, handing most of them the main manager given
 * to getFactory. One factory is kept in a static field: the first getFactory call creates it with
 * its argument, and every later call returns that same instance and ignores its argument.
 */
package com.sf.manager;

import com.sf.manager.auth.AuthorityManager;
import com.sf.manager.image.ImageResManager;
import com.sf.manager.input.KeyInputManager;
import com.sf.manager.input.SensorInputManager;
import com.sf.manager.input.TouchInputManager;
import com.sf.manager.msg.MessageManager;
import com.sf.manager.sound.SoundManager;
import com.sf.manager.ui.UIManager;

/**
 * 引擎管理器工厂类<br>
 */
public class ManagerFactory {

	protected IAbstractManager main_manager;
	/**
	 * Never reset, so managers built for a later main manager still get the one passed first.
	 */
	protected static ManagerFactory instance;

	public static ManagerFactory getFactory(IAbstractManager main_manager) {
		if (instance == null) {
			instance = new ManagerFactory(main_manager);
		}
		return instance;
	}

	public ManagerFactory(IAbstractManager main_manager) {
		this.main_manager = main_manager;
	}

	// 支持的管理器类型
	public static final int MANAGER_TYPE_SOUND = 1;
	public static final int MANAGER_TYPE_KEY_INPUT = 2;
	public static final int MANAGER_TYPE_TOUCH_INPUT = 3;
	public static final int MANAGER_TYPE_UI = 4;
	public static final int MANAGER_TYPE_MESSAGE = 5;
	public static final int MANAGER_TYPE_IMAGE_RES = 6;
	public static final int MANAGER_TYPE_AUTHORITY = 7;
	public static final int MANAGER_TYPE_SENSOR = 8;

	/**
	 * Unknown codes match no case and return null; e.g. createManager(9) gives null, which a
	 * caller's cast passes on as null. Key and touch input managers are built without the main
	 * manager.
	 */
	public IManager createManager(int manager_type) {
		IManager manager = null;
		switch (manager_type) {
		case MANAGER_TYPE_SOUND:
			manager = new SoundManager(main_manager);
			break;
		case MANAGER_TYPE_KEY_INPUT:
			manager = new KeyInputManager();
			break;
		case MANAGER_TYPE_TOUCH_INPUT:
			manager = new TouchInputManager();
			break;
		case MANAGER_TYPE_UI:
			manager = new UIManager(main_manager);
			break;
		case MANAGER_TYPE_MESSAGE:
			manager = new MessageManager(main_manager);
			break;
		case MANAGER_TYPE_IMAGE_RES:
			manager = new ImageResManager(main_manager);
			break;
		case MANAGER_TYPE_SENSOR:
			manager = new SensorInputManager(main_manager);
			break;
		case MANAGER_TYPE_AUTHORITY:
			manager = new AuthorityManager(main_manager);
			break;
		}
		return manager;
	}
}
