/*
 * Property tester that enables the mapping menu entry only when the current project allows the
 * edit feature checked below. It ignores the receiver, property, arguments and expected value, so
 * its result depends only on the current project and the authentication service.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.propertytesters;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.expressions.PropertyTester;

public class CanMapPropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue)
	{
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		IPasProject p = pManager.getCurrentPasProject();

		// only enable the mapping menu entry if editing the project is allowed
		IAuthenticationService authenticationService = PASServicePlugin.getPASService(IAuthenticationService.class);
		// The feature expression is evaluated against the current project, so switching projects
		// can change the result without any change to the selection.
		boolean isEnable = authenticationService.evaluateFeatureExpression(p, "EDIT_FS_ST_PROJECT", false);

		return isEnable;
	}
}
