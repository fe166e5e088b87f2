/*
 * Callback handed the TimerHandler that fired, so one listener can tell which timer elapsed.
 */
package com.brirarix.lib.base.handler.timer;

public interface ITimerCallback {

	// ===========================================================
	// Methods
	// ===========================================================

	public void onTimePassed(final TimerHandler pTimerHandler);
}
