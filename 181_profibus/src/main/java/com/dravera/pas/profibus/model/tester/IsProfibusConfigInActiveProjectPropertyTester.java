/*
 * Answers Eclipse expression checks by reporting whether a ProfibusModule receiver belongs to the
 * active project, asking the platform project manager.
 */
package com.dravera.pas.profibus.model.tester;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profibus.model.ProfibusModule;

import org.eclipse.core.expressions.PropertyTester;

public class IsProfibusConfigInActiveProjectPropertyTester extends PropertyTester {
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		// The property name, arguments and expected value are ignored; null or any other receiver
		// type yields false.
		if (receiver instanceof ProfibusModule) {
			ProfibusModule profibusModule = (ProfibusModule) receiver;
			return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(profibusModule);
		}
		return false;
	}
}
