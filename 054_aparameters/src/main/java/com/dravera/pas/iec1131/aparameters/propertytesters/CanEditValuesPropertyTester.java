/*
 * Answers an Eclipse expression property test by asking ApplicationParameterUtils whether values
 * in the currently active project may be edited.
 */
package com.dravera.pas.iec1131.aparameters.propertytesters;

import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.expressions.PropertyTester;

public class CanEditValuesPropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// The receiver and all other arguments are ignored, so the result depends only on which
		// project is active.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		return ApplicationParameterUtils.canEditValues(pasProject);
	}

}
