package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;

/** Stand-in for an OpenFeint score: a submission is recorded and a given callback hears success. */
public class Score {
	public long score;
	public String displayText;

	public Score(long score) {
		this.score = score;
	}

	public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
		OpenFeint.log("score " + leaderboard.resourceID + " " + score
				+ (displayText != null ? " " + displayText : ""));
		if (cb != null) {
			cb.onSuccess(true);
		}
	}

	public static abstract class SubmitToCB {
		public abstract void onSuccess(boolean newHighScore);

		public void onFailure(String exceptionMessage) {
		}
	}
}
