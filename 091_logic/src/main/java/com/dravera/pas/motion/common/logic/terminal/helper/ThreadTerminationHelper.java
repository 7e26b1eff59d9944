package com.dravera.pas.motion.common.logic.terminal.helper;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

/**
 * Simple thread termination helper.
 */
public class ThreadTerminationHelper implements IThreadTerminationHelper {

	/**
	 * The flags are volatile so that changes made by one thread are visible to all other threads.
	 */
	protected volatile boolean _cancel = false;
	protected volatile boolean _terminate = false;
	/**
	 * Set by subclasses through setHasTerminated; there is no way to reset the cancel flag.
	 */
	protected volatile boolean _hasTerminated = false;

	/**
	 * Sets the flag to indicates that the operation has terminated.
	 */
	protected void setHasTerminated(boolean hasTerminated) {
		this._hasTerminated = hasTerminated;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.terminal.helper.IThreadTerminationHelper#hasTerminated()
	 */
	public boolean hasTerminated() {
		return this._hasTerminated;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.terminal.helper.IThreadTerminationHelper#isTerminate()
	 */
	public boolean isTerminate() {
		return this._terminate;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.terminal.helper.IThreadTerminationHelper#setTerminate(boolean)
	 */
	public void setTerminate(boolean flag) {
		this._terminate = flag;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.motion.common.logic.terminal.helper.IThreadTerminationHelper#cancel()
	 */
	public void cancel() {
		this._cancel = true;
	}

	/**
	 * Sleeps the thread for a default of 1 ms.
	 */
	protected boolean threadWait() {
		// Returns false if the sleep is interrupted, letting callers stop their loop.
		return threadWait(1);
	}

	/**
	 * Sleeps the thread for a given specified time in milliseconds.
	 *
	 * @param milliSecs
	 *            the time in milliseconds the thread should sleep.
	 * @return true if the thread could sleep else false.
	 */
	protected boolean threadWait(long milliSecs) {
		try {
			Thread.sleep(milliSecs);
		} catch (Exception err) {
			MotionLogger.logError(err);
			return false;
		}
		return true;
	}

	public boolean canContinueRunning() {
		// Any one of the three flags stops the thread; cancel is permanent while the others can be
		// reset.
		return (!_cancel && !_terminate && !_hasTerminated);
	}

}
