/*
 * Exposes five strings from a properties bundle as static fields, which are filled once when the
 * class is first loaded.
 */
package com.dravera.pas.profibus.runtime.buildprovider;

import org.eclipse.osgi.util.NLS;

/**
 * Each public static String field is filled by NLS from the bundle on class load; a field name
 * must match a key in that bundle exactly.
 */
public class XmlDocumentBuilderMessages extends NLS {
	/**
	 * Base name of the properties bundle, resolved relative to this package.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.profibus.runtime.buildprovider.XmlDocumentBuilder";

	/**
	 * Only static message fields are used, so no instances are created.
	 */
	private XmlDocumentBuilderMessages() {
	}

	/**
	 * NLS fills a field whose key is missing with a warning text instead of throwing, so a
	 * misspelled field name shows up only in the output.
	 */
	public static String DeviceApplicationDocumentType;
	public static String DeviceApplicationDocumentRootInfoName;
	public static String DeviceApplicationHeaderBlockInfo;
	public static String DeviceApplicationDocumentVersion;
	public static String DeviceApplicationDocumentContentRootInfoName;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, XmlDocumentBuilderMessages.class);
	}
}
