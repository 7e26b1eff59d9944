/*
 * Normalizes free text before DeviceItemPropertyDescriptor validates it and compares it with the
 * stored value. Because of this, adding only surrounding blanks to a text is not a change.
 */
package com.dravera.pas.device.model.custom.descriptor;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Property descriptor of the free texts of a device (device text, location, comment). The text
 * is stored without leading and trailing blanks; a blank text clears the feature.
 */
public class DeviceTextPropertyDescriptor extends DeviceItemPropertyDescriptor {

	public DeviceTextPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine,
				sortChoices, staticImage, category, filterFlags);
	}

	@Override
	public void setPropertyValue(Object object, Object value) {
		Object text = value;
		// For example, "  Hall 3 " is stored as "Hall 3", and "   " becomes null. Null always
		// passes validation, and if the feature is already null it is dropped as unchanged.
		// Non-string values pass through as they are.
		if (value instanceof String) {
			String trimmed = ((String) value).trim();
			text = trimmed.isEmpty() ? null : trimmed;
		}
		super.setPropertyValue(object, text);
	}
}
