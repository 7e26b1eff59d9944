package com.dravera.pas.sspbuildsystem.document.devicemd5.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DeviceContentMD5Entry complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="DeviceContentMD5Entry">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="devicename" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="md5" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="md5filename" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeviceContentMD5Entry")
public class DeviceContentMD5Entry {

	/**
	 * With field access, each annotated field becomes an XML attribute; the Java field name is
	 * used as the attribute name unless name is given.
	 */
	@XmlAttribute
	protected String devicename;
	@XmlAttribute
	protected String md5;
	/**
	 * Named explicitly so the attribute reads md5filename rather than md5Filename; existing files
	 * rely on that spelling.
	 */
	@XmlAttribute(name = "md5filename")
	protected String md5Filename;

	/**
	 * Gets the value of the devicename property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDevicename() {
		// May be null when the attribute is missing from the file; findEntry would then throw on
		// equals.
		return devicename;
	}

	/**
	 * Sets the value of the devicename property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDevicename(String value) {
		devicename = value;
	}

	/**
	 * Gets the value of the md5 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMd5() {
		return md5;
	}

	/**
	 * Sets the value of the md5 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMd5(String value) {
		md5 = value;
	}

	/**
	 * Gets the value of the md5Filename property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMd5Filename() {
		return md5Filename;
	}

	/**
	 * Sets the value of the md5Filename property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMd5Filename(String value) {
		md5Filename = value;
	}

}
