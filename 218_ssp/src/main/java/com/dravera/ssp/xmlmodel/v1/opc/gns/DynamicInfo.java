package com.dravera.ssp.xmlmodel.v1.opc.gns;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the browse and access ranges of a namespace node, plus the fsst attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DynamicInfo", propOrder = { "browseRange", "accessRange" })
public class DynamicInfo {

	// Both ranges are required in the schema, but the setters accept null. A null range is then
	// simply not written.
	@XmlElement(name = "BrowseRange", required = true)
	protected RangeInfo browseRange;
	@XmlElement(name = "AccessRange", required = true)
	protected RangeInfo accessRange;
	// fsst is written as an XML attribute, not an element, so it is not part of propOrder.
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;

	/**
	 * Gets the value of the browseRange property.
	 * 
	 * @return possible object is {@link RangeInfo }
	 * 
	 */
	public RangeInfo getBrowseRange() {
		return browseRange;
	}

	/**
	 * Sets the value of the browseRange property.
	 * 
	 * @param value allowed object is {@link RangeInfo }
	 * 
	 */
	public void setBrowseRange(RangeInfo value) {
		this.browseRange = value;
	}

	/**
	 * Gets the value of the accessRange property.
	 * 
	 * @return possible object is {@link RangeInfo }
	 * 
	 */
	public RangeInfo getAccessRange() {
		return accessRange;
	}

	/**
	 * Sets the value of the accessRange property.
	 * 
	 * @param value allowed object is {@link RangeInfo }
	 * 
	 */
	public void setAccessRange(RangeInfo value) {
		this.accessRange = value;
	}

	/**
	 * Gets the value of the fsst property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Sets the value of the fsst property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}

}
