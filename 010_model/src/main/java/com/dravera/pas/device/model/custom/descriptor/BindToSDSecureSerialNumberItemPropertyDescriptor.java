/*
 * Limits when the secure serial number of the SD card binding can be edited. The value still gets
 * the trimming and validity checks of DeviceTextPropertyDescriptor.
 */
package com.dravera.pas.device.model.custom.descriptor;

import com.dravera.pas.device.model.device.Device;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Property descriptor of the serial number of the SD card a device is bound to: it can only be
 * set while the device is bound to an SD card, and only to a valid secure serial number.
 */
public class BindToSDSecureSerialNumberItemPropertyDescriptor extends DeviceTextPropertyDescriptor {

	public BindToSDSecureSerialNumberItemPropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices, Object staticImage, String category,
			String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags);
	}

	@Override
	public boolean canSetProperty(Object object) {
		// All three conditions must hold: the superclass allows setting, the object is a Device,
		// and its bind flag is on. The flag is read from the object on each call, so clearing it
		// makes the field read-only at once.
		return super.canSetProperty(object) && object instanceof Device && ((Device) object).isBindToSdCard();
	}
}
