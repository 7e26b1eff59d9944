/*
 * Gives the deployment restriction property of a library element a type of its own, adding nothing
 * to ItemPropertyDescriptor but that type.
 */
package com.dravera.pas.librarymanagement.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

/**
 * The property descriptor of the deployment restriction of a library element; its own type, so that the library views can tell it from the
 * other properties of the element.
 */
public class DeploymentRestrictionPropertyDescriptor extends ItemPropertyDescriptor {

	/**
	 * Hands all eleven arguments to the superclass constructor as they are; labels, category,
	 * filter flags and editability all come from the caller.
	 */
	public DeploymentRestrictionPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator, String displayName,
			String description, EStructuralFeature feature, boolean isSettable, boolean multiLine, boolean sortChoices,
			Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine, sortChoices,
				staticImage, category, filterFlags);
	}
}
