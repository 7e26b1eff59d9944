/*
 * Deletes the variables selected in a WatchListView after a yes/no confirmation. run reads the
 * selection from the view and keeps only variables that have a parent. It hands them in one batch
 * to the VariableWatchLogicControl singleton, then refreshes the view through WatchViewController.
 * The view is given at construction and queried again on each run, so the action works on whatever
 * is selected at the time it runs.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Handles the removal of a variable from a {@link WatchListView}.
 * 

 */
public class RemoveVariables extends Action {

	/** variable watch view object */
	private WatchListView _view;
	/** selected variable */
	private List<WatchedVariable> _selectedVar;

	/** logger for this class */
	private static Logger logger = null;


	/** returns the logger for this class */
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(RemoveVariables.class);
		return logger;
	}

	/**
	 * Constructor
	 */
	public RemoveVariables(WatchListView view) {
		super(ResourceMessages.RemoveVariables_LABEL);

		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.removelist")); //$NON-NLS-1$

		setToolTipText(ResourceMessages.RemoveVariables_TOOLTIP);
		setEnabled(true);

		_view = view;
	}

	@Override
	public void run() {
		// The selection is read once here for the log message and again below for the removal
		// itself.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Deleting the variable from watch list view " + _view.getVarSelection());
		super.run();

		List<String> affectedLists = new ArrayList<String>();
		_selectedVar = _view.getVarSelection();
		List<WatchedVariable> varsToRemove = new ArrayList<WatchedVariable>();

		// A null selection skips the dialog entirely. An empty but non-null list still shows the
		// confirmation and then removes nothing.
		if (_selectedVar != null) {

			/**
			 * Ask now the user if he really want to delete the variables
			 */
			MessageBox mb = new MessageBox(Display.getCurrent()
					.getActiveShell(), (SWT.ICON_QUESTION | SWT.YES | SWT.NO));
			mb.setText(ResourceMessages.RemoveVariables_LABEL);
			mb.setMessage(ResourceMessages.MSG_RemoveVariables + "\n"); //$NON-NLS-1$
			int response = mb.open();

			// Any answer other than YES leaves the watch lists unchanged.
			if (response == SWT.YES) {

				for (WatchedVariable var: _selectedVar) {
					
					// Null entries fail the instanceof test and are skipped. Variables whose
					// parent is null are skipped too, so only variables attached to a parent reach
					// removeVariables.
					if (var instanceof WatchedVariable) {
						PBaseObject obj = var.getParent();
						if (obj != null) {
							varsToRemove.add(var);
	
							if (obj instanceof WatchList) {
								if (!affectedLists.contains(((WatchList) obj).getId())) {
									affectedLists.add(((WatchList) obj).getId());
								}
							}
						}
					}
				}
				
				// All collected variables are removed in a single call, and the view is refreshed
				// once afterwards.
				VariableWatchLogicControl.getInstance().removeVariables(varsToRemove);
				
				WatchViewController.getInstance().refreshView();
				
				varsToRemove.clear();
			}
		}
	}
}
