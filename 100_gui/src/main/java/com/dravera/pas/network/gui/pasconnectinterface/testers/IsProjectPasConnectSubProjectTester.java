package com.dravera.pas.network.gui.pasconnectinterface.testers;

import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.IAdaptable;

/**
 * Property tester to check if a project is a pasconnect sub project.
 */
public class IsProjectPasConnectSubProjectTester extends PropertyTester {

	public IsProjectPasConnectSubProjectTester() {
		// To avoid warning about default constructor not present
		super();
	}

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		if (receiver instanceof IAdaptable) {
			IPasProject pasProject = (IPasProject) ((IAdaptable) receiver)
					.getAdapter(IPasProject.class);
			// The null check keeps receivers that do not adapt to a project out of the sub-project
			// check.
			if ((pasProject != null)
					&& (PASconnectUtils.isPASconnectSubProject(pasProject)))
				return true;

		}
		// Non-adaptable receivers and non-sub-projects both give false.
		return false;
	}
}
