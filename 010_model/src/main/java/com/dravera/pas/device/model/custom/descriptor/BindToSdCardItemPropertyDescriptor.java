/*
 * Makes the bind to SD card flag editable only when the superclass allows it and the DDF service
 * reports that the device's product class supports the binding. Values that are set go through the
 * checks of DeviceItemPropertyDescriptor unchanged.
 */
package com.dravera.pas.device.model.custom.descriptor;

import com.dravera.pas.platform.online.logic.BindToSdUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.device.model.device.Device;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Property descriptor of the bind to SD card flag: it can only be set on devices that support
 * binding to an SD card.
 */
public class BindToSdCardItemPropertyDescriptor extends DeviceItemPropertyDescriptor {

	/**
	 * The device whose product class decides support. It is fixed at construction and is used
	 * instead of the object passed to canSetProperty.
	 */
	protected final Device device;

	public BindToSdCardItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags,
			Device device) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags);
		this.device = device;
	}

	@Override
	public boolean canSetProperty(Object object) {
		// The service is looked up on every call, before the superclass check runs.
		IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		return super.canSetProperty(object)
				&& BindToSdUtils.isDeviceSupportingBindToSD(ddfService, device.getProductClass());
	}
}
