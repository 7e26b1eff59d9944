/*
 * Adapts an IPasDevice to ISSPDevice by casting it to Device and wrapping it, and declares
 * ISSPDevice as its only adapter type. Every other request gets null.
 */
package com.dravera.pas.device.logic.factory;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.core.runtime.IAdapterFactory;

public class SSPDeviceAdapterFactory implements IAdapterFactory {


	@Override
	public Object getAdapter(Object adaptableObject, Class adapterType) {
		
		if(adapterType == ISSPDevice.class && adaptableObject instanceof IPasDevice)
		{
			// The wrapper constructor asserts the device's required fields.
			return new SSPDeviceWrapper((Device)adaptableObject);
		}
		return null;
	}

	@Override
	public Class[] getAdapterList() {
		Class[] r = new Class[1];
		r[0] = ISSPDevice.class ;
		return r;
	}
}
