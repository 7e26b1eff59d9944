/*
 * Pads a typed serial number with DeviceModelUtils.padSerialNumber and passes the result to
 * DeviceItemPropertyDescriptor. That class checks it against the device data type and skips it
 * when it equals the stored value.
 */
package com.dravera.pas.device.model.custom.descriptor;

import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.device.model.device.Device;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Property descriptor of the serial number of a device: the number is padded with leading zeros
 * to its full length before it is checked and set.
 */
public class SerialNumberItemPropertyDescriptor extends DeviceItemPropertyDescriptor {

	protected final Device device;

	public SerialNumberItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags,
			Device device) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags);
		this.device = device;
	}

	@Override
	public void setPropertyValue(Object object, Object value) {
		// Padding comes first, so an entry that pads to the stored number counts as unchanged, and
		// the checks always see the padded form. Null and non-string values are passed on as they
		// are.
		super.setPropertyValue(object, value instanceof String ? DeviceModelUtils.padSerialNumber((String) value) : value);
	}
}
