/*
 * Fixes the column indices of the Modbus server range table, with index 0 reserved as an SWT
 * workaround column before range, start register, length and active.
 */
package com.dravera.pas.modbus.ui.viewer;

public abstract class ModbusServerTableColumns {

	// table columns index
	public static final int SWT_WORKAROUND_FIRST_COLUMN = 0;	// SWT workaround column

	public static final int RANGE_COLUMN = 1;
	public static final int START_REGISTER_COLUMN = 2;
	public static final int LENGTH_COLUMN = 3;
	public static final int ACTIVE_COLUMN = 4;

}
