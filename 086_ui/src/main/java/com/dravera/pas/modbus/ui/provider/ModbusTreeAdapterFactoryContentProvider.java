/*
 * Tree content provider that takes the children of Modbus model objects from the composed adapter
 * factory of the shared ModbusAdapterFactoryBuilder singleton.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.modbus.ui.ModbusAdapterFactoryBuilder;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

public class ModbusTreeAdapterFactoryContentProvider extends AdapterFactoryContentProvider {

	/**
	 * Default constructor
	 */
	public ModbusTreeAdapterFactoryContentProvider() {
		super(ModbusAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}
}
