/*
 * Gathers the widths and header texts for the four Profibus columns of the connection view; the
 * header texts are copied from Messages when this class is initialized.
 */
package com.dravera.pas.profibus.mapping.providers;

import com.dravera.pas.profibus.mapping.internal.resources.Messages;

public class ProfibusICMConstants {


	public static final int PROFIBUS_ICM_TYPE_COLUMN_WIDTH = 70;

	public static final int PROFIBUS_ICM_MODULE_COLUMN_WIDTH = 70;

	public static final int PROFIBUS_ICM_CONTAINERID_COLUMN_WIDTH = 170;

	public static final int PROFIBUS_ICM_DEVICE_COLUMN_WIDTH = 100;

	/**
	 * These fields are not final, and they copy the references once, so later reassignment of a
	 * Messages field does not show up here.
	 */
	public static String CONNECTION_VIEW_DEVICE_COLUMN_NAME = Messages.CONNECTION_VIEW_DEVICE_COLUMN_NAME;

	public static String CONNECTION_VIEW_CONTAINERID_COLUMN_NAME = Messages.CONNECTION_VIEW_CONTAINERID_COLUMN_NAME;

	public static String CONNECTION_VIEW_MODULE_COLUMN_NAME = Messages.CONNECTION_VIEW_MODULE_COLUMN_NAME;

	public static String CONNECTION_VIEW_TYPE_COLUMN_NAME = Messages.CONNECTION_VIEW_TYPE_COLUMN_NAME;

	
	
	
}
