/*
 * Static helpers for OpenFeint: the current user, the dashboard, score submission and achievement
 * unlocking. Submission and unlock build a resource from the given ID and pass the caller's
 * callback to it. Any exception is logged under the "System" tag and swallowed, so callers never
 * see a thrown failure.
 */
package telravan.framework.openfeint;

import android.util.Log;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Achievement;
import com.openfeint.api.resource.CurrentUser;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;

/**
 * OpenFeint 成就, 排行榜功能
 */
public class OpenFeintUtil {

	/**
	 * 获取当前用户
	 */
	public static CurrentUser getCurrentUser() {
		return OpenFeint.getCurrentUser();
	}

	public static void goDashboard() {
		try {
			Dashboard.open();
		} catch (Exception e) {
			// String.valueOf turns a null message into the text "null", so the log call still gets
			// a string.
			Log.i("System", String.valueOf(e.getMessage()));
		}
	}

	/**
	 * 提交积分 到指定排行榜 nScore->积分 displayTxt->显示积分
	 * 
	 * @param LeaderboardID
	 * @param nScore
	 * @param displayTxt
	 * @param callback
	 */
	public static void submitScore(String LeaderboardID, long nScore,
			String displayTxt, Score.SubmitToCB callback) {
		try {
			Score score = new Score(nScore);

			// Display text is set only when it is non-empty; otherwise the Score's own default
			// stands.
			if (displayTxt != null && displayTxt.length() > 0) {
				score.displayText = displayTxt;
			}

			Leaderboard lb = new Leaderboard(LeaderboardID);
			score.submitTo(lb, callback);
		} catch (Exception ex) {
			Log.i("System", String.valueOf(ex.getMessage()));
			// Returning here skips the success log below.
			return;
		}
		// This log only means submitTo returned without throwing; the outcome arrives through
		// callback.
		Log.i("System", "上传积分 [ " + nScore + " ]");
	}

	/**
	 * 提交成就
	 * 
	 * @param AchievementID
	 * @param callback
	 */
	public static void UnlockAchievement(String AchievementID, Achievement.UnlockCB callback) {
		try {
			Achievement mAchievement = new Achievement(AchievementID);
			mAchievement.unlock(callback);
		} catch (Exception ex) {
			Log.i("System", String.valueOf(ex.getMessage()));
			return;
		}
		Log.i("System", "开启成就 [ " + AchievementID + " ]");
	}

}
