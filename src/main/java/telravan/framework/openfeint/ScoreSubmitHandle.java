/*
 * Score submission callback with empty handlers, so every result is ignored.
 */
package telravan.framework.openfeint;

import com.openfeint.api.resource.Score;

public class ScoreSubmitHandle extends Score.SubmitToCB {

	@Override
	public void onSuccess(boolean newHighScore) {

	}

	@Override
	public void onFailure(String exceptionMessage) {

	}

}
