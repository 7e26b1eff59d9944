/*
 * Reports true only for a receiver that adapts to an IPasProject whose isActive returns true; any
 * other receiver, including one that is not IAdaptable, gives false.
 */
package com.dravera.pas.network.gui.pasconnectinterface.testers;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.IAdaptable;

public class IsProjectActivePropertyTester extends PropertyTester {

	public IsProjectActivePropertyTester() {
		// To avoid warning about default constructor not present
		super();
	}

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		if (receiver instanceof IAdaptable) {
			IPasProject pasProject = (IPasProject) ((IAdaptable) receiver)
					.getAdapter(IPasProject.class);
			// A receiver with no project adapter yields null, so the null check comes before
			// isActive.
			if ((pasProject != null) && (pasProject.isActive()))
				return true;
		}
		return false;
	}

}
