package com.openfeint.api.ui;

import com.openfeint.api.OpenFeint;

/** Stand-in for OpenFeint's dashboard: opening it is only recorded. */
public class Dashboard {
	public static void open() {
		OpenFeint.log("dashboard");
	}
}
