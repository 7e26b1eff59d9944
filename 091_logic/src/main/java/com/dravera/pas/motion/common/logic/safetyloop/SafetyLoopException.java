package com.dravera.pas.motion.common.logic.safetyloop;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

public class SafetyLoopException extends Exception {

	private static final long serialVersionUID = 9122610373074948207L;

	/**
	 * Constructor method: Initializes the SafetyLoopException class with a
	 * description for the problem and logs it.
	 * <p>
	 * 
	 * @param safetyLoopError
	 *            a description for the exception
	 */
	public SafetyLoopException(String safetyLoopError) {
		// Every construction logs the exception immediately, so catching and rethrowing elsewhere
		// can log it twice.
		super(safetyLoopError);
		MotionLogger.logError(this);
	}
}
