/*
 * Loads the texts used by the Modbus/TCP document builders (document types, header ids, root names
 * and the device application version) into static String fields through Eclipse NLS when the class
 * is first used.
 */
package com.dravera.pas.modbus.runtime.xmlDocumentBuilder;

import org.eclipse.osgi.util.NLS;

/**
 * Document types and header ids of the Modbus/TCP documents (I/O configuration, generic configuration, device
 * application).
 */
public class XmlDocumentBuilderMessages extends NLS {
	/**
	 * The base name is XmlDocumentBuilder, not this class's name, so the properties file must be
	 * XmlDocumentBuilder.properties in this package; renaming the class does not rename the file.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.modbus.runtime.xmlDocumentBuilder.XmlDocumentBuilder"; //$NON-NLS-1$

	/**
	 * The field names are the keys in that file, so renaming a field without renaming its key
	 * leaves the field unfilled.
	 */
	public static String ModbusTCPIOXmlDocumentBuilder_ModbusIODocumenttype;
	public static String RIOGenericDocumentType;
	public static String DeviceApplicationDocumentType;
	public static String DeviceApplicationDocumentRootInfoName;
	public static String DeviceApplicationHeaderBlockInfo;
	public static String DeviceApplicationDocumentVersion;
	public static String DeviceApplicationDocumentContentRootInfoName;

	static {
		// Runs once, when the class is loaded, before any field is read.
		NLS.initializeMessages(BUNDLE_NAME, XmlDocumentBuilderMessages.class);
	}

	private XmlDocumentBuilderMessages() {
	}
}
