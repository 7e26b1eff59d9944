package com.dravera.pas.profibus.mapping;

import com.dravera.pas.profibus.model.provider.ProfibusItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

/**
 * bulks up a {@link ComposedAdapterFactory} for Providers registered in the
 * model.
 */
public class ProfibusMappingModelComposedAdapterFactoryBuilder {

	/** singleton field */
	private static ProfibusMappingModelComposedAdapterFactoryBuilder builder;

	/** package factory object */
	private ComposedAdapterFactory factory;

	/**
	 * Returns a singleton object.
	 * 
	 * @return ProfibusMappingModelComposedAdapterFactoryBuilder
	 */
	public static ProfibusMappingModelComposedAdapterFactoryBuilder getSingleton() {
		// Lazy and unsynchronized, so two threads racing here on first use could each create a
		// builder.
		if (builder == null) {
			builder = new ProfibusMappingModelComposedAdapterFactoryBuilder();
		}
		return builder;
	}

	/**
	 * Creates a composed adapter factory with all ProviderAdapterFactories that
	 * are used by the profibus mapping
	 * 
	 * @return ComposedAdapterFactory
	 */
	public ComposedAdapterFactory getComposedAdapterFactory() {
		// Built once and cached, so every caller shares the same composed factory and its
		// adapters.
		if (factory == null) {
			List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
			// Configuration
			factories.add(new ProfibusItemProviderAdapterFactory());

			// The composed factory takes over the list; new model providers must be added to it
			// before this line.
			factory = new ComposedAdapterFactory(factories);
		}
		return factory;
	}

}
