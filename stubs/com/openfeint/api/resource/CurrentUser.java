package com.openfeint.api.resource;

/** Stand-in for OpenFeint's signed-in user: only its id. */
public class CurrentUser {
	private final String id;

	public CurrentUser(String id) {
		this.id = id;
	}

	public String userID() {
		return id;
	}
}
