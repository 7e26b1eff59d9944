package com.dravera.pas.iec1131.aparameters.ui.handlers;

import com.dravera.pas.iec1131.aparameters.AParametersPlugin;
import com.dravera.pas.iec1131.aparameters.model.APGroup;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.variablelist.VariableListController;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.stream.Collectors;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handles "AddToVariableList" command for the application parameter workbench
 * view.
 */
public class AddToVariableListHandler extends AbstractHandler {

	private static final String WATCH_LIST_VIEW_ID = "com.dravera.pas.iec1131.debug.gui.views.watchlistview";

	/**
	 * Adds the selected parameters to the variable list, then opens the watch list view, selects
	 * the last added variable and synchronises all added links. Any failure is logged and rethrown
	 * unchecked.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {

		Collection<WatchedVariable> watchedVariables = addToVariableList(event);
		// show the watch list and auto scroll to the latest added variable
		try {
			IViewPart viewPart = HandlerUtil.getActiveSiteChecked(event)
					.getPage().showView(WATCH_LIST_VIEW_ID);
			if (viewPart instanceof WatchListView) {
				WatchListView watchListView = (WatchListView) viewPart;

				// get the last added variable
				int lastVarInd = watchedVariables.isEmpty() ? 0
						: watchedVariables.size() - 1;

				// select the variable
				watchListView.selectVariable(
						watchedVariables.stream().skip(lastVarInd)
								.collect(Collectors.toList()), true);
				DebugSyncWorker.getInstance().performSynchronise(
						watchedVariables.stream().map(wv -> wv.getLink())
								.collect(Collectors.toList()));
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}

		return null;
	}

	/**
	 * Adds application parameters to variable list for watching
	 * 
	 * @param event
	 * @return the watched variables
	 * @throws ExecutionException
	 */
	protected Collection<WatchedVariable> addToVariableList(ExecutionEvent event)
			throws ExecutionException {
		VariableListController controller = getVariableListController(event);
		Collection<ApplicationParameter> parameters = getSelectedParameters(event);
		return controller.addToVariableList(parameters);
	}

	/**
	 * Gets the variable list controller
	 * 
	 * @param event
	 * @return the variable list controller
	 * @throws ExecutionException
	 */
	protected final VariableListController getVariableListController(
			ExecutionEvent event) throws ExecutionException {
		// This fails with an ExecutionException when no editor input is active. The project comes
		// from adapting that input.
		IEditorInput input = HandlerUtil.getActiveEditorInputChecked(event);
		IPasProject project = input.getAdapter(IPasProject.class);
		return AParametersPlugin.getDefault().getVariableListController(project);
	}

	/**
	 * Gets the currently selected application parameters
	 * 
	 * @param event
	 * @return the selected application parameters, including those of selected
	 *         groups
	 * @throws ExecutionException
	 */
	private Collection<ApplicationParameter> getSelectedParameters(
			ExecutionEvent event) throws ExecutionException {
		ISelection selection = HandlerUtil.getCurrentSelectionChecked(event);
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			// A LinkedHashSet keeps the selection order and drops duplicates. That matters when a
			// parameter is selected both directly and through its group.
			Collection<ApplicationParameter> parameters = new LinkedHashSet<>();
			for (Object element : structuredSelection.toList()) {
				if (element instanceof APGroup) {
					parameters.addAll(((APGroup) element).getParameters());
				} else if (element instanceof ApplicationParameter) {
					parameters.add((ApplicationParameter) element);
				}
			}
			return parameters;
		}
		// A non-structured selection yields an empty set rather than null.
		return Collections.emptySet();
	}
}
