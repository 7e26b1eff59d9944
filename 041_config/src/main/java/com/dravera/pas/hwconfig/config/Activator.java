package com.dravera.pas.hwconfig.config;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the hardware configuration's static configuration; its bundle holds the
 * palette and module configuration files.
 */
public class Activator extends Plugin {

    private static Activator plugin;

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
    }

    @Override
    public void stop(BundleContext context) throws Exception {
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
