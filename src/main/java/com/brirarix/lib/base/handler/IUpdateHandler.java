/*
 * Contract for objects that can be reset and advanced by elapsed seconds.
 */
package com.brirarix.lib.base.handler;

public interface IUpdateHandler {
	public void reset();

	public void onUpdate(final float pSecondsElapsed);
}
