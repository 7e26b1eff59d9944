/*
 * Gives labels and images for the compared models from a composed adapter factory, built fresh for
 * each instance from the global registry of item provider factory descriptors.
 */
package com.dravera.pas.device.gui.compare.provider;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

/**
 * The labels and images of the compared models, from the item providers registered for their
 * packages.
 */
public class DeviceAdapterFactoryLabelProvider extends AdapterFactoryLabelProvider {

	public DeviceAdapterFactoryLabelProvider() {
		super(new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE));
	}
}
