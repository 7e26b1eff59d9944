/*
 * Base tree label provider for Modbus model objects, backed by the composed adapter factory of the
 * shared ModbusAdapterFactoryBuilder singleton; the navigator and mapping variants extend it.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.modbus.ui.ModbusAdapterFactoryBuilder;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

public class ModbusTreeAdapterFactoryLabelProvider extends AdapterFactoryLabelProvider {

	/**
	 * Default constructor
	 */
	public ModbusTreeAdapterFactoryLabelProvider() {
		super(ModbusAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}
}
