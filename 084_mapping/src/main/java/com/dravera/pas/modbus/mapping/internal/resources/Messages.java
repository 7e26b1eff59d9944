/*
 * Holds localized text for the Modbus mapping views. The static initializer has NLS fill each
 * public static String field from the properties bundle named by BUNDLE_NAME, matching bundle keys
 * to field names.
 */
package com.dravera.pas.modbus.mapping.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.mapping.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * Field names must match the bundle keys exactly, because NLS binds values by name.
	 */
	public static String CONNECTION_VIEW_DEVICE_COLUMN_NAME;
	public static String CONNECTION_VIEW_CONNECTION_COLUMN_NAME;
	public static String CONNECTION_VIEW_REGISTER_COLUMN_NAME;
	public static String CONNECTION_VIEW_TYPE_COLUMN_NAME;
	public static String CONNECTION_VIEW_DATA_TYPE_COLUMN_NAME;
	public static String MODBUS_SERVER_TABLE_TREE_NODE_TEXT;
	public static String CLIENT_CONNECTIONS_TREE_NODE_TEXT;
	public static String DIRECTION_SEND;
	public static String DIRECTION_RECEIVE;
	public static String MAPPING_VIEW_TREE_RAW;
	public static String MAPPING_VIEW_TREE_TCP_CLIENT;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
