/*
 * Tree content for the Modbus mapping view, built on the shared composed adapter factory. Only
 * parent lookup differs: a ModbusConfiguration's parent is its device, and every other object is
 * left to the adapter factory.
 */
package com.dravera.pas.modbus.mapping.providers;

import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.ui.ModbusAdapterFactoryBuilder;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

public class ModbusMappingModelAdapterFactoryContentProvider extends AdapterFactoryContentProvider {
	
	public ModbusMappingModelAdapterFactoryContentProvider() {
		super(ModbusAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}
	
	@Override
	public Object getParent(Object object) {
		if (object instanceof ModbusConfiguration) {
			return ModbusModelUtils.getDevice((ModbusConfiguration) object);
		}
		return super.getParent(object);
	}
}
