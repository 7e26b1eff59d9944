/*
 * Applies one display format, given as the command's displayType parameter, to all Application
 * Parameters selected in the active editor. The selected parameters are gathered into a map from
 * parameter to that format. The map goes to the project's controller in a single call, after which
 * the command's radio state is updated.
 */
package com.dravera.pas.iec1131.aparameters.ui.handlers;

import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.handlers.HandlerUtil;

public class APFormatChangeHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		String displayType = event.getParameter("com.dravera.pas.iec1131.aparameters.displayType");
		// FormatTypes.get turns the parameter string into the format; the same value is used for
		// every selected parameter.
		FormatTypes formatType = FormatTypes.get(displayType);

		ISelection currentSelection = HandlerUtil.getCurrentSelectionChecked(event);

		if (currentSelection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) currentSelection;
			// An empty selection changes nothing; a non-empty one with no ApplicationParameter
			// still sends an empty map to the controller.
			if (structuredSelection.isEmpty() == false) {
				Map<ApplicationParameter, FormatTypes> appParamFormatMap = new HashMap<>();
				Iterator<?> selectionIterator = structuredSelection.iterator();
				while (selectionIterator.hasNext()) {
					Object selectedItem = selectionIterator.next();
					// Other selected items are skipped.
					if (selectedItem instanceof ApplicationParameter) {
						ApplicationParameter appParam = (ApplicationParameter) selectedItem;
						appParamFormatMap.put(appParam, formatType);
					}
				}
				IEditorInput input = HandlerUtil.getActiveEditorInputChecked(event);
				IPasProject pasProject = (IPasProject) input.getAdapter(IPasProject.class);
				APModelPlugin.getDefault().getAPController(pasProject).setApplicationParameterFormat(appParamFormatMap);				
				HandlerUtil.updateRadioState(event.getCommand(), Boolean.toString(true));
			}
		}
		return null;
	}

}
