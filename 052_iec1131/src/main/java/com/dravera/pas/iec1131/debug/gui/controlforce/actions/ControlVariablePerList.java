/*
 * Context menu action that gathers the variables of every selected watch list and starts
 * controlling them, staying disabled while a start is under way. It registers itself with the
 * control factory singleton when it is built. Any of the factory's callbacks, a feature event or
 * an error, enables it again. stopListening unregisters it, and until that is called the factory
 * keeps hold of the action.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceControlUtils;
import com.dravera.pas.iec1131.debug.gui.controlforce.VariableForceStateException;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.controlforce.IVariableControlFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableControlFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.Action;

/**
 * Context menu action of the watch list view that controls the variables of the selected watch
 * lists with their prepared values.
 */
public class ControlVariablePerList extends Action implements IVariableControlFeatureLogicListener {

	private WatchListView _view;

	public ControlVariablePerList(WatchListView view) {
		super(ResourceMessages.ControlVariables_LABEL);
		VariableControlFactory.getInstance().addFeatureListener(this);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.controlvariable")); //$NON-NLS-1$
		setToolTipText(ResourceMessages.ControlVariables_TOOLTIP);
		setEnabled(true);
		_view = view;
	}

	public void run() {
		super.run();
		// Variables are appended list after list in selection order, so a variable that is in two
		// selected lists is added twice.
		List<WatchedVariable> vars = new ArrayList<WatchedVariable>();
		for (WatchList list : _view.getListsFromSelection()) {
			vars.addAll(list.getVariables());
		}
		// Disabled before the start so that a second click cannot start again; a listener callback
		// enables it once the logic answers.
		setEnabled(false);
		try {
			ForceControlUtils.startControllingVariables(vars);
		} catch (VariableForceStateException e) {
			// A start that is refused at once sends no callback, so the action must enable itself
			// here or it would stay disabled.
			setEnabled(true);
		}
	}

	public void handleControlFeatureEvent(ControlFeatureEvent event, String entityName) {
		setEnabled(true);
	}

	public void handleSyncError(String message) {
		// The shown-flag lives in the factory singleton, so only the first listener that gets the
		// error opens a dialog; nothing here resets the flag. The message argument is not used.
		if (!VariableControlFactory.getInstance().isErrorDialogAlreadyShown()) {
			VariableControlFactory.getInstance().setErrorDialogAlreadyShown(true);
			CtrlForceUtils.displayErrorDialog(ResourceMessages.MSG_CONTROL_SYNC_ERROR + " " + ResourceMessages.DEVICE_ISNOT_IN_SYNC_MESSAGE_VER2); //$NON-NLS-1$
		}
		setEnabled(true);
	}

	public void handleDeviceNotReachableError(String message) {
		if (!VariableControlFactory.getInstance().isErrorDialogAlreadyShown()) {
			VariableControlFactory.getInstance().setErrorDialogAlreadyShown(true);
			CtrlForceUtils.displayErrorDialog(ResourceMessages.MSG_CONTROL_SYNC_ERROR + " " + ResourceMessages.DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER2); //$NON-NLS-1$
		}
		setEnabled(true);
	}

	public void handleLogicError(String message) {
		setEnabled(true);
	}

	public void stopListening() {
		VariableControlFactory.getInstance().removeFeatureListener(this);
	}
}
