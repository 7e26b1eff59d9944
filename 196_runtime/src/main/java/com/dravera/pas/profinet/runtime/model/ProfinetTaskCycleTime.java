/*
 * Both inputs are longs with setters; getProfinetCycleTime has no setter here, so callers cannot
 * set the cycle time directly.
 */
package com.dravera.pas.profinet.runtime.model;

import org.eclipse.emf.ecore.EObject;

/**
 * The PROFINET task cycle time: its minimum and the RPI; getProfinetCycleTime derives the cycle time from them.
 */
public interface ProfinetTaskCycleTime extends EObject
{
	long getProfinetTaskCycleTimeMin();

	void setProfinetTaskCycleTimeMin(long value);

	long getProfinetTaskRPI();

	void setProfinetTaskRPI(long value);

	long getProfinetCycleTime();
}
