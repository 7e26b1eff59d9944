package com.dravera.pas.hwconfig.mapping.ui.provider;

import com.dravera.pas.hwconfig.model.provider.HwconfigItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;

public class HwconfigModelComposedAdapterFactoryBuilder {

	// Singleton handling
	private static HwconfigModelComposedAdapterFactoryBuilder builder;

	/**
	 * Lazy creation without synchronization; concurrent first calls may each build a builder, so
	 * only one thread should reach this first.
	 */
	public static HwconfigModelComposedAdapterFactoryBuilder getSingleton() {
		if (builder == null)
			builder = new HwconfigModelComposedAdapterFactoryBuilder();
		return builder;
	}

	// Caching
	private ComposedAdapterFactory factory;

	/**
	 * Create as necessary and return an adapter factory that includes both the
	 * hwconfig item provider adapter factory and the resource item provider
	 * adapter factory.
	 * 
	 * @return the cached composed adapter factory
	 */
	public ComposedAdapterFactory getComposedAdapterFactory() {
		// Built once per builder and cached, so every caller receives the same factory instance.
		if (factory == null) {
			List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
			// Order matters: the composed factory asks these in list order, so hwconfig items are
			// adapted before the generic resource provider.
			factories.add(new HwconfigItemProviderAdapterFactory());
			factories.add(new ResourceItemProviderAdapterFactory());
			factory = new ComposedAdapterFactory(factories);
		}
		return factory;
	}

}
