/*
 * Polls in a loop on a daemon thread that calls the listener's doPoll back to back while the
 * volatile flag stays set. startPoll is ignored while polling, and stopPoll clears the flag, so
 * the loop ends after its current poll.
 */
package com.dravera.pas.iec1131.debug.fakedebugger.impl;

import com.dravera.pas.hal.debug.core.strategies.poll.APollStrategy;

/**
 * The poll strategy of the fake debugger: polls again as soon as a poll is done, as the basic
 * strategy of the real debugger does, but from a loop on a thread of its own (no call chain that
 * grows with every poll) that ends when the watch list is unsubscribed. The pace comes from the
 * listener (the fake server waits between its values).
 */
public class FakeDebuggerPollStrategy extends APollStrategy {

	private volatile boolean _polling = false;

	private Thread _poller;

	public FakeDebuggerPollStrategy() {
		super(0);
	}

	@Override
	public synchronized void startPoll() {
		if (_polling) {
			return;
		}
		_polling = true;
		_poller = new Thread("Fake debugger poll") { //$NON-NLS-1$
			@Override
			public void run() {
				while (_polling) {
					getStrategyListener().doPoll();
				}
			}
		};
		// A daemon thread, so a loop that is still running does not keep the JVM alive.
		_poller.setDaemon(true);
		_poller.start();
	}

	@Override
	public synchronized void stopPoll() {
		_polling = false;
		_poller = null;
	}

	@Override
	public void notifyPolledDataReceived() {
		// the poll loop polls again by itself
	}

	@Override
	public void dispose() {
		stopPoll();
	}
}
