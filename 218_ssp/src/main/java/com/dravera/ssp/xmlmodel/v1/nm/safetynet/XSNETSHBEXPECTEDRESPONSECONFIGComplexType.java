package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Pairs a receive-packet configuration with a maximum delay. The same nested type is used here
 * under the element name RxPacketConfig.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETSHBEXPECTEDRESPONSECONFIGComplexType", propOrder = { "rxPacketConfig", "u32MaximumDelay" })
public class XSNETSHBEXPECTEDRESPONSECONFIGComplexType {

	// May be null when the object is built in code. The element is then omitted, even though it is
	// marked required.
	@XmlElement(name = "RxPacketConfig", required = true)
	protected XSNETRXPACKETCOMMUNICATIONCONFIGComplexType rxPacketConfig;
	// A long covers the unsigned 32-bit range, for example 4294967295.
	protected long u32MaximumDelay;

	/**
	 * Gets the value of the rxPacketConfig property.
	 * 
	 * @return possible object is {@link XSNETRXPACKETCOMMUNICATIONCONFIGComplexType }
	 * 
	 */
	public XSNETRXPACKETCOMMUNICATIONCONFIGComplexType getRxPacketConfig() {
		return rxPacketConfig;
	}

	/**
	 * Sets the value of the rxPacketConfig property.
	 * 
	 * @param value allowed object is {@link XSNETRXPACKETCOMMUNICATIONCONFIGComplexType }
	 * 
	 */
	public void setRxPacketConfig(XSNETRXPACKETCOMMUNICATIONCONFIGComplexType value) {
		this.rxPacketConfig = value;
	}

	/**
	 * Gets the value of the u32MaximumDelay property.
	 * 
	 */
	public long getU32MaximumDelay() {
		return u32MaximumDelay;
	}

	/**
	 * Sets the value of the u32MaximumDelay property.
	 * 
	 */
	public void setU32MaximumDelay(long value) {
		this.u32MaximumDelay = value;
	}

}
