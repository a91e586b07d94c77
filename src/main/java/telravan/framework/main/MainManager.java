/*
 * Application-wide singleton that extends AbstractManager and drives the game. on_create builds
 * the game logic manager, the GameUI root view, the render strategy, the message callback and
 * SmUtil. It then schedules ad layout setup and calls start. Each on_run tick runs game logic
 * first and then draws the UI. start_activity and hang_activity show and remove the ad around the
 * base lifecycle handling.
 */
package telravan.framework.main;

import android.app.Application;
import android.os.Handler;

import com.sf.manager.AbstractManager;
import com.sf.manager.IAbstractManager;

import telravan.framework.game.common.ConstGame;
import telravan.framework.game.manager.GameLogicManager;
import telravan.framework.game.message.UserMessageHandler;
import telravan.framework.game.ui.GameRenderStrategy;
import telravan.framework.game.ui.GameUI;
import telravan.framework.sm.SmUtil;

public class MainManager extends AbstractManager implements IAbstractManager, Runnable
{ 
	//--------------------------------------
	private static MainManager instance;

	/**
	 * Only the first call constructs the manager; later calls return that same instance and ignore
	 * o_app.
	 */
	public static MainManager createInstance(Application o_app)
	{
		if(instance == null)
			instance = new MainManager(o_app);
		
		return instance;
	}
	
	/**
	 * Returns null until createInstance has run, which is why MainActivity checks the result.
	 */
	public static MainManager getInstance()
	{
		return instance;
	}
	
	private MainManager(Application o_app)
	{
		super(o_app);
	}
	//--------------------------------------
	
	
	private GameLogicManager game_logic_manager;
	
	protected void create_game_logic_manager()
	{
		game_logic_manager = new GameLogicManager(this);
	}
	
	public GameLogicManager getGame_logic_manager() {
		return game_logic_manager;
	}
 
	
	@Override
	protected void on_create() 
	{ 
		create_game_logic_manager();
		
		
		GameUI.createInstance(this, ConstGame.VIEWPORT_WIDTH, ConstGame.VIEWPORT_HEIGHT);
		this.ui_manager.setRoot_view(GameUI.getInstance().getMain_layout());
		this.ui_manager.setRender_strategy(new GameRenderStrategy());
		this.message_manager.setUser_callback(new UserMessageHandler());
		
		SmUtil.createInstance(this);
		
		// A Handler made with no arguments posts to the Looper of the thread running on_create.
		// SmUtil must already exist when the Runnable fires 2000 ms later.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				SmUtil.getInstance().init_ad_layout();
				
			}
		}, 2000);
		
		start(5000L);
		
	}

	@Override
	protected void on_start()   
	{ 
		
	 
	}
	
	
	/**
	 * game_logic_manager is set only in on_create, so it is null-checked in case a pause comes
	 * first.
	 */
	@Override
	protected void on_pause() 
	{
		//game logic pause...
		if(this.game_logic_manager != null)
		game_logic_manager.pause_logic();
		
	}
	
	@Override
	protected void on_resume() 
	{

		
	}
	
	@Override
	protected void on_stop() 
	{
		 
		
	}
	
	@Override
	protected void on_hang() 
	{ 
 
	}
	
	
	@Override
	public void start_activity()
	{
		try
		{
			// Any exception from the base start or from show_ad is printed and swallowed, so the
			// activity start carries on without an ad.
			super.start_activity();
			
			SmUtil.getInstance().show_ad();
			
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
	}
	
	@Override
	public void hang_activity()
	{
		SmUtil.getInstance().remove_ad();
		
		super.hang_activity();
		 
		
	}
	
	
	@Override
	protected void on_run() 
	{
		 
		
		// Logic runs before drawing, so each frame shows the state from this tick.
		if(game_logic_manager != null)
			game_logic_manager.exec_logic();
		
		if(ui_manager != null) 
			ui_manager.draw_ui();
		
		
	}

}
