/*
 * Lets an object report whether some work has finished, for polling waits.
 */
package com.dravera.pas.motion.common.logic.test;

/**
 * This interface marks a class as capable of reporting if something is complete.
 * 
 */
public interface ICompletionReporter {
	public boolean isComplete();
}
