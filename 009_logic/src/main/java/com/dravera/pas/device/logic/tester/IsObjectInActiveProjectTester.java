/*
 * Answers an Eclipse expression property test with true only when the tested object is a
 * PBaseObject that the project manager reports as lying in the active project.
 */
package com.dravera.pas.device.logic.tester;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.expressions.PropertyTester;

/**
 * This Class verifies if the source is inside the active project.
 */
public class IsObjectInActiveProjectTester extends PropertyTester {

	public IsObjectInActiveProjectTester() {
		super();
	}

	@Override
	public boolean test(Object source, String property, Object[] args, Object expectedValue) {
		// The EMF class check guards the cast below, so any other kind of source gives false
		// without consulting the project manager.
		if (FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(source)) {
			PBaseObject selectedBaseObject = (PBaseObject) (source);
			return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(selectedBaseObject);
		}
		return false;
	}
}
