/*
 * Runs as the tracing model's UI plugin and keeps one TRController per IPasProject, created on
 * first request and cached in a map until removed. start publishes the instance through getDefault
 * and creates the map; stop clears the static reference but leaves the map.
 */
package com.dravera.pas.tracing.model;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.TRController;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class TRModelPlugin extends AbstractUIPlugin {

    public static final String PLUGIN_ID = "com.dravera.pas.tracing.model"; //$NON-NLS-1$

    private static TRModelPlugin plugin;

    private Map<IPasProject, TRController> trControllers;

    /**
     * Returns the cached controller or builds one. Lookup relies on IPasProject equals and
     * hashCode, and start must have run first or the map is null.
     */
    public TRController getTRController(IPasProject project) {
        if (this.trControllers.containsKey(project)) {
            return this.trControllers.get(project);
        }
        TRController controller = new TRController(project);
        this.trControllers.put(project, controller);
        return controller;
    }

    public void removeTRController(IPasProject project) {
        TRController trController = this.trControllers.get(project);
        if (trController != null) {
            this.trControllers.remove(project);
            trController = null;
        }
    }

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        plugin = this;
        if (this.trControllers == null) {
            this.trControllers = new HashMap<IPasProject, TRController>();
        }
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        plugin = null;
        super.stop(context);
    }

    public static TRModelPlugin getDefault() {
        return plugin;
    }

}
