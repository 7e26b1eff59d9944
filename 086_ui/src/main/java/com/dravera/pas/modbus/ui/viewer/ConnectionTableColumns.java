/*
 * Fixes the column indices and pixel widths of the Modbus connection table; column 0 is reserved
 * as an SWT workaround column, so data columns start at index 1.
 */
package com.dravera.pas.modbus.ui.viewer;

public abstract class ConnectionTableColumns {
	
	// table columns index
	public static final int SWT_WORKAROUND_FIRST_COLUMN = 0;	// SWT workaround column
	public static final int PROTOCOL_NAME_COLUMN = 1;
	public static final int CONNECTION_NAME_COLUMN = 2;
	public static final int CONNECTION_TYPE_COLUMN = 3;
	public static final int CONNECTION_DIRECTION_COLUMN = 4;
	public static final int PARTNER_IP_ADDRESS_COLUMN = 5;
	public static final int PARTNER_PORT_COLUMN = 6;
	
	// default column width
	private static final int DEFAULT_TABLE_COLUMN_WIDTH = 130;
	
	// table columns width
	public static final int PROTOCOL_NAME_COLUMN_WIDTH = DEFAULT_TABLE_COLUMN_WIDTH;
	public static final int CONNECTION_DIRECTION_COLUMN_WIDTH = DEFAULT_TABLE_COLUMN_WIDTH;
	public static final int CONNECTION_NAME_COLUMN_WIDTH = DEFAULT_TABLE_COLUMN_WIDTH;
	/**
	 * The type and IP address columns are narrower than the 130-pixel default, which the other
	 * data columns share.
	 */
	public static final int CONNECTION_TYPE_COLUMN_WIDTH = 100;
	public static final int PARTNER_IP_ADDRESS_COLUMN_WIDTH = 120;
	public static final int PARTNER_PORT_COLUMN_WIDTH = DEFAULT_TABLE_COLUMN_WIDTH;
}
