/*
 * A toolbar action that, when run, logs the click as a user action, then asks the powerflow view
 * instance registered under a tool handle to add its default displayers and redraw its viewport.
 * The instance is looked up through the controller singleton on every run, so the handle must
 * still map to a registered instance when the action fires.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

/**
 * Adds default displayers to powerflow view.
 *
 */
public class AddDefaultDisplayers extends Action {

    /**
     * Key for the controller lookup. It is set once in the constructor and never changed.
     */
    private String _toolHandle;
    
    private static Logger logger = null;

    /**
     * Gets the logger instance.
     *
     * @return Logger instance
     */
    public static Logger getLogger() {
        // Created on the first call and cached in the static field for later calls.
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(AddDefaultDisplayers.class);
        }
        return logger;
    }
    
    /**
     * Constructor.
     */
    public AddDefaultDisplayers(String toolHandle) { 		
        super(ResourceMessages.AddDefaultDisplayers_AddDefaultDisplayersTip);		
        _toolHandle = toolHandle;
        setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry()
                .getDescriptor("icon.defaultdisplayer"));				
        setToolTipText(ResourceMessages.AddDefaultDisplayers_AddDefaultDisplayersTip);
        
    }

    /**
     * @see Action#run()
     */
    @Override
    public void run() {
    	PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), 
    			"Showing default display elements in powerflow view");
    	super.run();        
        // The instance is fetched separately for each call. Adding comes before refreshing so the
        // new displayers show after the redraw.
        PowerflowVWController.getInstance().getPowerflowVWInstance(_toolHandle).addDefaultDisplayers();
        PowerflowVWController.getInstance().getPowerflowVWInstance(_toolHandle).refreshViewPort();
    }
}
