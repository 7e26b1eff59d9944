/*
 * Checks that a stopped AdaptivePollStrategy does not ask its listener to poll when a late poll
 * response arrives.
 */
package com.dravera.pas.hal.debug.core.strategies.poll;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class AdaptivePollStrategyTest {

	@Test
	public void aResponseArrivingAfterStopDoesNotPollAgain() {
		AtomicInteger polls = new AtomicInteger();
		AdaptivePollStrategy strategy = new AdaptivePollStrategy(1000);
		// The listener only counts its calls, so the counter shows every poll request.
		strategy.setStrategyListener(polls::incrementAndGet);
		strategy.stopPoll();

		strategy.notifyPolledDataReceived();

		assertEquals(0, polls.get());
		strategy.dispose();
	}
}
