package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps a receive-packet configuration together with the mapping data. The nested element is
 * written first, as propOrder lists it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETRXSPDOCOMMUNICATIONCONFIGComplexType", propOrder = { "xsnetrxpacketcommunicationconfig", "u8NumberOfMappedBytes", "u16IndexInRxMappingWorkTable" })
public class XSNETRXSPDOCOMMUNICATIONCONFIGComplexType {

	// required only shapes the schema and the marshalling. The setter still accepts null, and the
	// element is then omitted on output.
	@XmlElement(name = "XSNETRXPACKETCOMMUNICATIONCONFIG", required = true)
	protected XSNETRXPACKETCOMMUNICATIONCONFIGComplexType xsnetrxpacketcommunicationconfig;
	// A short is used so that unsigned 8-bit values up to 255 fit. No bounds are enforced.
	protected short u8NumberOfMappedBytes;
	// An int holds unsigned 16-bit indices up to 65535, without a check.
	protected int u16IndexInRxMappingWorkTable;

	/**
	 * Gets the value of the xsnetrxpacketcommunicationconfig property.
	 * 
	 * @return possible object is {@link XSNETRXPACKETCOMMUNICATIONCONFIGComplexType }
	 * 
	 */
	public XSNETRXPACKETCOMMUNICATIONCONFIGComplexType getXSNETRXPACKETCOMMUNICATIONCONFIG() {
		return xsnetrxpacketcommunicationconfig;
	}

	/**
	 * Sets the value of the xsnetrxpacketcommunicationconfig property.
	 * 
	 * @param value allowed object is {@link XSNETRXPACKETCOMMUNICATIONCONFIGComplexType }
	 * 
	 */
	public void setXSNETRXPACKETCOMMUNICATIONCONFIG(XSNETRXPACKETCOMMUNICATIONCONFIGComplexType value) {
		this.xsnetrxpacketcommunicationconfig = value;
	}

	/**
	 * Gets the value of the u8NumberOfMappedBytes property.
	 * 
	 */
	public short getU8NumberOfMappedBytes() {
		return u8NumberOfMappedBytes;
	}

	/**
	 * Sets the value of the u8NumberOfMappedBytes property.
	 * 
	 */
	public void setU8NumberOfMappedBytes(short value) {
		this.u8NumberOfMappedBytes = value;
	}

	/**
	 * Gets the value of the u16IndexInRxMappingWorkTable property.
	 * 
	 */
	public int getU16IndexInRxMappingWorkTable() {
		return u16IndexInRxMappingWorkTable;
	}

	/**
	 * Sets the value of the u16IndexInRxMappingWorkTable property.
	 * 
	 */
	public void setU16IndexInRxMappingWorkTable(int value) {
		this.u16IndexInRxMappingWorkTable = value;
	}

}
