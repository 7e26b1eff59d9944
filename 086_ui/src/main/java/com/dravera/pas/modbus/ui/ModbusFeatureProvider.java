/*
 * Declares which access levels may use this plugin's features: one feature, "edit", is mapped to a
 * flag per level, and only LEVEL_1 is enabled.
 */
package com.dravera.pas.modbus.ui;

import com.dravera.pas.platform.usermanagement.logic.AccessController;
import com.dravera.pas.platform.usermanagement.logic.IFeatureProvider;

import java.util.HashMap;
import java.util.Map;

public class ModbusFeatureProvider implements IFeatureProvider
{	
	@SuppressWarnings("unused")
	int _accessLevel = 1;
	public ModbusFeatureProvider(){}
	
	@Override
	public Map<String, Map<AccessController.AccessLevels, Boolean>> getFeatureMap() 
	{
		String featureName  = null;
		Map<AccessController.AccessLevels, Boolean> expressionMap = null;
		// A new map is built on every call, so a caller that changes the result does not affect
		// what later calls return.
		Map<String, Map<AccessController.AccessLevels, Boolean>>  featureEnabledMap = new HashMap<String, Map<AccessController.AccessLevels, Boolean>>();
		//the "edit" feature is enabled for level 1 only
		featureName = "edit";
		expressionMap = new HashMap<AccessController.AccessLevels, Boolean>();
		expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
		expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
		expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
		// LEVEL_2 and LEVEL_3 are stored with an explicit false rather than left out.
		featureEnabledMap.put(featureName, expressionMap);
		return featureEnabledMap;
	}
}
