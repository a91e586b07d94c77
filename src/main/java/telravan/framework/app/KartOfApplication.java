/*
 * Sets up the OpenFeint service with this game's name, key, secret and ID when the application
 * process starts, then creates the main manager bound to this application.
 */
package telravan.framework.app;

import android.app.Application;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;

import telravan.framework.main.MainManager;

public class KartOfApplication extends Application {
	static final String gameID = "YOUR_GAME_ID";
	static final String gameKey = "YOUR_GAME_KEY";
	static final String gameSecret = "YOUR_GAME_SECRET";
	static final String gameName = "极速卡丁车";
	
	@Override
	public void onCreate() {
		super.onCreate();
	
		OpenFeintSettings settings = new OpenFeintSettings(
				gameName,
				gameKey,
				gameSecret,
				gameID);
		// Runs before the manager is created; the empty delegate overrides no callbacks.
		OpenFeint.initialize(this, settings, new OpenFeintDelegate(){});
		
		
		MainManager.createInstance(this);
	}

}
