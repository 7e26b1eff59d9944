/*
 * Labels and icons for tree elements come from EMF item providers found through one adapter
 * factory shared by all instances.
 */
package com.dravera.pas.platform.gui.references.provider;

import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

public class ReferencesTreeLabelProvider extends AdapterFactoryLabelProvider 
{
	private static ComposedAdapterFactory factory = null;
	/**
	 * Built once at class load from the global registry.
	 */
	static 
	{
		if (factory == null) 
		{
			factory = new ComposedAdapterFactory(EMFEditPlugin.getComposedAdapterFactoryDescriptorRegistry());
		}
	}

	public ReferencesTreeLabelProvider() 
	{
		super(factory);
	}
}
