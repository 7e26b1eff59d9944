/*
 * Answers true only when the receiver is a Device and the DDF service reports FS or ST runtime
 * capability for that device's order number and release cycle; the property name, arguments and
 * expected value are not consulted.
 */
package com.dravera.pas.device.gui;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.core.expressions.PropertyTester;

public class IsInstanceTreeAvailableTester extends PropertyTester {

	public IsInstanceTreeAvailableTester() {
	}

	/**
	 * Returns true if the Device supports the FS or ST runtime capability, otherwise false.
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		
		Device device = null;
		if( receiver instanceof Device) {
			device = (Device)receiver;
		}
		
		// The service lookup may yield null; a null service or a receiver that is not a Device
		// both fall through to false.
		IDDFService ddfService = ((IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName()));
		if(ddfService != null && device != null) {
			if(ddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.FS_RUNTIME_CAPABILITY ) || 
					ddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.ST_RUNTIME_CAPABILITY )){
				return true ;
			}
		}
		return false;
	}
}
