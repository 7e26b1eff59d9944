/*
 * A toolbar action that removes every displayer from the powerflow view instance registered under
 * a tool handle, then redraws that view's viewport. Like the default-displayer action, it logs the
 * click as a user action and looks the instance up through the controller singleton on every run.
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
 * Clears all displayers in the powerflow view.
 *
 */
public class ClearDisplayers extends Action {

    /**
     * Key for the controller lookup; the instance must still be registered when run fires.
     */
    private String _toolHandle;
    
    private static Logger logger = null;

    /**
     * Gets the logger instance.
     *
     * @return Logger instance
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ClearDisplayers.class);
        }
        return logger;
    }
    
    /**
     * Constructor.
     */
    public ClearDisplayers(String toolHandle) { 		
        super(ResourceMessages.ClearDisplayers_ClearDisplayers);		
        _toolHandle = toolHandle;
        // The icon comes from the plugin's shared image registry, looked up by key.
        setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry()
                .getDescriptor("icon.createdisplayer"));				
        setToolTipText(ResourceMessages.ClearDisplayers_ClearDisplayersTip);
        
    }

    /**
     * @see Action#run()
     */
    @Override
    public void run() {
    	PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), 
    			"Clearing all display elements in powerflow view");
    	super.run();        
        PowerflowVWController.getInstance().getPowerflowVWInstance(_toolHandle).clearDisplayers();
        // The refresh follows the clear so that removed displayers vanish from the viewport.
        PowerflowVWController.getInstance().getPowerflowVWInstance(_toolHandle).refreshViewPort();
        
    }
}
