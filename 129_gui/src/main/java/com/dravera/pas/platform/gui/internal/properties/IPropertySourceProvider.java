/*
 * Defines how to build a JFace property descriptor from an EMF item property descriptor for an
 * object, plus a check of whether an implementation can build one.
 */
package com.dravera.pas.platform.gui.internal.properties;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public interface IPropertySourceProvider {
	public IPropertyDescriptor createPropertyDescriptor(
			Object object, IItemPropertyDescriptor itemPropertyDescriptor);
	
	public boolean canCreatePropertyDescriptior(Object object, IItemPropertyDescriptor itemPropertyDescriptor);
}
