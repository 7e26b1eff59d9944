/*
 * Starts and stops the configuration plug-in. On start it stores this instance for getDefault,
 * then builds a HwconfigModuleIndexProvider and registers it with the SLIDToIndexCache singleton
 * under the provider's own capability. On stop it clears the stored instance before the superclass
 * stops.
 */
package com.dravera.pas.hwconfig.config;

import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.hwconfig.logic.HwconfigModuleIndexProvider;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the hardware configuration's static configuration; its bundle holds the
 * palette and module configuration files. It registers the IO modules' index provider with the
 * SLID to index cache.
 */
public class Activator extends Plugin {

    /**
     * Set in start and cleared in stop, so getDefault returns null outside the started period.
     */
    private static Activator plugin;

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
        HwconfigModuleIndexProvider indexProvider = new HwconfigModuleIndexProvider();
        // The key comes from the provider's getCapability, so this registration and the provider's
        // own putIndex calls always use the same capability.
        SLIDToIndexCache.getInstance().registerProvider(indexProvider.getCapability(), indexProvider);
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop, so getDefault no longer returns a plug-in that is being
        // stopped.
        plugin = null;
        super.stop(context);
    }

    /**
     * @return the started plug-in, or null
     */
    public static Activator getDefault() {
        return plugin;
    }
}
