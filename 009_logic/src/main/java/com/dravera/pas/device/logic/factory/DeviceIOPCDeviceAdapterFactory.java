/*
 * Adapts a Device to IOPCDevice only when the DDF service reports the OPC server capability for
 * the device's order number and release cycle number. Every other request gets null, which the
 * Eclipse adapter mechanism treats as no adapter.
 */
package com.dravera.pas.device.logic.factory;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdapterFactory;

public class DeviceIOPCDeviceAdapterFactory implements IAdapterFactory{

	@Override
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		if(adapterType == IOPCDevice.class && adaptableObject instanceof Device)
		{
			Device device = (Device)adaptableObject;
			IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());			
			// Fails with an Eclipse assertion error when the DDF service is not registered, before
			// any capability lookup happens.
			Assert.isNotNull(ddfService);
			if( ddfService.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.OPCSERVER_CAPABILITY) )
			{
				return new OPCDeviceWrapper((Device)adaptableObject);
			}
		}
		return null;
	}

	@Override
	public Class[] getAdapterList() {
		
		return null;
	}
}
