package com.dravera.pas.iec1131.aparameters.propertytesters;

import com.dravera.pas.iec1131.aparameters.control.filter.IsInErrorPredicate;
import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.aparameters.model.IParameterContainer;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Property tester that determines if {@link IParameterContainer} contain only Application Parameters that
 * are marked with an error.
 */
public class ContainsErrorsOnlyPropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (receiver instanceof IParameterContainer) {
			IParameterContainer container = (IParameterContainer) receiver;
			// An empty container would otherwise pass the loop and report "errors only" with
			// nothing in it.
			if (container.getParameters().isEmpty()) {
				// If there are no parameters, we have to return false.
				return false;
			}
			// Obtain the project
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(container);
			for (ApplicationParameter parameter : container.getParameters()) {
				// A new predicate is built for each parameter; the first parameter without an
				// error ends the check.
				if (!new IsInErrorPredicate(pasProject).test(parameter)) {
					// The current parameter is not marked as error, we have to return false.
					return false;
				}
			}
			// Nothing left to check, return true.
			return true;
		}
		return false;
	}
}
