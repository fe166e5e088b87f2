package com.brirarix.lib.base.handler.timer;

import com.brirarix.lib.base.handler.IUpdateHandler;

/**
 * Calls its callback once the given seconds have passed; with autoReset it goes on calling it
 * each time the seconds pass again.
 */
public class TimerHandler implements IUpdateHandler {

	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mTimerCallback;

	private float mSecondsElapsed;
	private boolean mFired;

	public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
		this.mTimerSeconds = pTimerSeconds;
		this.mAutoReset = pAutoReset;
		this.mTimerCallback = pTimerCallback;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (mFired) {
			return;
		}
		mSecondsElapsed += pSecondsElapsed;
		// A long frame can span several periods; each one fires.
		while (!mFired && mSecondsElapsed >= mTimerSeconds) {
			mSecondsElapsed -= mTimerSeconds;
			mFired = !mAutoReset;
			mTimerCallback.onTimePassed(this);
		}
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mFired = false;
	}
}
