/*
 * Lazily creates one shared builder and, on the first request, one composed adapter factory that
 * wraps only the Modbus item provider factory.
 */
package com.dravera.pas.modbus.ui;

import com.dravera.pas.modbus.model.provider.ModbusItemProviderAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;

public class ModbusAdapterFactoryBuilder {
	private static ModbusAdapterFactoryBuilder builder;

	private ComposedAdapterFactory factory;

	public static ModbusAdapterFactoryBuilder getSingleton() {
		if (builder == null) {
			builder = new ModbusAdapterFactoryBuilder();
		}
		return builder;
	}

	public ComposedAdapterFactory getComposedAdapterFactory() {
		// The factory is built only once; every later caller receives this same instance.
		if (factory == null) {
			List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
			factories.add(new ModbusItemProviderAdapterFactory());
			factory = new ComposedAdapterFactory(factories);
		}
		return factory;
	}

}
