/*
 * Wraps a ModbusConfiguration as editor input and makes sure the configuration's controller
 * carries a ModbusServerTableListener. The constructor always installs a new listener and replaces
 * any that is already present. setModbusConfiguration installs one only when the controller has
 * none, so a listener already attached to a swapped-in configuration is kept.
 */
package com.dravera.pas.modbus.ui.editors;

import com.dravera.pas.modbus.logic.listener.ModbusServerTableListener;
import com.dravera.pas.modbus.model.ModbusConfiguration;

public class ModbusFormEditorInput extends FormEditorInput
{
	private ModbusConfiguration configurationForEditor;
	
	public ModbusFormEditorInput(String name,ModbusConfiguration configurationForEditor)
	{
		super(name);
		// The next line dereferences the configuration, so a null configuration throws here.
		this.configurationForEditor = configurationForEditor;
		//create a new modbus server table listener
		this.configurationForEditor.getModbusController().setListener(new ModbusServerTableListener());
	}
	
	public ModbusConfiguration getModbusConfigurationForEditor()
	{
		return configurationForEditor;
	}

	public void setModbusConfiguration(ModbusConfiguration modbusConfig)
	{
		this.configurationForEditor = modbusConfig;
		
		//set a server table listener if none is present yet
		if(configurationForEditor.getModbusController().getListener()==null)
		{
			configurationForEditor.getModbusController().setListener(new ModbusServerTableListener());
		}
	}
}
