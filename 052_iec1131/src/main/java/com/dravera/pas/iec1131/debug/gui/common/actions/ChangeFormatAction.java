/*
 * A toggle entry of the watch list's Format menu that sets the display format of the selected
 * watched variables to the one format it was built with. Running it updates every selected
 * variable, saves the watch lists to the project once, and then refreshes the view.
 */
package com.dravera.pas.iec1131.debug.gui.common.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Entry of the Format menu of the watch list view: shows the values of the selected variables in
 * the action's format.
 */
public class ChangeFormatAction extends Action {

	private final WatchListView _view;

	private final FormatTypes _format;

	public ChangeFormatAction(WatchListView view, FormatTypes format) {
		// getLabel must be static because it runs in the argument of super(...), before the
		// instance exists; AS_CHECK_BOX makes the entry a toggle item.
		super(getLabel(format), IAction.AS_CHECK_BOX);
		_view = view;
		_format = format;
	}

	@Override
	public void run() {
		// Each selected variable gets the same format. An empty selection changes nothing, but the
		// save and refresh below still run.
		for (WatchedVariable var : _view.getVarSelection(false)) {
			DebugLogicUtilities.updateWatchedVariableDisplayFormat(var, _format);
		}
		// The save runs once after all variables are changed, and before the refresh, so the view
		// redraws with the values already stored.
		WatchViewController.getInstance().saveToProject();
		WatchViewController.getInstance().refreshView();
	}

	private static String getLabel(FormatTypes format) {
		switch (format) {
		case BIN:
			return ResourceMessages.BINFormat_LABEL;
		case OCT:
			return ResourceMessages.OCTFormat_LABEL;
		case DEC:
			return ResourceMessages.DECFormat_LABEL;
		case HEX:
			return ResourceMessages.HEXFormat_LABEL;
		case BOOL:
			return ResourceMessages.BOOLFormat_LABEL;
		case DATE:
			return ResourceMessages.DATEFormat_LABEL;
		case TIME:
			return ResourceMessages.TIMEFormat_LABEL;
		case TIMEOFDAY:
			return ResourceMessages.TIMEOFDAYFormat_LABEL;
		case DATEANDTIME:
			return ResourceMessages.DATEANDTIMEFormat_LABEL;
		// Format values with no case of their own, such as a default format, get the
		// default-format label.
		default:
			return ResourceMessages.Default_Variable_Format;
		}
	}
}
