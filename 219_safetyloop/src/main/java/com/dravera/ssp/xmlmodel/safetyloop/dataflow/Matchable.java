/*
 * Common entry point for comparing two model objects; mismatches throw a SafetyloopException.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

public interface Matchable
{

	public int compareWith( Object arg ) throws SafetyloopException;
}
