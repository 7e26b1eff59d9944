/*
 * Reports whether an application parameter has a marker in its project for which a quick fix is
 * available; any receiver that is not an ApplicationParameter yields false.
 */
package com.dravera.pas.iec1131.aparameters.propertytesters;

import com.dravera.pas.iec1131.aparameters.control.error.APMarkerUtil;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.expressions.PropertyTester;

public class CanQuickFixPropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (receiver instanceof ApplicationParameter) {
			ApplicationParameter parameter = (ApplicationParameter) receiver;
			// The project is looked up from the parameter itself, not from the active project, so
			// the marker lookup uses the parameter's own project.
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(parameter);
			return APMarkerUtil.isQuickFixAvailable(APMarkerUtil.getMarker(pasProject, parameter));
		}
		return false;
	}

}
