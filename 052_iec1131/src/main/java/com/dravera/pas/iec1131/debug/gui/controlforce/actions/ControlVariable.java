/*
 * Toolbar action that starts controlling the variables picked in a watch list view and turns
 * itself back on when the control logic reports a problem. The constructor registers the action as
 * a listener on the VariableControlFactory singleton, which keeps it until stopListening is
 * called. run disables the action for as long as a request is pending. Sync and device-unreachable
 * errors each show at most one error dialog per cycle and re-enable it, while logic errors leave
 * it disabled.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.controlforce.VariableForceStateException;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.controlforce.IVariableControlFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableControlFactory;

import org.eclipse.jface.action.Action;

public class ControlVariable extends Action implements
		IVariableControlFeatureLogicListener {
	
	private WatchListView _view;

	public ControlVariable(WatchListView view) {
		super(ResourceMessages.ControlVariable_LABEL);
		// From here on the factory holds a reference to this action and calls it back until
		// stopListening removes it.
		VariableControlFactory.getInstance().addFeatureListener(this);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.controlvariable"));
		setToolTipText(ResourceMessages.ControlVariable_TOOLTIP);
		setEnabled(true);
		_view = view;
	}


	public void handleControlFeatureEvent(ControlFeatureEvent event,
	        String entityName) {
		
	}
	
	public void handleSyncError(String message)
    {
        // The shown flag lives on the factory singleton, so every listener of that factory shares
        // it. It is set before the dialog is queued, so a second error that arrives in the
        // meantime finds it already set.
        if (!VariableControlFactory.getInstance().isErrorDialogAlreadyShown())
        {
            //Make sure to show the error dialog once per cycle
            VariableControlFactory.getInstance().setErrorDialogAlreadyShown(true);
            CtrlForceUtils.displayErrorDialog(ResourceMessages.MSG_CONTROL_SYNC_ERROR + " " + ResourceMessages.DEVICE_ISNOT_IN_SYNC_MESSAGE_VER2);
        }
        // The action is re-enabled whether or not this call showed the dialog, so the user can
        // retry.
        setEnabled(true);
    }
	
	public void handleDeviceNotReachableError(String message)
    {
        if (!VariableControlFactory.getInstance().isErrorDialogAlreadyShown())
        {
            //Make sure to show the error dialog once per cycle
            VariableControlFactory.getInstance().setErrorDialogAlreadyShown(true);
            CtrlForceUtils.displayErrorDialog(ResourceMessages.MSG_CONTROL_SYNC_ERROR + " " + ResourceMessages.DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER2);
        }
        setEnabled(true);
    }
	
	public void handleLogicError(String message)
	{
	    // After a logic error the action stays disabled until a later sync or device-unreachable
	    // error turns it back on.
	    setEnabled(false);
	}
	
	public void stopListening()
	{
		VariableControlFactory.getInstance().removeFeatureListener(this);
	}
	
	public void run() {
		super.run();
		// Disabling the action first stops a second click from starting another request. Only a
		// VariableForceStateException re-enables it here.
		setEnabled(false);
		try {
			ForceControlUtils.startControllingVariables(_view.getVarSelectionExcludingVarElements());
		} catch (VariableForceStateException e) {
			setEnabled(true);
		}
	}
}
