/*
 * Feeds numbered text lines into its TestConnector as if they had been received, on whichever
 * thread calls run. TestConnector starts it on a new thread for the run command. setTestConnector
 * must be called before run, and setRuns only takes effect if called first.
 */
package com.dravera.pas.motion.common.logic.terminal.test;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.core.runtime.Status;

public class RunTest implements Runnable {

	private TestConnector connector;

	public TestConnector getTestConnector() {
		return this.connector;
	}

	public void setTestConnector(TestConnector dc) {
		this.connector = dc;
	}

	private Integer runs;

	public RunTest() {
		super();
		// Without setRuns the line count defaults to Integer.MAX_VALUE.
		this.runs = Integer.MAX_VALUE;
	}

	@Override
	public void run() {
		String nl = "\r\n";
		for (Integer c = 1; c <= this.runs; c++) {
			String out = c.toString() + " happy cats went into a pub..." + nl;

			connector.processReceivedBytes(out.getBytes(), out.length());

			try {
				// Paces output at one line per 3 ms; an interrupt is logged and the loop carries
				// on.
				Thread.sleep(3);
			} catch (InterruptedException e) {
				MotionLogger.getLog().log(new Status(Status.ERROR, "com.dravera.pas.motion.common.logic", e.getMessage(), e));
			}
		}

	}

	public Integer getRuns() {
		return this.runs;
	}

	public void setRuns(Integer rn) {
		this.runs = rn;
	}
}
