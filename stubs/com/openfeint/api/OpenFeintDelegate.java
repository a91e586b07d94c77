package com.openfeint.api;

/** Stand-in for OpenFeint's delegate: callbacks the game may override; it overrides none. */
public abstract class OpenFeintDelegate {
}
