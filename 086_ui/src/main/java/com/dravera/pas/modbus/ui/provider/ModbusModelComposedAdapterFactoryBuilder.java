package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.modbus.model.provider.ModbusItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

/**
 * This class creates and caches a composed adapter factory containing the adapter factories for the modbus model
 * item providers.
 */
public class ModbusModelComposedAdapterFactoryBuilder {

	/** The builder. */
	private static ModbusModelComposedAdapterFactoryBuilder builder;

	/** The factory. */
	private ComposedAdapterFactory factory;

	/**
	 * Gets the singleton instance.
	 * 
	 * @return the singleton instance
	 */
	public static ModbusModelComposedAdapterFactoryBuilder getSingleton() {
		// Lazy creation without synchronization; callers are expected to use this from a single
		// thread, otherwise two instances could be created.
		if (builder == null) {
			builder = new ModbusModelComposedAdapterFactoryBuilder();
		}
		return builder;

	}

	/**
	 * Gets the composed adapter factory.
	 * 
	 * @return the composed adapter factory
	 */
	public ComposedAdapterFactory getComposedAdapterFactory() {
		// The composed factory is built once and cached, so every caller shares the same item
		// provider adapters for the modbus model.
		if (factory == null) {
			List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
			factories.add(new ModbusItemProviderAdapterFactory());
			factory = new ComposedAdapterFactory(factories);
		}
		return factory;
	}

}
