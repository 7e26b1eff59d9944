/*
 * Holds Modbus UI string constants: the editor ID that closeEditor matches, a millisecond unit
 * suffix and the file extension.
 */
package com.dravera.pas.modbus.ui.util;

public class IModbusGUIConstants {
	
    public static final String MODBUS_EDITOR_ID = "com.dravera.pas.modbus.ui.ModbusEditorID";
    public static final String UNITS_MILLI_SECONDS = " [ms]";
	
	/**
	 * The modbus file extension
	 */
	public static final String MODBUS_FILE_EXT = "modbusconfig";
}
