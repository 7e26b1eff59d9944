/*
 * String keys for attributes set on Modbus problem markers, plus the marker identifier "MODBUS".
 */
package com.dravera.pas.modbus.ui.internal.resources;

public class MarkerAttributes
{	
		
	public static final String CONNECTION_ID = "CONNECTION_ID"; //$NON-NLS-1$
	public static final String EDITOR_CLASS_NAME = "EDITOR_CLASS_NAME"; //$NON-NLS-1$
	public static final String MODBUS_MARKER_ID = "MODBUS"; //$NON-NLS-1$
	public static final String ISSUE_ORIGIN = "ISSUE_ORIGIN"; //$NON-NLS-1$
	public static final String SOURCE_DEVICE = "SOURCE_DEVICE"; //$NON-NLS-1$
}
