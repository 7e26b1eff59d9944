/*
 * Provides shared waiting helpers for tests. waitWithTimeout4CompletionReporter polls an
 * ICompletionReporter about once a millisecond until it reports completion or the time limit
 * passes, and returns which of the two ended the wait. sleepTest sleeps and turns an interrupt
 * into a failure of the running JUnit test.
 */
package com.dravera.pas.motion.common.logic.test;

import junit.framework.TestCase;

/**
 * Common functionality for various tests
 */
public class GeneralTestUtils {

	/**
	 * NONE is returned only when the waiting thread is interrupted.
	 */
	public enum Wait4CompletionResult {
		TIMEOUT, COMPLETION, NONE
	}

	/**
	 * Waits for a max number of milliseconds for the object to complete perhaps
	 * a task.
	 * 
	 * @param numberMilliseconds
	 *            the number milliseconds to wait for this object to complete
	 * 
	 * @return Either timeout if the isComplete method did not return true
	 *         before this period exceeds, completion if the completion was
	 *         early,and none if neither of the above statements are true which
	 *         is a sort of error state.
	 */
	public static Wait4CompletionResult waitWithTimeout4CompletionReporter(
			long numberMilliseconds, ICompletionReporter completionReporter) {
		Wait4CompletionResult runningTest = Wait4CompletionResult.NONE;
		long startTime = System.currentTimeMillis();
		do {
			try {
				// The sleep comes before the first check, so even an already complete reporter
				// takes at least 1 ms.
				Thread.sleep(1);
				if (completionReporter.isComplete()) {
					runningTest = Wait4CompletionResult.COMPLETION;
				} else {
					// With a 100 ms limit, a reporter still incomplete at the check after 101 ms
					// gives TIMEOUT; completion is checked first on each pass.
					if ((System.currentTimeMillis() - startTime) > numberMilliseconds) {
						runningTest = Wait4CompletionResult.TIMEOUT;
					}
				}
			} catch (InterruptedException e) {
				// An interrupt ends the loop at once and leaves the result as NONE.
				break;
			}
		} while (runningTest.equals(Wait4CompletionResult.NONE));
		return runningTest;
	}

	/**
	 * Universal thread sleep method for the testing...
	 * 
	 * @param numberMilliSeconds
	 */
	public static void sleepTest(long numberMilliSeconds) {
		try {
			Thread.sleep(numberMilliSeconds);
		} catch (InterruptedException e) {
			// The test is failed rather than the interrupt being passed on.
			TestCase.fail(e.getMessage());
		}
	}

}
