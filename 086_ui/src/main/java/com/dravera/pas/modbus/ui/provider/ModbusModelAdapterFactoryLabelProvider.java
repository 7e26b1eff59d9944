/*
 * Label provider that takes the text and images of Modbus model objects from the composed adapter
 * factory of the shared ModbusAdapterFactoryBuilder singleton.
 */
package com.dravera.pas.modbus.ui.provider;

import com.dravera.pas.modbus.ui.ModbusAdapterFactoryBuilder;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

public class ModbusModelAdapterFactoryLabelProvider extends AdapterFactoryLabelProvider {
	
	/**
	 * Default constructor
	 */
	public ModbusModelAdapterFactoryLabelProvider() {
		super(ModbusAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}
}
