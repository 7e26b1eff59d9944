/*
 * Wraps an EMF item property source so that each descriptor it hands to the properties view is a
 * PlatformPropertyDescriptor, built from the wrapped object and the item descriptor, in place of
 * the default descriptor type.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.custom.properties;

import com.dravera.pas.platform.model.property.descriptors.PlatformPropertyDescriptor;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class PlatformPropertySource extends PropertySource {

	public PlatformPropertySource(Object object,
	        IItemPropertySource itemPropertySource) {
		super(object, itemPropertySource);
	}

	@Override
	protected IPropertyDescriptor createPropertyDescriptor(
	        IItemPropertyDescriptor itemPropertyDescriptor) {
		// The base class calls this once per item descriptor, and object is the one passed to the
		// constructor.
		return new PlatformPropertyDescriptor(object, itemPropertyDescriptor);
	}
}
