/*
 * Rewrites a typed address with IPAddressUtils.normalizeIP and hands it to
 * DeviceItemPropertyDescriptor. The validity check and the comparison with the current value
 * therefore both see the normalized form. The gateway and subnet mask subclasses reuse this path.
 */
package com.dravera.pas.device.model.custom.descriptor;

import com.dravera.pas.device.model.utils.IPAddressUtils;
import com.dravera.pas.device.model.device.Device;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Property descriptor of the IP address of a device. The entered address is normalized (no
 * leading zeros, e.g. "192.168.001.010" becomes "192.168.1.10") before it is checked and set.
 */
public class IPAddressItemPropertyDescriptor extends DeviceItemPropertyDescriptor {

	protected final Device device;

	public IPAddressItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags,
			Device device) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags);
		this.device = device;
	}

	@Override
	public void setPropertyValue(Object object, Object value) {
		super.setPropertyValue(object, value instanceof String ? IPAddressUtils.normalizeIP((String) value) : value);
	}
}
