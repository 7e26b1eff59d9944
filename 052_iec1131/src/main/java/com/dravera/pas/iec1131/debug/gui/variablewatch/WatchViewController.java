/*
 * Bridges the watch-list view and the variable watch, force and control logic. It is a lazily
 * created singleton that registers itself as a listener with all three logic factories when it is
 * built. View operations (remove, move, add, import, export, save) are passed on to the logic.
 * Logic events become status messages and view refreshes. Because events may arrive on any thread,
 * every widget access goes through runInUI. That either runs at once on the UI thread or queues on
 * the display, and the view and viewer are looked up again there, so a closed or disposed view is
 * simply skipped.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.RenameDialog;
import com.dravera.pas.iec1131.debug.gui.variablewatch.messaging.DebugStatusInformation;
import com.dravera.pas.iec1131.debug.logic.controlforce.IVariableControlFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.controlforce.IVariableForceFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableControlFactory;
import com.dravera.pas.iec1131.debug.logic.controlforce.VariableForceFactory;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchResourceFileUtils;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Controller of the watch list view: the list operations of the view's actions, dialogs and
 * drag and drop, and the view's updates on the events of the variable watch, force and control
 * logic (new values, lists started and stopped, variables forced and controlled, errors), which it
 * also reports in the view's status line.
 */
