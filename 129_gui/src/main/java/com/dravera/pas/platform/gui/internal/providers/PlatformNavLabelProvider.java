/*
 * Supplies the texts and images of the project view by handing each element to the item providers
 * of the composed adapter factory held by the platform's singleton builder.
 */
package com.dravera.pas.platform.gui.internal.providers;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

/**
 * Labels of the project view: those of the item providers of the platform's composed adapter
 * factory, which also gives the view its content ({@link PlatformNavContentProvider}).
 */
public class PlatformNavLabelProvider extends AdapterFactoryLabelProvider {

	public PlatformNavLabelProvider() {
		super(PlatformComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}
}
