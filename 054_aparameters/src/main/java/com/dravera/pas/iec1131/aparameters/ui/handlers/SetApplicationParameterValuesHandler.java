/*
 * Copies the selected watch-list variables into application parameters of their project. The
 * project and its APController come from the first selected variable, so all selected variables
 * are handled as belonging to that one project. Two steps run in order, each behind its own
 * permission check. First, parameters are created for variables whose link has none. Then the
 * current watched values and display formats are written to the parameters found by link. The
 * value step only sees parameters that the controller returns at that point, so a project that
 * allows value editing but not creation only updates existing parameters.
 */
package com.dravera.pas.iec1131.aparameters.ui.handlers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.editor.ApplicationParametersWidgetValueController;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * {@link org.eclipse.core.commands.IHandler} which handles "Set application
 * parameters" command in the variable watch window.
 */
public class SetApplicationParameterValuesHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		IWorkbenchPart activePart = HandlerUtil.getActivePart(event);
		// Any other active part, or an empty selection, leaves the command without effect.
		if (activePart instanceof WatchListView) {
			WatchListView watchListView = (WatchListView) activePart;
			Collection<WatchedVariable> variables = watchListView
					.getVarSelectionExcludingVarElements();
			if (variables.isEmpty()) {
				return null;
			}
			APController apController = getAPController(variables);
			// The first variable is cast to EObject to look up its project, as in getAPController.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getPasProject((EObject) variables.iterator().next());
			if (ApplicationParameterUtils.canEdit(pasProject)) {
				createApplicationParameters(apController, variables);
			}

			if (ApplicationParameterUtils.canEditValues(pasProject)) {
				setApplicationParameterValuesAndFormat(apController, variables);
			}

		}

		return null;
	}

	/**
	 * Gets the current application parameter controller based on the current
	 * IEC61131 project
	 * 
	 * @param variables
	 * @return the application parameter controller of the variables' project
	 */
	private APController getAPController(
			Collection<WatchedVariable> variables) {
		IPasProject project = PlatformLogicPlugin.getProjectManager()
				.getPasProject((EObject) variables.iterator().next());
		return APModelPlugin.getDefault().getAPController(project);
	}

	/**
	 * Creates application parameters for the given selected variables
	 * 
	 * @param apController
	 * @param variables
	 */
	private void createApplicationParameters(APController apController,
			Collection<WatchedVariable> variables) {
		// Links that already have a parameter are skipped so existing parameters are not created
		// again; the collection is passed even when empty.
		Collection<Link> links = new ArrayList<>();
		for (WatchedVariable variable : variables) {
			Link link = variable.getLink();
			Optional<ApplicationParameter> optionalParameter = apController
					.getApplicationParameterByLink(link);
			if (!optionalParameter.isPresent()) {
				links.add(link);
			}
		}
		apController.createApplicationParameters(links);
	}

	/**
	 * Sets application parameter values for the corresponding selected
	 * variables. In addition, also sets the corresponding displayed formats of
	 * the variables.
	 * 
	 * @param apController
	 * @param variables
	 */
	private void setApplicationParameterValuesAndFormat(
			APController apController, Collection<WatchedVariable> variables) {
		// LinkedHashMap keeps the values in selection order; a parameter reached through two
		// selected variables keeps the value and format of the later one.
		Map<ApplicationParameter, String> appParamValueMap = new LinkedHashMap<>(
				variables.size());
		Map<ApplicationParameter, FormatTypes> appParamFormatMap = new HashMap<>();
		for (WatchedVariable variable : variables) {
			String listId = DebugGUIUtilities.getListID(variable);
			VariableWatchManager manager = WatchListFactory.getInstance()
					.getWatchManagerForVariable(variable, listId);
			AFormattableValue watchedValue = manager
					.getWatchedValue(variable);
			// Variables with no watched value yet, or whose link has no parameter, are left out of
			// both maps.
			if (watchedValue != null) {
				Link link = variable.getLink();
				Optional<ApplicationParameter> optionalParameter = apController
						.getApplicationParameterByLink(link);
				if (optionalParameter.isPresent()) {
					AValue aValue = watchedValue.getValue();
					// The watched AValue is converted by
					// ApplicationParametersWidgetValueController.getFormattedValue into the string
					// stored as the parameter value.
					String value = ApplicationParametersWidgetValueController
							.getFormattedValue(aValue);
					ApplicationParameter applicationParameter = optionalParameter
							.get();
					appParamValueMap.put(applicationParameter, value);
					// The format recorded is the one the watch list currently displays for the
					// variable.
					FormatTypes format = variable.getDisplayedFormat()
							.getFormat();
					appParamFormatMap.put(applicationParameter, format);
				}
			}
		}
		// Both maps are handed over in one call, keyed by the same parameters.
		apController.setApplicationParameterValueAndFormat(appParamValueMap,
				appParamFormatMap, false);
	}
}
