/*
 * Holds millisecond timeouts and derives the values the getters return: the communication timeout
 * plus the delay, and the final timeout extended by one delay per recorded delay, with every
 * setter recomputing both.
 */
package com.dravera.pas.motion.common.logic.terminal;

public class CommunicationTaskSettings {

	protected int _finalTimeout = 7000;
	protected int _commTimeout = 5000;
	protected int _commDelay = 0;
	protected int _fullCommTimout = _commTimeout + _commDelay;
	protected int _delayedFinalTimeout = _finalTimeout;
	protected int delays = 0;
	private boolean delayEnabled = false;

	public int getFinalTimeout() {
		return _delayedFinalTimeout;
	}

	public void setFinalTimeout(final int finalTimout) {
		_finalTimeout = finalTimout;
		recalcTimeouts();
	}

	public int getCommTimeout() {
		return _fullCommTimout;
	}

	public void setCommTimeout(final int commTimout) {
		_commTimeout = commTimout;
		recalcTimeouts();
	}

	protected void recalcTimeouts() {
		_fullCommTimout = _commTimeout + _commDelay;
		// Example: a final timeout of 7000, a delay of 500 and two recorded delays give 7000 + 2 *
		// 500 = 8000.
		_delayedFinalTimeout = _finalTimeout + delays * _commDelay;
	}

	public int getCommDelay() {
		return _commDelay;
	}

	public void setCommDelay(final int commDelay) {
		this._commDelay = commDelay;
		if (_commDelay > 0) {
			delayEnabled = true;
		} else {
			delayEnabled = false;
		}
		recalcTimeouts();
	}

	/**
	 * Increments the number of task delays if task delay is enabled.
	 */
	public synchronized void delayFinalTimeout() {
		// Delays are counted only after setCommDelay stored a positive delay.
		if (delayEnabled) {
			delays++;
			recalcTimeouts();
		}
	}

}
