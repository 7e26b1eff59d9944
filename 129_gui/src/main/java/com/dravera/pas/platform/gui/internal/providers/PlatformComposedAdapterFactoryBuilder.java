/*
 * Lazily creates one shared builder and, on first request, one ComposedAdapterFactory that joins
 * the resource, framework and PAS project item provider factories; every later call returns that
 * same factory instance.
 */
package com.dravera.pas.platform.gui.internal.providers;

import com.dravera.pas.platform.logic.pasproject.provider.PasProjectItemProviderAdapterFactory;
import com.dravera.pas.platform.model.provider.FrameworkItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;

/**
 * Singleton creating the composed adapter factory of the platform item providers.
 */
public class PlatformComposedAdapterFactoryBuilder {
	
	private static PlatformComposedAdapterFactoryBuilder builder;

	private ComposedAdapterFactory factory;

	private PlatformComposedAdapterFactoryBuilder() {
	}

	public static PlatformComposedAdapterFactoryBuilder getSingleton() {
		if (builder == null) {
			builder = new PlatformComposedAdapterFactoryBuilder();
		}

		return builder;
	}

	public ComposedAdapterFactory getComposedAdapterFactory() {
		if (factory == null) {
			List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
			// ComposedAdapterFactory consults its delegates in list order, so the resource factory
			// is asked first, then the framework factory, then the PAS project factory.
			factories.add(new ResourceItemProviderAdapterFactory());
			factories.add(new FrameworkItemProviderAdapterFactory());
			factories.add(new PasProjectItemProviderAdapterFactory());

			factory = new ComposedAdapterFactory(factories);
		}
		return factory;
	}
}
