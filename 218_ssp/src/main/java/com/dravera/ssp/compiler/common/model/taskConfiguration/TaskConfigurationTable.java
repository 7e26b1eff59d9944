/*
 * Collects the task configurations and, for each of seven events, the number of the task to run.
 * The events are start, stop, shutdown, before reset, after reset, division by zero and out of
 * bounds. Each event number starts at 65535 until its setter replaces it. setTaskConfiguration
 * replaces the whole list, while getTaskConfigurations returns the live list, so callers can also
 * change it directly.
 */
package com.dravera.ssp.compiler.common.model.taskConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfigurationTable;

import java.util.ArrayList;

public class TaskConfigurationTable implements ITaskConfigurationTable
{
	
	private static final long serialVersionUID = 1573712066344198884L;
	
	private final ArrayList<ITaskConfiguration> taskConfigurations = new ArrayList<ITaskConfiguration>();
	/**
	 * All seven start at 65535, and the setters accept any int without a range check.
	 */
	private int taskNumberForAfterResetEvent = 65535;
	private int taskNumberForBeforeResetEvent = 65535;
	private int taskNumberForDivByZeroEvent = 65535;
	private int taskNumberForOutOfBoundsEvent = 65535;
	private int taskNumberForShutdownEvent = 65535;
	private int taskNumberForStartEvent = 65535;
	private int taskNumberForStopEvent = 65535;

	public void clearTable()
	{
		taskConfigurations.clear();
	}
	
	@Override
	public ArrayList<ITaskConfiguration> getTaskConfigurations()
	{
		return taskConfigurations;
	}

	@Override
	public int getTaskNumberForAfterResetEvent()
	{
		return taskNumberForAfterResetEvent;
	}

	@Override
	public int getTaskNumberForBeforeResetEvent()
	{
		return taskNumberForBeforeResetEvent;
	}

	@Override
	public int getTaskNumberForDivByZeroEvent()
	{
		return taskNumberForDivByZeroEvent;
	}

	@Override
	public int getTaskNumberForOutOfBoundsEvent()
	{
		return taskNumberForOutOfBoundsEvent;
	}

	@Override
	public int getTaskNumberForShutdownEvent()
	{
		return taskNumberForShutdownEvent;
	}

	@Override
	public int getTaskNumberForStartEvent()
	{
		return taskNumberForStartEvent;
	}

	@Override
	public int getTaskNumberForStopEvent()
	{
		return taskNumberForStopEvent;
	}
	
	public void setTaskConfiguration(final ArrayList<TaskConfigData> taskConfigurationList)
	{
		// A null list leaves the table as it is. Otherwise the old entries are cleared first, so
		// the table then holds exactly the given list.
		if(taskConfigurationList != null)
		{
			clearTable();
			taskConfigurations.addAll(taskConfigurationList);
		}
	}
	
	public void setAfterReset(final int taskNumber)
	{
		taskNumberForAfterResetEvent = taskNumber;
	}
	
	public void setBeforeReset(final int taskNumber)
	{
		taskNumberForBeforeResetEvent = taskNumber;
	}
	
	public void setDivByZero(final int taskNumber)
	{
		taskNumberForDivByZeroEvent = taskNumber;
	}
	
	public void setOutOfBounce(final int taskNumber)
	{
		taskNumberForOutOfBoundsEvent = taskNumber;
	}
	
	public void setShutdown(final int taskNumber)
	{
		taskNumberForShutdownEvent = taskNumber;
	}
	
	public void setStart(final int taskNumber)
	{
		taskNumberForStartEvent = taskNumber;
	}
	
	public void setStop(final int taskNumber)
	{
		taskNumberForStopEvent = taskNumber;
	}



}
