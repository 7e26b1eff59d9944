package com.dravera.pas.platform.usermanagement.logic;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.AbstractSourceProvider;
import org.eclipse.ui.ISources;

/**
 * Publishes one boolean per feature name so workbench expressions can enable commands by access
 * level.
 */
public class AccessLevelSourceProvider extends AbstractSourceProvider
{
    /**
     * Static, so the feature map is built once per runtime, from the level current at the first
     * getCurrentState call.
     */
    static boolean _isMapCreated = false;

    @Override
    public String[] getProvidedSourceNames()
    {
        final String accessLevels[] = {"projectRename"};
        return accessLevels;
    }

    @Override
    public Map<String, Boolean> getCurrentState()
    {
        Map<String, Boolean> currentState = new HashMap<>();

        // Extensions are resolved lazily here instead of at construction, so the registry is read
        // only when state is first asked for.
        if(!_isMapCreated) // to add domain extensions
        {
            FeatureMapHandler.addFeatureMap();
            _isMapCreated = true;
        }

        //fetch configured mapping of command ID to AcessLevel list
        Map<String, Map<AccessController.AccessLevels, Boolean>> allDomainsMap = FeatureMapHandler.getFeaturemap();

        //iterate through all domain maps to fetch the features to enable
        for (Map.Entry<String, Map<AccessController.AccessLevels, Boolean>> item : allDomainsMap.entrySet())
        {
          // Throws if a feature name is missing from the handler map, but every key here comes
          // from that same map.
          boolean isEnable = FeatureMapHandler.evaluateFeatureExpression(item.getKey());
          currentState.put(item.getKey(), isEnable);
        }
        return currentState;
    }

    @Override
    public void dispose()
    {

    }


    /**
     * The user has logged in, therefore enable eclipse commands allowed for
     * the specific user
     *
     * @param level
     */
    public void setAccess(int level)
    {
        //fire source provider event
        fireSourceChanged(  ISources.WORKBENCH,getCurrentState());
    }
}
