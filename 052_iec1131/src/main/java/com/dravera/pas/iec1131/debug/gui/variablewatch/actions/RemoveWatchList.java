/*
 * Deletes the watch lists selected in a WatchListView. run sorts the selection into empty and
 * non-empty lists and asks for confirmation only when at least one selected list holds variables.
 * Each selected list is then removed one by one through the WatchViewController singleton. The
 * view is given at construction and its list selection is read again on each run.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * Handles the removal of a list from a {@link WatchListView}.
 * 

 */
public class RemoveWatchList extends Action {

	/** variable watch view object */
	private WatchListView _view;
	/** selected list */
	private List<WatchList> _selectedLists;

	/** logger for this class */
	private static Logger logger = null;

	/**
	 * returns the logger for this class
	 */
	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(RemoveWatchList.class);
		return logger;
	}

	/**
	 * Constructor
	 */
	public RemoveWatchList(WatchListView view) {
		super(ResourceMessages.RemoveWList_LABEL);

		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.removelist")); //$NON-NLS-1$
		setToolTipText(ResourceMessages.RemoveWList_TOOLTIP);
		setEnabled(true);

		_view = view;
	}

	@Override
	public void run() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Deleting the variable list from watch list view " + _view.getListSelection());

		super.run();

		_selectedLists = _view.getListSelection();
		
		// A null selection does nothing and shows no dialog.
		if (_selectedLists != null) {

			/**
			 * Ask now the user if he really want to delete the non-empty lists
			 */
			List<WatchList> emptyToRemove = new ArrayList<>();
			List<WatchList> toRemove = new ArrayList<>();
			
			for (WatchList list : _selectedLists) {
				// Lists are sorted by content only: a list with no variables goes to
				// emptyToRemove, any other list to toRemove.
				if (list.getVariables().isEmpty()) {
					emptyToRemove.add(list);
				} else {
					toRemove.add(list);
				}
			}
			
			// Starts as YES so that a selection made only of empty lists is removed without a
			// dialog. For example, selecting two empty lists leaves toRemove empty, no MessageBox
			// opens, response stays YES, and both lists are removed.
			int response = SWT.YES;
			
			if (!toRemove.isEmpty()) {
				MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), (SWT.ICON_QUESTION | SWT.YES | SWT.NO));
				mb.setText(ResourceMessages.RemoveWList_LABEL);
				mb.setMessage(ResourceMessages.MSG_RemoveWList + "\n");
				response = mb.open();
			}

			// Both removal loops sit inside this check, so declining the dialog also keeps the
			// empty lists that were selected with the non-empty ones.
			if (response == SWT.YES) {
				
				// Non-empty lists are removed first, then the empty ones, each through its own
				// removeList call.
				for (WatchList wl: toRemove) {
					WatchViewController.getInstance().removeList(wl);
					
				}
				for (WatchList wl: emptyToRemove) {
					WatchViewController.getInstance().removeList(wl);
				}
			}
		}
	}
}
