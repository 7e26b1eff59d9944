package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each of these data objects is associated with exactly one remote device and contains all consumption details for 
 * this remote device.
 */
public class ConsumptionDetailsPerRemoteDevice {

	/**
	 * Keyed by cycle time. LinkedHashMap keeps keys in first-insertion order, so later passes
	 * visit cycle times in the order they were first added. The same element can end up in both
	 * maps only if it is added twice.
	 */
	private Map<Long, ArrayList<ConsumptionElementDetails>> _stConsumptions;
	private Map<Long, ArrayList<ConsumptionElementDetails>> _fsConsumptions;

	/**
	 * Default Constructor
	 */
	public ConsumptionDetailsPerRemoteDevice() {

		_stConsumptions = new LinkedHashMap<Long, ArrayList<ConsumptionElementDetails>>();
		_fsConsumptions = new LinkedHashMap<Long, ArrayList<ConsumptionElementDetails>>();
	}

	/**
	 * 
	 * @return the hash map of all ST consumptions (key value is the cycle time)
	 */
	public Map<Long, ArrayList<ConsumptionElementDetails>> getStConsumptions() {
		return _stConsumptions;
	}

	/**
	 * 
	 * @return the hash map of all FS consumptions (key value is the cycle time)
	 */
	public Map<Long, ArrayList<ConsumptionElementDetails>> getFsConsumptions() {
		return _fsConsumptions;
	}

	/**
	 * 	Method adds consumption elements to collections of consumption elements key off the cycle time when the element is used in.
	 *  
	 *  This will cause consumption elements to flow togeather based on the cycle time.
	 *   
	 * 
	 * @param isFs - FS or ST consumption 
	 * @param consumptionElementDetails - Object containing the consumption details
	 * @param cycleTime - cycleTime of the chunk producing production chunk
	 */
	public void addToCycleTimeHashMap(boolean isFs, ConsumptionElementDetails consumptionElementDetails, long cycleTime) {

		// Each call adds to exactly one map; a duplicate call adds the same details object twice
		// to the same list.
		if (isFs) {

			if (!_fsConsumptions.containsKey(cycleTime)) {

				ArrayList<ConsumptionElementDetails> consumptionDetails = new ArrayList<ConsumptionElementDetails>();
				_fsConsumptions.put(cycleTime, consumptionDetails);

			}

			// The list is created on first use, so a cycle time key never maps to null, but it may
			// map to an empty list after other code removes elements.
			_fsConsumptions.get(cycleTime).add(consumptionElementDetails);

		} else {

			if (!_stConsumptions.containsKey(cycleTime)) {

				ArrayList<ConsumptionElementDetails> consumptionDetails = new ArrayList<ConsumptionElementDetails>();
				_stConsumptions.put(cycleTime, consumptionDetails);

			}

			_stConsumptions.get(cycleTime).add(consumptionElementDetails);
		}
	}
}
