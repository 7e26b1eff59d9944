package com.dravera.pas.platform.usermanagement.logic;

import java.util.Map;

/**
 * Implementations are created from the extension registry, so they need a public no-argument
 * constructor.
 */
public interface IFeatureProvider
{
    /**
     * Every domains need to implement this method
     * Returns, per feature name, the expected value for each access level
     */
    Map<String,Map<AccessController.AccessLevels, Boolean>> getFeatureMap();
}
