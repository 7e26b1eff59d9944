/*
 * Adds a subnet mask check to the IP address path. The entry is first normalized by
 * IPAddressItemPropertyDescriptor, and then this isValidValue runs from
 * DeviceItemPropertyDescriptor.setPropertyValue.
 */
package com.dravera.pas.device.model.custom.descriptor;

import com.dravera.pas.device.model.utils.IPAddressUtils;
import com.dravera.pas.device.model.device.Device;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Property descriptor of the subnet mask of a device: only masks whose bits are ones followed
 * by zeros are set.
 */
public class SubnetMaskItemPropertyDescriptor extends IPAddressItemPropertyDescriptor {

	public SubnetMaskItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags,
			Device device) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags, device);
	}

	@Override
	protected boolean isValidValue(Object value) {
		// The data type check runs first, and null passes both checks. Any other value is treated
		// as a String when IPAddressUtils.isValidSubnetMask decides whether it is kept.
		return super.isValidValue(value) && (value == null || IPAddressUtils.isValidSubnetMask((String) value));
	}
}
