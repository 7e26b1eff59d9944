/*
 * Eclipse expression tester that answers true only for an EthipConfiguration whose device is
 * found, which belongs to the active project, and whose device is not reported by EthipDDFUtils as
 * supporting EtherNet/IP.
 */
package com.dravera.pas.ethip.ui.testers;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.expressions.PropertyTester;

public class IsEthernetIPConfigurationDeleteablePropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (receiver != null){
			System.out.println("Running the tester for Ethip delete");
			
			if (receiver instanceof EthipConfiguration) {
				Device device = EthipModelUtils.getDevice((EthipConfiguration) receiver);
				 
				// The device null check comes first, so getOrderNo is never called on null.
				if(device != null && PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((EthipConfiguration)receiver)) {
					  return !EthipDDFUtils.deviceSupportsEthernetIP(device.getOrderNo(), device.getReleaseCycleNumber());
				}
			}
		}
		// Reached for a null receiver, a non-EthipConfiguration receiver, a missing device or an
		// inactive project.
		System.out.println("returning false Ethip property tester");
		return false;
	}

}
