package com.dravera.pas.sspbuildsystem.document.devicemd5.internal;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DeviceContentMD5List complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="DeviceContentMD5List">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DeviceContentMD5Entry" 
 *            type="{http://www.example.org/DocumentConverterMap}DeviceContentMD5Entry"
 *            maxOccurs="unbounded" minOccurs="0" />
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeviceContentMD5List", propOrder = { "deviceContentMD5Entry" })
public class DeviceContentMD5List {

	// Each list item is written as a repeated DeviceContentMD5Entry element with no wrapper; an
	// empty list writes no elements.
	@XmlElement(name = "DeviceContentMD5Entry")
	protected List<DeviceContentMD5Entry> deviceContentMD5Entry;

	/**
	 * Gets the value of the deviceContentMD5Entry property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the deviceContentMD5Entry property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDeviceContentMD5Entry().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DeviceContentMD5Entry }
	 * 
	 * 
	 */
	public List<DeviceContentMD5Entry> getDeviceContentMD5Entry() {
		// Created lazily, because JAXB leaves the field null when the file has no entries; callers
		// may always add to the returned list.
		if (deviceContentMD5Entry == null) {
			deviceContentMD5Entry = new ArrayList<DeviceContentMD5Entry>();
		}
		return deviceContentMD5Entry;
	}

}
