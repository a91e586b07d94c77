package com.openfeint.api.resource;

/** Stand-in for an OpenFeint leaderboard, known by its id. */
public class Leaderboard {
	public final String resourceID;

	public Leaderboard(String id) {
		resourceID = id;
	}
}
