package com.dravera.pas.platform.usermanagement.logic;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.services.ISourceProviderService;

/**
 *
 * Central class to handle the status (private) of access levels, to allow other components to only query it
 * via public set and get methods
 * This class also controls the set of other logged in related actions
 **/

public class AccessController
{
    //enumeration of Access Levels, which gives name and the index in the eNumeration
    public enum AccessLevels{ LEVEL_1, LEVEL_2, LEVEL_3}

    //variable to store the current code protection level
    private static int _accessLevel = 0;
    /**
     * Set true by the first setAccessLevel call and never reset here, so it only tells whether a
     * level has ever been set.
     */
    private static boolean _isLoggedOn = false;

    /**
     * Stores the level as an index into AccessLevels, so 0 means LEVEL_1; any other value leaves
     * every map entry false.
     */
    public static void setAccessLevel(int accessLevel)
    {
        _accessLevel = accessLevel;

        // Outside a running workbench only the stored level and logon flag change; no source
        // provider event is fired.
        if (PlatformUI.isWorkbenchRunning())
        {
            //determine the [eclipse] integration point that provides services at the Window level scope (i.e. not Application or Workbench)
            final IWorkbenchWindow window   = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            final ISourceProviderService service   = (ISourceProviderService) window.getService(ISourceProviderService.class);
            // The provider is looked up by its only source name "projectRename", so the cast
            // relies on that name staying registered to AccessLevelSourceProvider.
            final AccessLevelSourceProvider accessSourceProvider = (AccessLevelSourceProvider) service.getSourceProvider( "projectRename" );

            // Must follow the assignment above, because the provider re-evaluates features by
            // reading getAccessLevel().
            accessSourceProvider.setAccess(_accessLevel);

            //update map representing for current access level
            generateAccessLevelValuesMap();
        }

        //set flag
        _isLoggedOn = true;
    }

    /**
     * Read the current access level
     * @return int accessLevel
     */
    public static int getAccessLevel()
    {
        return _accessLevel;
    }

    public static boolean isLoggedOn()
    {
        return _isLoggedOn;
    }

    /**
     * Generates Map representing Values for currently log in AccessLevels of the domains
     * @return map of each access level to whether it is the current one
     */
    public static Map<AccessLevels, Boolean> generateAccessLevelValuesMap()
    {
        // Rebuilt on every call, so callers never share a map and each sees the level at the
        // moment of the call.
        Map<AccessLevels, Boolean> accessLevelsValueMap = new HashMap<>();

        AccessLevels[]  accesslevels = AccessLevels.values();

        //update model state levels accordingly
        for(int i = 0; i < accesslevels.length; i++)
        {
            // Compares against the enum ordinal position, e.g. level 1 gives LEVEL_1=false,
            // LEVEL_2=true, LEVEL_3=false.
            if(getAccessLevel() == i)
            accessLevelsValueMap.put(accesslevels[i], true);
            else
                accessLevelsValueMap.put(accesslevels[i], false);
        }

        return accessLevelsValueMap;
    }
}
