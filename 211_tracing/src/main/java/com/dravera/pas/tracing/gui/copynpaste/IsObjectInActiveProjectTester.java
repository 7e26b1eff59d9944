/*
 * Reports true only for a receiver that is an instance of the model's PBaseObject class and that
 * the project manager places in the active project; any other receiver gives false.
 */
package com.dravera.pas.tracing.gui.copynpaste;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.expressions.PropertyTester;

public class IsObjectInActiveProjectTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(receiver))
		{
			PBaseObject baseObject = (PBaseObject) receiver;
			return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(baseObject);
		}
		return false;
	}

}
