/*
 * Answers an expression property test: true when a project holds a device whose order number the
 * DDF service classifies as a PMI, PLC, IO, multi or IP67 device. Any receiver other than an
 * active IPasProject with a model yields false.
 */
package com.dravera.pas.hwconfig.ui.propertytesters;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

public class ContainsPrintableDevicePropertyTester extends PropertyTester {
	
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if(receiver instanceof IPasProject) {
			IPasProject pasProject = (IPasProject) receiver;
			if((pasProject.isActive() == false) || (pasProject.hasModel() == false)) {
				return false;
			}
			List<Device> devicesFromProject = DeviceModelUtils.getDevicesFromProject(pasProject.getModel());
			// An empty device list skips the service lookup and returns false; otherwise the loop
			// stops at the first matching order number.
			if(devicesFromProject.isEmpty() == false) {
				boolean result = false;
				IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class);
				for(Device device : devicesFromProject) {
					String deviceOrderNum = device.getOrderNo();
					if(ddfService.isPMIDevice(deviceOrderNum) || ddfService.isPLCDevice(deviceOrderNum) || ddfService.isIODevice(deviceOrderNum)
							|| ddfService.isMulti(deviceOrderNum) || ddfService.isIP67Device(deviceOrderNum)) {
						result = true;
						break;
					}
				}
				return result;
			}
		}
		return false;
	}
}
