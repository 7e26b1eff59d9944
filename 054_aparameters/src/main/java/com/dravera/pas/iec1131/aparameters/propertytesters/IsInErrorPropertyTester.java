package com.dravera.pas.iec1131.aparameters.propertytesters;

import com.dravera.pas.iec1131.aparameters.control.filter.IsInErrorPredicate;
import com.dravera.pas.iec1131.aparameters.model.APObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Property tester that determines if an {@link APObject} is marked with an error or not.
 */
public class IsInErrorPropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// Accepts any APObject, so the same check serves both groups and parameters.
		if (receiver instanceof APObject) {
			APObject parameter = (APObject) receiver;
			// Obtain the project
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(parameter);
			// The error state is looked up in the project of the object, not in the active
			// project.
			return new IsInErrorPredicate(pasProject).test(parameter);
		}
		return false;
	}
}
