/*
 * Property tester for deleting the Profisafe side of a ProfibusConfiguration. The receiver must be
 * such a configuration, with an owning device, in the active project; otherwise the result is
 * false. The property, args and expectedValue arguments play no part.
 */
package com.dravera.pas.profisafe.ui.core.tester;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.core.expressions.PropertyTester;

/**
 * check whether the object is a Profisafe configuration that can be deleted
 */
public class IsProfisafeConfigurationDeleteablePropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {

		boolean isDeleteable = false;

		if (ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(receiver)) {
			Device device = ProfibusModelUtils.getDevice((ProfibusConfiguration)receiver);
			if (device != null) {
				if (PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((ProfibusConfiguration)receiver)) {

					boolean supportProfisafe = ProfibusDomainLogic.deviceSupportsProfisafe(device);
					boolean supportsProfibus = ProfibusDomainLogic.deviceSupportsProfibus(device);
					// Both support queries run, since the operator does not short-circuit.
					// Deletable when Profisafe is unsupported or Profibus is supported: with
					// Profisafe supported and Profibus unsupported the result is false, and with
					// Profisafe unsupported it is true whatever Profibus reports.
					isDeleteable = (!supportProfisafe | supportsProfibus);
				}
			}
		}
		return isDeleteable;
	}

}
