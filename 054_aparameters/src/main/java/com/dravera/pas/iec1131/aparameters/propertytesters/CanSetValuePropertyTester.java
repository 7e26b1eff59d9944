package com.dravera.pas.iec1131.aparameters.propertytesters;

import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.iec1131.aparameters.control.APController;
import com.dravera.pas.iec1131.aparameters.model.APModelPlugin;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Property tester that can determine if a {@link WatchedVariable} can have its values edited.
 */
public class CanSetValuePropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (receiver instanceof WatchedVariable) {
			WatchedVariable watchedVariable = (WatchedVariable) receiver;
			String watchListId = DebugGUIUtilities.getListID(watchedVariable);
			//Obtain the pasProject of the variable
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(watchedVariable);
			// Look up the WatchManager of the variable.
			if (WatchListFactory.getInstance().getWatchManagerForVariable(watchedVariable, watchListId) == null) {
				// If no WatchManager for that variable exists, return false.
				return false;
			}
			// Check if values of the project can be edited.
			if (ApplicationParameterUtils.canEditValues(pasProject)) {
				return true;
			}
			// Otherwise the variable has to be linked to an application parameter.
			APController apController = APModelPlugin.getDefault().getAPController(pasProject);
			// A project without a controller has no application parameters to link to.
			return apController != null
					&& apController.getApplicationParameterByLink(watchedVariable.getLink()).isPresent();
		}
		return false;
	}
}
