package com.dravera.pas.sspbuildsystem.logic.ddl.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Externalised text properties for the DDL Build system
 */
public class DdlProperties extends NLS {
	/**
	 * Bundle name for externalised DDL text strings
	 */
	public static final String BUNDLE_NAME = "com.dravera.pas.sspbuildsystem.logic.ddl.internal.ddl"; //$NON-NLS-1$
	//set up the property keys and external string binding
	static{
		//initialise the resource bundle 
		NLS.initializeMessages(BUNDLE_NAME, DdlProperties.class);
	}
	//SSP document header info area properties keys
	public static String DOCUMENT_ROOT_INFO_NAME;
	/**
	 * NLS fills these fields from the bundle keys with matching names when the class loads.
	 */
	public static String DOCUMENT_HEADER_BLOCK_INFO;
	public static String DOCUMENT_TYPE;
	public static String DOCUMENT_VERSION;
	public static String DOCUMENT_CONTENT_ROOT_INFO_NAME;
}
