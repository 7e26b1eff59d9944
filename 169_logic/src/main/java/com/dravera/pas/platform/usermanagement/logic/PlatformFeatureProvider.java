package com.dravera.pas.platform.usermanagement.logic;

import java.util.HashMap;
import java.util.Map;

public class PlatformFeatureProvider  implements IFeatureProvider
{
    /**
     * Not read by getFeatureMap; the returned map does not depend on it.
     */
    int _accessLevel = 1;

    @Override
    public Map<String, Map<AccessController.AccessLevels, Boolean>> getFeatureMap()
    {
        // Each feature gets its own new map; sharing one map would let a later put change every
        // earlier feature.
        String featureName =null;
        Map<AccessController.AccessLevels, Boolean> expressionMap = null;

        // Each call returns a new map, so the handler may merge it without affecting later calls.
        Map<String, Map<AccessController.AccessLevels, Boolean>> _featureEnabledMap;
        _featureEnabledMap = new HashMap<>();

            // Rename project for featureName "projectRename", enabled for level1 only
           featureName = "projectRename";
           expressionMap = new HashMap<>();
           // All three levels are listed so the check is exact; omitting LEVEL_2 or LEVEL_3 would
           // stop it from testing that level, and an empty map would disable the feature.
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // Save project for featureName "projectSave", enabled for level1 only
           featureName = "projectSave";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // Save as project for featureName "projectSaveAs", enabled for level1 only
           featureName = "projectSaveAs";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // Delete project for featureName "projectDelete", enabled for level1 only
           featureName = "projectDelete";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // Build project for featureName "projectBuild", enabled for level1 only
           featureName = "projectBuild";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // Paste project for featureName "projectPaste", enabled for level1 only
           featureName = "projectPaste";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // Failsafe Login for featureName "projectFSLogin", enabled for level1 only
           featureName = "projectFSLogin";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // New mapping for featureName "canMap", enabled for level1 only
           featureName = "canMap";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // Delete mapping for featureName "deleteMapping", enabled for level1 only
           featureName = "deleteMapping";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // Deploy for featureName "deploy", enabled for level1 only
           featureName = "deploy";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // Un deploy for featureName "undeploy", enabled for level1 only
           featureName = "undeploy";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // New task for featureName "newTask", enabled for level1 only
           featureName = "newTask";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // Edit task for featureName "editTask", enabled for level1 only
           featureName = "editTask";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // Properties for featureName "properties", enabled for level1 only
           featureName = "properties";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // Preferences for featureName "preferences", enabled for level1 only
           featureName = "preferences";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // Set PP mode for featureName "setPPMenu", enabled for level1 only
           featureName = "setPPMenu";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // Move for featureName "canMove", enabled for level1 only
           featureName = "canMove";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

           // License for featureName "canLicense", enabled for level1 only
           featureName = "canLicense";
           expressionMap = new HashMap<>();
           expressionMap.put(AccessController.AccessLevels.LEVEL_1, true);
           expressionMap.put(AccessController.AccessLevels.LEVEL_2, false);
           expressionMap.put(AccessController.AccessLevels.LEVEL_3, false);
           _featureEnabledMap.put(featureName, expressionMap);

        // Names repeated by a later provider replace these entries, since the handler merges with
        // putAll in registry order.
        return _featureEnabledMap;
    }
}
