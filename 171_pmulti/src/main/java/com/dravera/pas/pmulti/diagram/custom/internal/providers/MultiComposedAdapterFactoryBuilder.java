/*
 * Provides one shared builder and, through it, one ComposedAdapterFactory that is made on the
 * first request and reused afterwards. The composed factory asks its member factories in list
 * order. That puts the resource and multi model item providers ahead of the reflective one.
 */
package com.dravera.pas.pmulti.diagram.custom.internal.providers;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;

import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;

/**
 * The adapter factory the views of multi model objects show them with: resources, the multi
 * model's item providers, and the reflective item providers for any other object.
 */
public class MultiComposedAdapterFactoryBuilder {

	private static MultiComposedAdapterFactoryBuilder builder;
	private ComposedAdapterFactory factory;

	private MultiComposedAdapterFactoryBuilder() {
	}

	/**
	 * The builder is created lazily on the first call; later calls return the same instance.
	 */
	public static MultiComposedAdapterFactoryBuilder getSingleton() {
		if (builder == null) {
			builder = new MultiComposedAdapterFactoryBuilder();
		}
		return builder;
	}

	public ComposedAdapterFactory getComposedAdapterFactory() {
		if (factory == null) {
			List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
			factories.add(new ResourceItemProviderAdapterFactory());
			factories.add(new PmultiItemProviderAdapterFactory());
			// Last in the list, so it only serves objects that neither earlier factory supports.
			factories.add(new ReflectiveItemProviderAdapterFactory());
			factory = new ComposedAdapterFactory(factories);
		}
		return factory;
	}
}
