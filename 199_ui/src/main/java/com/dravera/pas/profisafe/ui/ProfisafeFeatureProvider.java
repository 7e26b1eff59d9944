/*
 * Builds a new map on each call from feature name to a flag per access level; only "edit" is
 * defined, with every level given an explicit value.
 */
package com.dravera.pas.profisafe.ui;

import com.dravera.pas.platform.usermanagement.logic.AccessController;
import com.dravera.pas.platform.usermanagement.logic.IFeatureProvider;

import java.util.HashMap;
import java.util.Map;

public class ProfisafeFeatureProvider implements IFeatureProvider {

    int _accessLevel = 1;

    public Map<String, Map<AccessController.AccessLevels, Boolean>> getFeatureMap() {
        String featureName = null;
        Map<AccessController.AccessLevels, Boolean> expressionMap = null;
        // A fresh outer map per call means a caller's changes never affect later calls.
        Map<String, Map<AccessController.AccessLevels, Boolean>> featureEnabledMap = new HashMap<String, Map<AccessController.AccessLevels, Boolean>>();


        // "edit" is only enabled for access level 1
        featureName = "edit";
        // Each feature needs its own inner map, or features would share flags.
        expressionMap = new HashMap<AccessController.AccessLevels, Boolean>();
        expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
        expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
        expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);

        featureEnabledMap.put(featureName, expressionMap);

        return featureEnabledMap;
    }
}
