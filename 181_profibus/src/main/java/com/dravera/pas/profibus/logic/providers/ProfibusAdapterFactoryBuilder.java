/*
 * A single shared builder hands out one ComposedAdapterFactory whose only delegate is the PROFIBUS
 * item provider adapter factory. The content and label providers both reach it through
 * getSingleton and getComposedAdapterFactory, so they use the same item provider instances.
 * Neither the builder nor the factory is ever released or rebuilt.
 */
package com.dravera.pas.profibus.logic.providers;

import com.dravera.pas.profibus.model.provider.ProfibusItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

public class ProfibusAdapterFactoryBuilder {
	private static ProfibusAdapterFactoryBuilder builder;
	/**
	 * Null until the first getComposedAdapterFactory call. Like the builder, it is created without
	 * synchronization.
	 */
	private ComposedAdapterFactory factory;
	
	/**
	 * Lazy and unsynchronized, so concurrent first calls may each create a builder.
	 */
	public static ProfibusAdapterFactoryBuilder getSingleton() {
		if(builder == null) {
			builder = new ProfibusAdapterFactoryBuilder();
		}
		return builder;
	}
	
	/**
	 * Built once on first call; later calls return the same composed factory, so content and label
	 * providers share one set of item providers.
	 */
	public ComposedAdapterFactory getComposedAdapterFactory() {
		if(factory == null) {
			List<AdapterFactory> factories = new ArrayList<>();
			factories.add(new ProfibusItemProviderAdapterFactory());
			factory = new ComposedAdapterFactory(factories);
		}
		return factory;
	}
}
