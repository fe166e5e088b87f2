/*
 * Counts callback calls to check that an auto-reset timer fires once per whole period across
 * frames, and a one-shot timer fires once until reset.
 */
package com.brirarix.lib.base.handler.timer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimerHandlerTest {

	/**
	 * JUnit builds a new instance for each test, so this count starts at zero each time.
	 */
	private int fired;

	private final ITimerCallback count = new ITimerCallback() {
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			fired++;
		}
	};

	@Test
	public void anAutoResetTimerFiresOncePerPeriodAcrossFrames() {
		TimerHandler timer = new TimerHandler(1, true, count);
		timer.onUpdate(0.6f);
		assertEquals(0, fired);
		timer.onUpdate(0.6f);
		// 0.6 plus 0.6 is 1.2, so one period fires and 0.2 carries over.
		assertEquals(1, fired);
		timer.onUpdate(0.6f);
		assertEquals(1, fired);
		// a long frame covers two more periods
		timer.onUpdate(2.0f);
		// 0.8 carried plus 2.0 is 2.8, which spans two whole periods.
		assertEquals(3, fired);
	}

	@Test
	public void aOneShotTimerFiresOnceUntilReset() {
		TimerHandler timer = new TimerHandler(1, false, count);
		timer.onUpdate(3f);
		timer.onUpdate(3f);
		assertEquals(1, fired);
		timer.reset();
		timer.onUpdate(1f);
		assertEquals(2, fired);
	}
}
