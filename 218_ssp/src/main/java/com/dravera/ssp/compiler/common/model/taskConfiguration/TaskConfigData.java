/*
 * Holds the configuration of one task: its interval and watchdog timing, priority, task number,
 * the program it runs, optional interrupt settings, and two maps of the productions and
 * consumptions it accesses. Each map can be filled in two ways: from a port name plus an instance
 * id, or from an instance template whose instance objects supply the key. The substitute methods
 * instead fill a map with index-numbered keys. The copy constructor copies the scalar values and
 * the map entries but keeps the same interrupt record object. The list getters return fresh lists
 * in key order, while the map getters hand out the live maps.
 */
package com.dravera.ssp.compiler.common.model.taskConfiguration;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.IInterruptRecord;
import com.dravera.ssp.compiler.common.interfaces.model.taskConfiguration.ITaskConfiguration;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TaskConfigData implements ITaskConfiguration
{
	private static final long serialVersionUID = 7513232750096340513L;
	
	/**
	 * Both times are stored as BigInteger but go in and out as long through BigInteger.valueOf and
	 * longValue. Both are null until set, so reading them on an object built with the no-argument
	 * constructor ends in a NullPointerException.
	 */
	protected BigInteger intervalTime;
	protected int priority;
	protected String taskName;
	protected String programPouName;
	protected String programInstanceName;
	protected BigInteger watchDogTime;
	protected int watchdogCounter;
	protected int taskNumber;
	protected IInterruptRecord interruptInformation;
	/**
	 * TreeMap keeps the keys sorted, so the lists from getAccessedConsumptions and
	 * getAccessedProductions follow key order, not insertion order.
	 */
	protected final TreeMap<String, String> accessedConsumptionMap = new TreeMap<String, String>();
	protected final TreeMap<String, String> accessedProductionMap = new TreeMap<String, String>();

	public TaskConfigData(final ITaskConfiguration taskConfigData)
	{
		// Assigns intervalTime directly instead of calling setIntervalTime, with the same result.
		intervalTime = BigInteger.valueOf(taskConfigData.getIntervalTime());
		priority = taskConfigData.getPriority();
		setTaskName(taskConfigData.getTaskName());
		setProgramPouName(taskConfigData.getProgramPouName());
		setProgramInstanceName(taskConfigData.getProgramInstanceName());
		setWatchDogTime(taskConfigData.getWatchDogTime());
		setWatchdogCounter(taskConfigData.getWatchdogCounter());
		setTaskNumber(taskConfigData.getTaskNumber());
		setInterruptInformation(taskConfigData.getInterruptInformation());
		// putAll copies the entries, so later changes to the source maps do not reach this object.
		accessedConsumptionMap.putAll(taskConfigData.getAccessedConsumptionMap());
		accessedProductionMap.putAll(taskConfigData.getAccessedProductionMap());
	}
	
	public TaskConfigData()
	{
	}

	@Override
	public ArrayList<String> getAccessedConsumptions()
	{
		// Builds a new list from the map values in key order: for keys "a"->"x" and "b"->"y" the
		// result is [x, y]. Changing the list leaves the map untouched.
		ArrayList<String> result = new ArrayList<String>();
		result.addAll(accessedConsumptionMap.values());
		return result;
	}

	@Override
	public ArrayList<String> getAccessedProductions()
	{
		ArrayList<String> result = new ArrayList<String>();
		result.addAll(accessedProductionMap.values());
		return result;
	}

	@Override
	public IInterruptRecord getInterruptInformation()
	{
		return interruptInformation;
	}

	@Override
	public long getIntervalTime()
	{
		return intervalTime.longValue();
	}

	@Override
	public int getPriority()
	{
		return priority;
	}

	@Override
	public String getProgramInstanceName()
	{
		return programInstanceName;
	}

	@Override
	public String getProgramPouName()
	{
		return programPouName;
	}

	@Override
	public String getTaskName()
	{
		return taskName;
	}

	@Override
	public int getTaskNumber()
	{
		return taskNumber;
	}

	@Override
	public int getWatchdogCounter()
	{
		return watchdogCounter;
	}

	@Override
	public long getWatchDogTime()
	{
		return watchDogTime.longValue();
	}
	
	public void setWatchDogTime(final long watchDogTime)
	{
		this.watchDogTime = BigInteger.valueOf(watchDogTime);
	}
	
	public void setWatchdogCounter(final int watchdogCounter) 
	{
		this.watchdogCounter = watchdogCounter;
	}
	
	public void setTaskNumber(final int taskNumber)
	{
		this.taskNumber = taskNumber;
	}

	public void setTaskName(final String taskName)
	{
		this.taskName = taskName;
	}
	
	public void setProgramPouName(final String programPouName) 
	{
		this.programPouName = programPouName;
	}
	
	public void setProgramInstanceName(final String programInstanceName) 
	{
		this.programInstanceName = programInstanceName;
	}
	
	public void setPriority(final int priority)
	{
		this.priority = priority;
	}
	
	public void setIntervalTime(final long intervalTime) 
	{
		this.intervalTime = BigInteger.valueOf(intervalTime);
	}
	
	public void setInterruptInformation(final IInterruptRecord interruptInformation) 
	{
		this.interruptInformation = interruptInformation;
	}
	
	public void addProduction(final String productionInstanceId, final String productionPortName) 
	{
		// The port name is lower-cased before the lookup, so "Out" and "OUT" are the same key. The
		// first instance id added for a key stays, and later ones for that key are ignored.
		String productionPortNameLC = productionPortName.toLowerCase();
		if(!accessedProductionMap.containsKey(productionPortNameLC))
		{
			accessedProductionMap.put(productionPortNameLC, productionInstanceId.toLowerCase());
		}
	}

	public void addProduction(final IInstanceTemplate production) 
	{
		final String key = getProductionKey(production);
		if(key != null)
		{
			// Unlike the two-string overload, this put replaces any existing entry for the same
			// key.
			accessedProductionMap.put(key.toLowerCase(), production.getName().toLowerCase());
		}
		else
		{
			throw new InternalCompilerException("Could not find key for production.");
		}
	}

	public boolean substituteProduction(final Collection<? extends String> productions)
	{
		if(productions != null)
		{
			int index = 0;
			for (final String production : productions) 
			{
				// Keys become "0", "1", "2" and so on by position, and values are stored without
				// lower-casing. Entries under other keys remain. Because TreeMap sorts strings,
				// "10" comes before "2".
				accessedProductionMap.put(String.valueOf(index), production);
				index ++;
			}
		}
		// Always returns true, also for a null collection, which leaves the map unchanged.
		return true;
	}

	public void addConsumption(final String consumptionInstanceId, final String consumptionPortName)
	{
		if(!accessedConsumptionMap.containsKey(consumptionPortName.toLowerCase()))
		{
			accessedConsumptionMap.put(consumptionPortName.toLowerCase(), consumptionInstanceId.toLowerCase());
		}
	}

	public void addConsumption(final IInstanceTemplate consumption)
	{
		final String key = getConsumptionKey(consumption);
		if(key != null)
		{
			accessedConsumptionMap.put(key.toLowerCase(), consumption.getName().toLowerCase());
		}
		else
		{
			throw new InternalCompilerException("Could not find key for production.");
		}
	}

	public boolean substituteConsumptions(final Collection<? extends String> consumptions)
	{
		if(consumptions != null)
		{
			int index = 0;
			for (final String consumption : consumptions) 
			{
				accessedConsumptionMap.put(String.valueOf(index), consumption);
				index ++;
			}
		}
		return true;
	}

	private String getProductionKey(final IInstanceTemplate production) 
	{
		String result = null;
		// the key is the element name of the second instance object
		if (production != null)
		{
			final List<IInstanceObject> instanceObjects = production.getInstanceObjects();
			// At least two instance objects are needed. With fewer, or with a null template, null
			// comes back and addProduction throws.
			if (instanceObjects.size() >= 2)
			{
				result = instanceObjects.get(1).getElementName();
			}
		}
		return result;
	}
	
	private String getConsumptionKey(final IInstanceTemplate consumption) 
	{
		String result = null;
		// the key is the element name of the first instance object
		if (consumption != null)
		{
			final List<IInstanceObject> instanceObjects = consumption.getInstanceObjects();
			// One instance object is enough here, unlike the production key, which uses the
			// second.
			if (instanceObjects.size() >= 1)
			{
				result = instanceObjects.get(0).getElementName();
			}
		}
		return result;
	}

	@Override
	public Map<String, String> getAccessedProductionMap() 
	{
		// Returns the live map, so callers can change this object's state through it.
		return accessedProductionMap;
	}

	@Override
	public Map<String, String> getAccessedConsumptionMap() 
	{
		return accessedConsumptionMap;
	}
}
