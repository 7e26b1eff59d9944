package com.dravera.pas.platform.usermanagement.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.usermanagement.logic.AccessController.AccessLevels;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/*
 * Contains the interface to provide feature enable map to be passed to application domains
 * Usage of map can be taken from PlatformFeatureProvider class
 * This map plays a role in enabling the features at run time based on user logged in.
 * This enabling is done by asserting if user value map matches expected value map
 * */

public class FeatureMapHandler
{
    //stores the map of the user logged in to corresponding access level
    private static Map<AccessLevels, Boolean> _accessLevelsValueMap;

    //HM to store access level map for the different features
    private static     Map<String, Map<AccessLevels, Boolean>> _featureEnabledMap;

    /**
     * Looked up on each call, not cached in a field.
     */
    public static  Logger getLogger()
    {
        return PlatformCorePlugin.getLogger(FeatureMapHandler.class);
    }

    /**
     * Adds map of access level to specific feature
     */
    public static void addFeatureMap()
    {
        //update current access level values map
        _accessLevelsValueMap = AccessController.generateAccessLevelValuesMap();

        // A fresh map replaces the old one, so calling again drops features from earlier
        // resolutions.
        _featureEnabledMap = new HashMap<>();

        //update domain feature map extensions
        Map<String, Map<AccessLevels, Boolean>> domainsMap = resolveDomainsExtensions();
        // The current level values map is fetched first, although evaluation refreshes it again
        // for each level.
        _featureEnabledMap.putAll(domainsMap);

    }

    /**
     * Fetches feature map
     */
    public static  Map<String, Map<AccessLevels, Boolean>> getFeaturemap()
    {
        // Stays null until addFeatureMap has run; callers iterate it directly.
        return _featureEnabledMap;
    }

    /**
     * Evaluates the feature based on expected value for each access levels
     * @return true if every expected value matches the current access level values
     */
    public static boolean evaluateFeatureExpression(String featureName)
    {

        // Stays false for an empty expected map, so a feature with no level entries is disabled.
        boolean evaluationResult = false;

        //get the map of command and the access levels (for this user)
        Map<AccessLevels, Boolean> expectedStatesMap =_featureEnabledMap.get(featureName);

        //sanity check
        if(expectedStatesMap == null)
        {
            getLogger().error("Unable to find " + featureName +" in _featureEnabledMap");
            // An unknown feature name is treated as a configuration error and fails loudly instead
            // of returning false.
            throw new RuntimeException("Unable to find " +featureName +" in _featureEnabledMap");
        }

        //analyse the value of execution based on configured value
        for (Entry<AccessLevels, Boolean> expectedStateItem : expectedStatesMap.entrySet())
        {
            //get the access level
            AccessLevels accessLevel = expectedStateItem.getKey();

            //read the values for the access level
            boolean expectedValue = expectedStateItem.getValue();

            //read the actual value for the user
            boolean actualValue = getAccessLevelValue(accessLevel);

            // Every listed level must match, e.g. at level 0 the map LEVEL_1=true, LEVEL_2=false,
            // LEVEL_3=false gives true; at level 1 the first mismatch stops the loop with false.
            if(expectedValue != actualValue)
            {
                evaluationResult = false;
                break;
            }
            else
            {
                evaluationResult = true;
            }
        }

        return evaluationResult;
    }

    /**
     *
     * Fetches feature map from eclipse extension providers implemented in different domains
     * @return merged feature map of all providers
     */
    private static Map<String, Map<AccessLevels, Boolean>> resolveDomainsExtensions()
    {
        IFeatureProvider featureProvider = null;
        String userMgtExtPoint = "com.dravera.pas.platform.usermanagement.projProtectionFeatureProvider";
        String elementID = "featureProvider";
        String attributeClass = "class";

        Map<String, Map<AccessLevels, Boolean>> domainsMap  = new HashMap<>();

        //get extension point
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = registry.getExtensionPoint(userMgtExtPoint);
        // A missing extension point yields an empty map, which disables every feature lookup
        // later.
        if (extensionPoint != null)
        {
            IConfigurationElement[] configElements = extensionPoint.getConfigurationElements();
            getLogger().debug("Number of IFeatureProvider:" + configElements.length);
            for (IConfigurationElement configurationElement : configElements)
            {
                // Elements with another name are only reported on the console and skipped.
                if (elementID.equalsIgnoreCase(configurationElement.getName()))
                {
                    try
                    {
                        //create instance of extension provider and return the feature map
                        featureProvider = (IFeatureProvider) configurationElement.createExecutableExtension(attributeClass);
                        Map<String, Map<AccessLevels, Boolean>> featuremap = featureProvider.getFeatureMap();

                        //later providers override features with the same name
                        domainsMap.putAll(featuremap);// reads feature map

                        getLogger().debug("IFeatureProvider " + featureProvider.getClass());
                    } catch (CoreException e)
                    {
                        ExceptionLogger.logException(e);
                        System.out.println("Error" + e.getMessage());
                    }
                } else
                {
                    System.out.println("error" + userMgtExtPoint);
                }
            }
        }
        return domainsMap;
    }

    /**
     * Get the current access level value for the given access level
     * Returns true if the user log in matches the access level
     * @param accessLevel
     * @return
     */
    public static boolean getAccessLevelValue(AccessLevels accessLevel)
    {
            //update current access level values map
            _accessLevelsValueMap =AccessController.generateAccessLevelValuesMap();
            // Unboxing throws if the level is absent, but the map always has an entry for every
            // enum constant.
            return _accessLevelsValueMap.get(accessLevel);
    }
}
