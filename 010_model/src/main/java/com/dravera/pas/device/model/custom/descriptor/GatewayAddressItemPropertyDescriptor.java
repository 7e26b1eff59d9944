/*
 * Adds nothing to IPAddressItemPropertyDescriptor. A gateway entry is normalized by that class and
 * then checked and compared by DeviceItemPropertyDescriptor like any other address.
 */
package com.dravera.pas.device.model.custom.descriptor;

import com.dravera.pas.device.model.device.Device;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Property descriptor of the gateway address of a device; "0.0.0.0" stands for no gateway.
 */
public class GatewayAddressItemPropertyDescriptor extends IPAddressItemPropertyDescriptor {

	public GatewayAddressItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags,
			Device device) {
		// The device is only passed on to the superclass, and this class never reads it itself.
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags, device);
	}
}
