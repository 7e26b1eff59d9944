package com.dravera.pas.sspbuildsystem.logic.pasconnect;

import com.dravera.pas.platform.core.utils.ExtensionHelper;

import java.util.List;

/**
 * Obtains the PASconnect provider from the plug-ins contributing to the
 * PROVIDER_EXTENSION_ID extension point
 */
public class PASconnectProviderService {

    /**
     * Extension point id that provider plug-ins must contribute to; changing it detaches all
     * existing providers.
     */
    public static String PROVIDER_EXTENSION_ID = "com.dravera.pas.sspbuildsystem.logic.IPASconnectProvider";

    /**
     *
     * @return the pasconnect provider matching the given build version
     */
    public static IPASconnectProviderInterface getPASconnectManager(String buildVersion) {
        // Retrieve all extensions under {@link PROVIDER_EXTENSION_ID} extension point
        ExtensionHelper helper = new ExtensionHelper(PROVIDER_EXTENSION_ID);
        List<IPASconnectProviderInterface> providers = helper.getList();

        // Exactly two providers must be contributed, one per supported version; any other count
        // fails hard rather than picking one arbitrarily.
        if (providers.size() != 2)
            throw new RuntimeException("Only two implementation of IPASconnectProviderInterface expected but found " + providers.size());

        // For "1.2.*" the provider reporting that version is returned; for any other build version
        // the provider reporting "1.3.*" is returned. If neither matches, the other list entry is
        // used, so order of contribution only matters then.
        if (buildVersion.equalsIgnoreCase("1.2.*"))
            return providers.get(0).getVersion().equalsIgnoreCase("1.2.*") ? providers.get(0) : providers.get(1);
        else
            return providers.get(1).getVersion().equalsIgnoreCase("1.3.*") ? providers.get(1) : providers.get(0);

    }

}
