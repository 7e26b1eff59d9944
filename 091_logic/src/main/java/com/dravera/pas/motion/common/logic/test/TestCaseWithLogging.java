/*
 * Extends JUnit's TestCase so that each test's setUp writes a banner to MotionLogger naming the
 * test class and the test method. This makes each test's log output easy to tell apart. Subclasses
 * that override setUp must call super.setUp to keep the banner.
 */
package com.dravera.pas.motion.common.logic.test;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import junit.framework.TestCase;

/**
 * Extension of the JUnit TestCase class that uses the logger to clearly mark
 * the execution of the testcase.
 * 
 * 
 */
public class TestCaseWithLogging extends TestCase {

	@Override
	protected void setUp() throws Exception {
		// The base setUp runs first, so the banner follows JUnit's own setup.
		super.setUp();
		MotionLogger
				.logInfo("********************************************","com.dravera.pas.motion.common.logic");
		MotionLogger.logInfo(
				"* >>>> Test class :" + this.getClass().toString(),"com.dravera.pas.motion.common.logic");

		// getName gives the name of the test method about to run.
		MotionLogger.logInfo("* >>>>>>>> Test Case :" + this.getName(),
				"com.dravera.pas.motion.common.logic");

		MotionLogger
				.logInfo("********************************************","com.dravera.pas.motion.common.logic");
	}
}
