package com.dravera.pas.sspbuildsystem.document.devicemd5.internal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.dravera.pas.sspbuildsystem.document.devicemd5.internal package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * This name and namespace form the root element of the file, and must match what was written
	 * earlier for files to be read back.
	 */
	private final static QName _DeviceContentMD5_QNAME = new QName("http://www.example.org/DocumentConverterMap",
			"DeviceContentMD5");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * com.dravera.pas.sspbuildsystem.document.devicemd5.internal
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link DeviceContentMD5List }
	 * 
	 */
	public DeviceContentMD5List createDeviceContentMD5List() {
		return new DeviceContentMD5List();
	}

	/**
	 * Create an instance of {@link DeviceContentMD5Entry }
	 * 
	 */
	public DeviceContentMD5Entry createDeviceContentMD5Entry() {
		return new DeviceContentMD5Entry();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link DeviceContentMD5List }{@code >}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.example.org/DocumentConverterMap", name = "DeviceContentMD5")
	public JAXBElement<DeviceContentMD5List> createDeviceContentMD5(DeviceContentMD5List value) {
		// The null scope marks a global element; wrapping is required because DeviceContentMD5List
		// has no XmlRootElement.
		return new JAXBElement<DeviceContentMD5List>(_DeviceContentMD5_QNAME, DeviceContentMD5List.class, null, value);
	}

}
