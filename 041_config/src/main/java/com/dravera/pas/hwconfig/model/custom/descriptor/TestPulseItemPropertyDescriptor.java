/*
 * An EMF item property descriptor for a test pulse setting that differs from the plain descriptor
 * only in the fixed flags it hands to the super constructor.
 */
package com.dravera.pas.hwconfig.model.custom.descriptor;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/**
 * The property descriptor of an I/O point's test pulse setting; the compare shows such settings
 * in the PSSu system group.
 */
public class TestPulseItemPropertyDescriptor extends ItemPropertyDescriptor {

	public TestPulseItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature) {
		// In EMF's ItemPropertyDescriptor order these flags make the property settable,
		// single-line and with unsorted choices, shown with the generic value image, with no
		// category and no filter flags.
		super(adapterFactory, resourceLocator, displayName, description, feature, true, false, false,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE, null, null);
	}
}
