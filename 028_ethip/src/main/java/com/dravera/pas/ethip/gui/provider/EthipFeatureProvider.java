/*
 * Builds the table that tells user management, through IFeatureProvider, which feature names are
 * enabled for which access level. getFeatureMap creates a new map on each call, with one inner map
 * per feature keyed by AccessLevels.
 */
package com.dravera.pas.ethip.gui.provider;

import com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels;
import com.dravera.pas.platform.usermanagement.logic.IFeatureProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * Eclipse extension point to enable and disable features, dependent on the user role.
 */
public class EthipFeatureProvider implements IFeatureProvider{	

	int _accessLevel = 1;

	/**
	 * method creates a map of feature names that are affected to enable and disable access.
	 */
	@Override
	public  Map<String, Map<AccessLevels,Boolean>>getFeatureMap() { 
		String featureName = null;
		Map<AccessLevels,Boolean> expressionMap = null;
		// Outer map keyed by feature name; a second put with the same name would replace the
		// earlier entry, so the names must be distinct.
		Map<String, Map<AccessLevels,Boolean>> featureEnabledMap = new HashMap<String, Map<AccessLevels,Boolean>>();

		/** MENU FEATURES **/

		featureName = "openEthipEditor";
		// Each feature gets its own new inner map, so changing one feature's levels cannot affect
		// another; here LEVEL_1 is true and LEVEL_2 and LEVEL_3 are false.
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1,true);
		expressionMap.put(AccessLevels.LEVEL_2,false);
		expressionMap.put(AccessLevels.LEVEL_3,false);	
		featureEnabledMap.put(featureName, expressionMap);				

		featureName = "ethipDeleteAssembly";
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1,true);
		expressionMap.put(AccessLevels.LEVEL_2,false);
		expressionMap.put(AccessLevels.LEVEL_3,false);	
		featureEnabledMap.put(featureName, expressionMap);	
		
		featureName = "ethipDeleteContainer";
		expressionMap = new HashMap<AccessLevels, Boolean>();
		expressionMap.put(AccessLevels.LEVEL_1,true);
		expressionMap.put(AccessLevels.LEVEL_2,false);
		expressionMap.put(AccessLevels.LEVEL_3,false);	
		featureEnabledMap.put(featureName, expressionMap);	
		
		// Holds three features, each enabled for LEVEL_1 only.
		return featureEnabledMap;
	}

}
