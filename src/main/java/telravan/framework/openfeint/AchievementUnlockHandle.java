/*
 * Achievement unlock callback whose success and failure handlers both do nothing, so results are
 * ignored.
 */
package telravan.framework.openfeint;

import com.openfeint.api.resource.Achievement;

public class AchievementUnlockHandle extends Achievement.UnlockCB {

	@Override
	public void onSuccess(boolean newUnlock) {

	}

	@Override
	public void onFailure(String exceptionMessage) {

	}

}
