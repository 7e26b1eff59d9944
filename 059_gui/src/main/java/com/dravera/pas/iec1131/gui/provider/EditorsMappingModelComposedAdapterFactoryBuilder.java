/*
 * Process-wide holder of one ComposedAdapterFactory that wraps a single
 * ProgItemProviderAdapterFactory. getSingleton creates the builder on its first call, and
 * getComposedAdapterFactory creates the factory on its first call. From then on, every caller gets
 * the same factory instance.
 */
package com.dravera.pas.iec1131.gui.provider;

import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

/**
 * Singleton creating the composed adapter factory of the IEC 1131 editors' model item providers,
 * as the mapping trees show the programs and their variables.
 */
public class EditorsMappingModelComposedAdapterFactoryBuilder {

	private static EditorsMappingModelComposedAdapterFactoryBuilder builder;

	private ComposedAdapterFactory factory;

	private EditorsMappingModelComposedAdapterFactoryBuilder() {
	}

	public static EditorsMappingModelComposedAdapterFactoryBuilder getSingleton() {
		if (builder == null) {
			builder = new EditorsMappingModelComposedAdapterFactoryBuilder();
		}
		return builder;
	}

	public ComposedAdapterFactory getComposedAdapterFactory() {
		// The factory is built on the first request and kept; later calls return the same
		// instance, so its adapters are shared by every caller.
		if (factory == null) {
			List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
			factories.add(new ProgItemProviderAdapterFactory());
			factory = new ComposedAdapterFactory(factories);
		}
		return factory;
	}
}
