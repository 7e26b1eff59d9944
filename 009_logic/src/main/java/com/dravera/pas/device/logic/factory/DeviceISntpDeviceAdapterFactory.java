/*
 * Adapts any Device to ISntpDevice by wrapping it, with no capability check; other objects or
 * adapter types get null, and each call creates a new wrapper.
 */
package com.dravera.pas.device.logic.factory;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;

import org.eclipse.core.runtime.IAdapterFactory;

public class DeviceISntpDeviceAdapterFactory implements IAdapterFactory{

	@Override
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		
		if(adapterType == ISntpDevice.class && adaptableObject instanceof Device)
			return new SntpDeviceWrapper((Device)adaptableObject);
		return null;
	}

	@Override
	public Class[] getAdapterList() {
		return null;
	}

}
