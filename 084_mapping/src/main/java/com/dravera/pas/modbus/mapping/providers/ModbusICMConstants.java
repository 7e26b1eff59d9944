package com.dravera.pas.modbus.mapping.providers;

/**
 * Simple class containing column widths to share between views which show modbus tables, e.g. the
 * ModbusICMSharedTableProvider.
 */
class ModbusICMConstants {
	/**
	 * Widths are indexed by position in the shared table, so they must follow the column order in
	 * getColSizes.
	 */
	static final int MODBUS_ICM_TYPE_COLUMN_WIDTH = 70;
	static final int MODBUS_ICM_REGISTER_COLUMN_WIDTH = 70;
	static final int MODBUS_ICM_CONNECTION_COLUMN_WIDTH = 170;
	static final int MODBUS_ICM_DEVICE_COLUMN_WIDTH = 100;
	static final int MODBUS_ICM_DATA_TYPE_COLUMN_WIDTH = 130;
}
