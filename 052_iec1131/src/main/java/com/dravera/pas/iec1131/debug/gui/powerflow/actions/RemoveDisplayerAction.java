/*
 * A push action for a powerflow view's context menu that removes one displayer from one powerflow
 * instance. Both are fixed at construction, so each displayer needs its own action object. run()
 * logs the click, then leaves the removal itself to the instance's removeDisplayer.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;

public class RemoveDisplayerAction extends Action {
	/**
	 * Displayer removed by run(), fixed for the life of this action.
	 */
	private AADisplayer _displayer;
	private APowerflowVWInstance _pfInstance;
    private static Logger logger = null;

    public static Logger getLogger() {
        if (logger == null)
            logger = PlatformCorePlugin.getLogger(RemoveDisplayerAction.class);

        return logger;
    }
	public RemoveDisplayerAction(AADisplayer displayer, APowerflowVWInstance pfInstance){
		super("", AS_PUSH_BUTTON);  //$NON-NLS-1$
		setText(ResourceMessages.RemoveDisplayerAction_Remove);
		setEnabled(true);
		_displayer = displayer;
		_pfInstance = pfInstance;
	}
	@Override
	public void run() {
        PlatformCorePlugin.getUserActionsLogger().
                log(Level.toLevel("USER_ACTION"),"Delete popup menu is clicked in powerflow view");

		super.run();
		_pfInstance.removeDisplayer(_displayer);
	}

}
