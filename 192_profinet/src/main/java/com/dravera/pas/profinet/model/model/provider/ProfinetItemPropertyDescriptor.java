/*
 * A subclass of EMF's ItemPropertyDescriptor that adds no behaviour of its own. It gives the
 * PROFINET property descriptors a common type to extend.
 */
package com.dravera.pas.profinet.model.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/**
 * Property descriptor of the features of PROFINET modules in the property sheet.
 */
public class ProfinetItemPropertyDescriptor extends ItemPropertyDescriptor {

	public ProfinetItemPropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName,
			String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices,
			Object staticImage, String category, String[] filterFlags) {
		// All eleven arguments are passed unchanged to the EMF constructor with the same parameter
		// list, filter flags included.
		super(adapterFactory, resourceLocator, displayName, description, feature,
				isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}
}
