package com.dravera.pas.modbus.logic.commands.validation;

/**
 * Model class which holds marker constants.
 */
public class MarkerAttributes {

	/**
	 * constant for the Connection marker attribute
	 */
	public static final String CONNECTION_ID = "CONNECTION_ID"; //$NON-NLS-1$
	/**
	 * constant for EDITOR_CLASS_NAME marker attribute
	 */
	public static final String EDITOR_CLASS_NAME = "EDITOR_CLASS_NAME"; //$NON-NLS-1$

	/**
	 * constant for MODBUS marker id
	 */
	public static final String MODBUS_MARKER_ID = "MODBUS"; //$NON-NLS-1$
	/**
	 * constant for ISSUE_ORIGIN attributed to pick up Markers on links.
	 * 
	 */
	public static final String ISSUE_ORIGIN = "ISSUE_ORIGIN"; //$NON-NLS-1$
	/**
	 * constant to attach source device to marker
	 */
	public static final String SOURCE_DEVICE = "SOURCE_DEVICE"; //$NON-NLS-1$

	/**
	 * constant for marker type of maximum connections exceeded errors
	 */
	public static final String MODBUS_MAX_CONNS_EXCEEDED_ERROR = "com.dravera.pas.modbus.ui.MaxConnectionsExceededMarker"; //$NON-NLS-1$
	/**
	 * constant for marker type of unsupported errors
	 */
	public static final String MODBUS_MARKER_UNSUPPORTED_ERROR = "MODBUS_UNSUPPORTED"; //$NON-NLS-1$
	/**
	 * constant for marker type of server cycle time errors
	 */
	public static final String MODBUS_MARKER_SERVER_CYCLE_TIME_ERROR = "com.dravera.pas.modbus.ui.ServerCycleTimeMarker"; //$NON-NLS-1$
	/**
	 * constant for marker type of not supported errors
	 */
	public static final String MODBUS_MARKER_NOT_SUPPORTED_ERROR = "com.dravera.pas.modbus.ui.ModbusRemoveMarker"; //$NON-NLS-1$
}
