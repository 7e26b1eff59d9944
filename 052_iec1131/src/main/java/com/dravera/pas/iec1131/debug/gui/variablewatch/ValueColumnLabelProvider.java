/*
 * Shows column 2 of the shared table label provider as the value column. Its tool tip is the error
 * that the variable's watch manager holds for that variable. The manager is looked up per variable
 * and per list id.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

/**
 * Label of the value column of the watch list view, taken from the view's table label provider;
 * the tool tip of a variable with an error is the error.
 */
public class ValueColumnLabelProvider extends VariableColumnLabelProvider {

	public ValueColumnLabelProvider(WatchViewLabelProvider labelProvider) {
		// Column index 2 selects the value text, image, font and colours from the table label
		// provider.
		super(labelProvider, 2);
	}

	@Override
	public String getToolTipText(Object element) {
		if (element instanceof WatchedVariable) {
			WatchedVariable var = (WatchedVariable) element;
			// The manager is found by the variable together with the id of the list it belongs to,
			// because the same variable may be watched in several lists.
			VariableWatchManager manager = WatchListFactory.getInstance().getWatchManagerForVariable(var,
					DebugGUIUtilities.getListID(var));
			// With no manager for the variable (its list is not being watched), or for
			// non-variable rows, the result is null and no tool tip is shown.
			if (manager != null) {
				return manager.getError(var);
			}
		}
		return null;
	}
}
