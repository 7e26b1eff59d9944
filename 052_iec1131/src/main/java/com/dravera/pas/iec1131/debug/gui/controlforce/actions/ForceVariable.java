/*
 * Action that starts forcing the variables picked in a watch list view. It has the same listener
 * life cycle as the control action but registers with the VariableForceFactory singleton. The
 * constructor registers it, and stopListening must be called to remove it. run disables the action
 * while a request is pending. Sync and device-unreachable errors show one error dialog per cycle,
 * guarded by a flag on the factory, and re-enable the action.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.controlforce.VariableForceStateException;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.controlforce.IVariableForceFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableForceFactory;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class ForceVariable extends Action implements
	IVariableForceFeatureLogicListener{
	
	private WatchListView _view;

	public ForceVariable(WatchListView view) {
		super(ResourceMessages.ForceVariable_LABEL);
		// The factory keeps this action as a listener until stopListening is called.
		VariableForceFactory.getInstance().addFeatureListener(this);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.forcevariable"));
		setToolTipText(ResourceMessages.ForceVariable_TOOLTIP);
		setEnabled(true);
		_view = view;
	}

	@Override
	public void handleSyncError(String message) {
	    if (!VariableForceFactory.getInstance().isErrorDialogAlreadyShown())
        {
            //Make sure to show the error dialog once per cycle
            VariableForceFactory.getInstance().setErrorDialogAlreadyShown(true);
            // syncExec blocks the calling thread until the runnable has run on the UI thread. The
            // runnable only queues the dialog through asyncExec, so the dialog opens after this
            // call returns.
            Display.getDefault().syncExec( () -> {
                CtrlForceUtils.displayErrorDialog(ResourceMessages.MSG_FORCE_SYNC_ERROR + " " + ResourceMessages.DEVICE_ISNOT_IN_SYNC_MESSAGE_VER2);
            });
        }
	    // The action is re-enabled even when the dialog was skipped because another error had
	    // already shown it.
	    setEnabled(true);
	}
	
	public void handleDeviceNotReachableError(String message)
    {
        if (!VariableForceFactory.getInstance().isErrorDialogAlreadyShown())
        {
            //Make sure to show the error dialog once per cycle
            VariableForceFactory.getInstance().setErrorDialogAlreadyShown(true);
            CtrlForceUtils.displayErrorDialog(ResourceMessages.MSG_FORCE_SYNC_ERROR + " " + ResourceMessages.DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER2);
        }
        setEnabled(true);
    }
	
	public void run() {
		super.run();
		// The action is turned off before the request so it cannot be started twice. It comes back
		// on from the catch below or from a later error callback.
		setEnabled(false);
		try {
			ForceControlUtils.startForcingVariables(_view.getVarSelectionExcludingVarElements(), 0L);
		} catch (VariableForceStateException e) {
			setEnabled(true);
		}
	}
	
	public void stopListening()
	{
		// This must be called when the action is discarded, or the factory keeps calling it back.
		VariableForceFactory.getInstance().removeFeatureListener(this);
	}

}
