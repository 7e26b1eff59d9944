package com.dravera.pas.sspbuildsystem.logic.databroker.internal;

import org.eclipse.osgi.util.NLS;

/**
 * Externalised text strings for this class
 */
public class DataBrokerProperties extends NLS {
	/**
	 * Bundle name for externalised data broker text strings
	 */
	public static final String BUNDLE_NAME = "com.dravera.pas.sspbuildsystem.logic.databroker.internal.databroker"; //$NON-NLS-1$
	//set up the property keys and external string binding
	static{
		//initialise the resource bundle 
		NLS.initializeMessages(BUNDLE_NAME, DataBrokerProperties.class);
	}
	//SSP document header info area properties keys
	public static String DOCUMENT_ROOT_INFO_NAME;
	/**
	 * Each field is filled by NLS from the bundle key of the same name when the class loads; a
	 * field whose key is missing from the bundle gets no usable value.
	 */
	public static String DOCUMENT_HEADER_BLOCK_INFO;
	public static String DOCUMENT_TYPE;
	public static String DOCUMENT_VERSION;
	public static String DOCUMENT_CONTENT_ROOT_INFO_NAME;
}
