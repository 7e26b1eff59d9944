/*
 * Check box action that toggles the declaration part of the powerflow view. The powerflow instance
 * is looked up by tool handle on each run rather than stored, so the action works on whatever
 * instance the controller holds at that moment.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.eclipse.jface.action.Action;

/**
 * Shows or hides the variable section (the declarations of the POU) above the powerflow view.
 */
public class ShowHideVariableSection extends Action {

    /**
     * Key passed to the controller on every run to look up the powerflow instance of the view.
     */
    private String _toolHandle;

    /**
     * Constructor.
     */
    public ShowHideVariableSection(String toolHandle) {
        // The same text serves as the label and the tooltip.
        super(ResourceMessages.ShowVariablePartButton_ShowVariablePart_TOOLTIP, Action.AS_CHECK_BOX);
        _toolHandle = toolHandle;
        setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry()
                .getDescriptor(DebugUIPlugin.SHOW_VARIABLES_ICON_ID));
        setToolTipText(ResourceMessages.ShowVariablePartButton_ShowVariablePart_TOOLTIP);
    }

    /**
     * @see Action#run()
     */
    @Override
    public void run() {
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                "Show/hide variable section button is clicked on powerflow view");
        super.run();
        APowerflowVWInstance instance = PowerflowVWController.getInstance().getPowerflowVWInstance(_toolHandle);
        // If there is no instance for the handle, or the instance has no view yet, the click does
        // nothing apart from the log entry.
        if (instance != null && instance.getView() != null) {
            instance.getView().showHideVariablePart();
        }
    }
}
