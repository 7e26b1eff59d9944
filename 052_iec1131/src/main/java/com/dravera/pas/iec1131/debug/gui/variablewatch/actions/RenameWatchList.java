package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.RenameDialog;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;

/**
 * Handles the renaming of a {@link WatchList} from a {@link WatchListView}.
 * 
 */
public class RenameWatchList extends Action {

	/** Variable watch view object */
	private WatchListView _view;
	/** selected list */
	private WatchList _selectedList;

	/** logger for this class */
	private static Logger logger = null;

	/** returns the logger for this class */
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(RenameWatchList.class);
		return logger;
	}


	/** Constuctor */
	public RenameWatchList(WatchListView view) {
		super(ResourceMessages.RenameWList_LABEL + ResourceMessages.DOTs_LABEL);

		setToolTipText(ResourceMessages.RenameWList_TOOLTIP);
		setEnabled(true);

		/* view of the watchlist */
		_view = view;
	}

	@Override
	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Renaming the variable list");
		super.run();

		// Casts assume the view's viewer is a TreeViewer with a structured selection; anything
		// else throws ClassCastException.
		IStructuredSelection selection = (IStructuredSelection) ((TreeViewer) _view
				.getViewer()).getSelection();

		// Resets _selectedList and may disable this action as a side effect.
		validateAction(selection);

		// Nothing opens unless exactly one WatchList is selected.
		if (_selectedList != null) {
			RenameDialog renameDialog = new RenameDialog(Display.getCurrent().getActiveShell(), _selectedList);
			renameDialog.open();
		}
	}

	/**
	 * Validates the selection checking whether the rename action should be
	 * enabled or disabled
	 */
	private void validateAction(IStructuredSelection sselection) {
		// Cleared first so a stale list from an earlier run is never renamed.
		_selectedList = null;
		if (sselection.size() != 1) {
			// Once disabled here, nothing shown in this class enables the action again, even after
			// a valid selection.
			setEnabled(false);
			return;
		}

		Object obj = sselection.getFirstElement();

		// A single non-WatchList element leaves the action enabled and _selectedList null.
		if (obj instanceof WatchList)
			_selectedList= (WatchList) obj;

	}
}
