/*
 * Property tester that allows deleting a ProfibusConfiguration only when the receiver is such a
 * configuration, has an owning device, lies in the active project and belongs to a device that
 * does not support Profibus. The property, args and expectedValue arguments play no part. Any
 * other receiver, or a receiver with no device, yields false.
 */
package com.dravera.pas.profisafe.ui.core.tester;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.core.expressions.PropertyTester;

public class IsProfibusConfigurationDeleteablePropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		boolean isDeleteable = false;
		if (ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(receiver)) {
			Device device = ProfibusModelUtils.getDevice((ProfibusConfiguration)receiver);
			if (device != null) {
				if (PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((ProfibusConfiguration)receiver)) {
					
					ProfibusDomainLogic.deviceSupportsProfibus(device);
					// A device that still supports Profibus keeps its configuration, so the tester
					// returns false for it.
					if (!ProfibusDomainLogic.deviceSupportsProfibus(device)) {
						isDeleteable = true;
					}
					
				}
			}
		}
		return isDeleteable;
	}

}
