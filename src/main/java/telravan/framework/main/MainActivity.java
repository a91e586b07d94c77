/*
 * Forwards Android activity lifecycle callbacks, key events and touch events to the MainManager
 * singleton. onCreate tells a recreated activity from a new one by whether a saved Bundle exists.
 * The other callbacks skip forwarding while no MainManager exists.
 */
package telravan.framework.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

public class MainActivity extends Activity
{

	/**
	 * getInstance is called here without a null check, so MainManager.createInstance must have run
	 * before the activity is created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null)
		{
			// recovering
			MainManager.getInstance().on_activity_recreated(this);
		}
		else
		{
			//normal triggered
			MainManager.getInstance().on_activity_created(this);
		}
 
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		
		if(MainManager.getInstance() != null)
		{
			MainManager.getInstance().start_activity();
			
		}
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	    
	    if(MainManager.getInstance() != null)
	    	MainManager.getInstance().resume_activity(); 
	}

	@Override
	protected void onPause()
	{
		super.onPause();

	    if(MainManager.getInstance() != null)
	    	MainManager.getInstance().pause_activity(); 
	}

	@Override
	protected void onStop()
	{
		super.onStop();

	    // onStop maps to hang_activity, which removes the ad before the base manager handles the
	    // stop.
	    if(MainManager.getInstance() != null)
	    	MainManager.getInstance().hang_activity(); 
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}
	
	// ----------------------------------------------------------
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(MainManager.getInstance() != null)
			MainManager.getInstance().getKeyInputManager().keyDown(keyCode);
		return true;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		if(MainManager.getInstance() != null)
			MainManager.getInstance().getKeyInputManager().keyUp(keyCode);
		return true;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if(MainManager.getInstance() != null)
			MainManager.getInstance().getTouchInputManager().handleTouchEvent(event);
		return true;
	}
	// ----------------------------------------------------------
}
