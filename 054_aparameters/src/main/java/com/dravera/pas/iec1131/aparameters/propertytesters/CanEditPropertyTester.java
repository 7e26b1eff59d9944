/*
 * Answers an Eclipse expression property test by asking ApplicationParameterUtils whether the
 * currently active project allows editing.
 */
package com.dravera.pas.iec1131.aparameters.propertytesters;

import com.dravera.pas.iec1131.aparameters.ApplicationParameterUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.expressions.PropertyTester;

public class CanEditPropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// The receiver, property, arguments and expected value are all ignored, so only the active
		// project decides the result.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		return ApplicationParameterUtils.canEdit(pasProject);
	}

}