public final class WatchViewController
		implements IDebugFeatureLogicListener, IVariableForceFeatureLogicListener, IVariableControlFeatureLogicListener {

	/** preference key of the folder last used to import or export a list */
	private static final String LAST_PATH_KEY = "variablewatch.lastImportExportPath"; //$NON-NLS-1$

	/**
	 * Created on the first getInstance call and kept for the whole session, together with its
	 * listener registrations.
	 */
	private static WatchViewController _instance;

	/**
	 * Set by the view when it opens; it stays null until then, and all widget work checks for it.
	 */
	private WatchListView _view;

	private WatchViewController() {
		// Registration happens exactly once, since the constructor only runs inside the
		// synchronized first call of getInstance.
		WatchListFactory.getInstance().addFeatureListener(this);
		VariableForceFactory.getInstance().addFeatureListener(this);
		VariableControlFactory.getInstance().addFeatureListener(this);
	}

	/**
	 * Synchronized so that two threads asking at the same time do not create two controllers that
	 * both register as listeners.
	 */
	public static synchronized WatchViewController getInstance() {
		if (_instance == null) {
			_instance = new WatchViewController();
		}
		return _instance;
	}

	public void setView(WatchListView view) {
		_view = view;
	}

	/**
	 * @return the watch list view (null if it was never opened)
	 */
	public WatchListView getView() {
		return _view;
	}

	private TreeViewer getViewer() {
		// Yields null when no view is set, when the view's viewer is not a tree viewer, or when
		// its control is already disposed, so that callers never touch dead widgets.
		if (_view == null || !(_view.getViewer() instanceof TreeViewer)) {
			return null;
		}
		TreeViewer viewer = (TreeViewer) _view.getViewer();
		return viewer.getControl().isDisposed() ? null : viewer;
	}

	/**
	 * Shows the current watch lists (of the active project) in the view, in the UI thread.
	 */
	public void refreshView() {
		runInUI(() -> {
			TreeViewer viewer = getViewer();
			if (viewer == null) {
				return;
			}
			// A missing lists root or list collection falls through to a plain refresh of the
			// current input.
			WatchListRoot root = WatchListFactory.getInstance().getListsRoot();
			List<WatchList> lists = root == null ? null : root.getWLists();
			// The input is swapped only when the lists object itself changed (compared by
			// identity), for example for another project; otherwise a refresh keeps the expansion
			// and selection.
			if (lists != null && viewer.getInput() != lists) {
				viewer.setInput(lists);
			} else {
				viewer.refresh();
			}
			// The tree styling is applied again after each refresh because the refresh may have
			// created new tree items.
			PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(viewer.getTree());
			// The start/stop button states follow the lists shown, so they are updated after every
			// refresh.
			_view.checkStopStartButtonStates();
		});
	}

	/**
	 * Refreshes the view and expands the given lists.
	 * 
	 * @param lists ids or names of the lists that changed
	 */
	public void updateView(final List<String> lists) {
		refreshView();
		// The expansion is queued after the refresh: on the UI thread both run in order at once,
		// and off it both are queued on the display in the same order, so the lists to expand are
		// already in the tree.
		runInUI(() -> {
			TreeViewer viewer = getViewer();
			if (viewer == null || lists == null) {
				return;
			}
			for (WatchList list : VariableWatchLogicControl.getInstance().getLists()) {
				// A list is matched by id, by name or by its toString text, so callers may name
				// lists in any of these forms.
				if (lists.contains(list.getId()) || lists.contains(list.getListName()) || lists.contains(list.toString())) {
					viewer.expandToLevel(list, 1);
				}
			}
		});
	}

	/**
	 * Stops watching the list and removes it from the project.
	 */
	public void removeList(WatchList list) {
		// The list is stopped before it is removed, so the logic does not keep watching a list
		// that is no longer in the project.
		if (WatchListFactory.getInstance().isWatchingList(list.getId())) {
			WatchListFactory.getInstance().stopWatchingList(list.getId());
			addStatusMessage(NLS.bind(ResourceMessages.MSG_FeatureDeletedStopped_ForList, list.getListName()),
					DebugStatusInformation.MessageSeverity.STATUS_INFO);
		}
		VariableWatchLogicControl.getInstance().removeList(list);
		refreshView();
	}

	/** Saves the watch lists of the active project. */
	public void saveToProject() {
		// Saves the current lists root; saving happens only when this is called, not after each
		// edit.
		VariableWatchResourceFileUtils.saveToProject(WatchListFactory.getInstance().getListsRoot());
	}

	public void removeVariableFromList(WatchedVariable var, WatchList list) {
		VariableWatchLogicControl.getInstance().removeVariableFromList(var, list);
	}

	public void moveVariablesInSameList(WatchedVariable var, WatchList list, int index) {
		VariableWatchLogicControl.getInstance().moveVariableInSameList(var, list, index);
	}

	/**
	 * Adds the variable to the list at the index.
	 * 
	 * @return the added variable
	 */
	public WatchedVariable addVariable(WatchedVariable var, WatchList list, int index) {
		return VariableWatchLogicControl.getInstance().addVariableToWatchListWithIndex(var, list, index);
	}

	/**
	 * @return the folder last used to import or export a watch list (null if none)
	 */
	public String getInternalProperty() {
		String path = DebugUIPlugin.getDefault().getPreferenceStore().getString(LAST_PATH_KEY);
		// The preference store gives an empty string for an unset key, which is turned into null
		// here; setInternalProperty stores null as empty, so the two round-trip.
		return path == null || path.isEmpty() ? null : path;
	}

	public void setInternalProperty(String path) {
		DebugUIPlugin.getDefault().getPreferenceStore().setValue(LAST_PATH_KEY, path == null ? "" : path); //$NON-NLS-1$
	}

	/**
	 * Reads a watch list file and adds the list to the project.
	 * 
	 * @return the new list, null if the file could not be read
	 */
	public WatchList importList(String filename) {
		// A file that cannot be read yields null, and the project is left unchanged.
		WatchList list = WatchListImporterExporter.getInstance().importList(filename);
		if (list == null) {
			return null;
		}
		// a list of the project has the name already: the imported list gets another one, or is not imported
		if (VariableWatchLogicControl.getInstance().getNamedWList(list.getListName()) != null) {
			// The dialogs use the active shell of the default display, so this method must be
			// called on the UI thread.
			Shell shell = Display.getDefault().getActiveShell();
			MessageDialog.openInformation(shell, ResourceMessages.ImportWList_LABEL, ResourceMessages.MSG_RenameImportedList);
			// Cancelling the rename dialog drops the import and returns null, so two lists with
			// the same name are never added through this path.
			if (new RenameDialog(shell, list).open() != Window.OK) {
				return null;
			}
		}
		// Returns the list as added by the logic, which callers should use instead of the parsed
		// list.
		return VariableWatchLogicControl.getInstance().addList(list);
	}

	public void exportList(WatchList list, String filename) {
		WatchListImporterExporter.getInstance().exportList(list, filename);
	}

	// --- events of the variable watch logic

	@Override
	public void handleFeatureEvent(FeatureEvent eventName, String listID) {
		// Started and stopped change which lists are live, so they get a status message and a full
		// refresh with button states; updates, and any other event, only refresh the tree labels.
		switch (eventName) {
		case FEATURE_STARTED:
			addStatusMessage(NLS.bind(ResourceMessages.MSG_FeatureStarted_ForListName, listName(listID)),
					DebugStatusInformation.MessageSeverity.STATUS_INFO);
			refreshView();
			break;
		case FEATURE_STOPPED:
			addStatusMessage(NLS.bind(ResourceMessages.MSG_FeatureStopped_ForListName, listName(listID)),
					DebugStatusInformation.MessageSeverity.STATUS_INFO);
			refreshView();
			break;
		case FEATURE_UPDATED:
		default:
			// Value updates are frequent, so they skip the status line and the input check and
			// only refresh the existing tree.
			runInUI(() -> {
				TreeViewer viewer = getViewer();
				if (viewer != null) {
					viewer.refresh();
				}
			});
			break;
		}
	}

	@Override
	public void handleValuesReceived(WatchedValues watchedValues) {
		// the values are shown on the FEATURE_UPDATED event that follows them
	}

	@Override
	public void handleLogicError(String message) {
		// Errors go to the status line with error severity, and the view is refreshed because
		// variables may now carry an error tool tip.
		addStatusMessage(message, DebugStatusInformation.MessageSeverity.STATUS_ERROR);
		refreshView();
	}

	@Override
	public void handleSyncError(String name) {
		addStatusMessage(NLS.bind(ResourceMessages.STATUS_VWATCH_SYNC_ERROR, name),
				DebugStatusInformation.MessageSeverity.STATUS_ERROR);
		refreshView();
	}

	@Override
	public void handleDeviceNotReachableError(String message) {
		addStatusMessage(NLS.bind(ResourceMessages.STATUS_VWATCH_DEVICE_PROJ_NOT_REACHABLE_ERROR, message),
				DebugStatusInformation.MessageSeverity.STATUS_ERROR);
		refreshView();
	}

	// --- events of the force and control logic

	@Override
	public void handleForceFeatureEvent(ForceFeatureEvent event, String entityName) {
		// Only start and stop of forcing are reported; every other force event just refreshes the
		// view.
		if (event == ForceFeatureEvent.FORCE_STARTED) {
			addStatusMessage(NLS.bind(ResourceMessages.MSG_VariableListMessageLogVariableForcedStarted, entityName),
					DebugStatusInformation.MessageSeverity.STATUS_INFO);
		} else if (event == ForceFeatureEvent.FORCE_STOPPED) {
			addStatusMessage(NLS.bind(ResourceMessages.MSG_VariableListMessageLogVariableForceStopped, entityName),
					DebugStatusInformation.MessageSeverity.STATUS_INFO);
		}
		refreshView();
	}

	@Override
	public void handleControlFeatureEvent(ControlFeatureEvent event, String fqvn) {
		// Every control event is reported with the same controlled message, whatever the event
		// kind.
		addStatusMessage(NLS.bind(ResourceMessages.MSG_VariableListMessageLogVariableControlled, fqvn),
				DebugStatusInformation.MessageSeverity.STATUS_INFO);
		refreshView();
	}

	private String listName(String listID) {
		// Falls back to the raw id when the logic knows no name for it, for example for a list
		// already removed.
		String name = WatchListFactory.getInstance().getListName(listID);
		return name != null ? name : listID;
	}

	private void addStatusMessage(String message, DebugStatusInformation.MessageSeverity severity) {
		// The message is built on the calling thread, so its time stamp is the time of the event,
		// not the time the UI gets to it.
		final DebugStatusInformation info = new DebugStatusInformation(message, severity);
		runInUI(() -> {
			// Checked on the UI thread itself, because the view may have been closed between
			// queueing and running.
			if (_view != null) {
				_view.addStatusMessage(info);
			}
		});
	}

	/**
	 * Uses the default display for every caller, so the controller needs no reference to the
	 * view's display.
	 */
	private static void runInUI(Runnable runnable) {
		Display display = Display.getDefault();
		// Once the display is disposed (the workbench is shutting down), queued work would fail,
		// so it is dropped.
		if (display.isDisposed()) {
			return;
		}
		// On the UI thread the runnable runs at once and in order with the caller's own code; from
		// any other thread it is queued asynchronously and the caller does not wait.
		if (Display.getCurrent() == display) {
			runnable.run();
		} else {
			display.asyncExec(runnable);
		}
	}
}
