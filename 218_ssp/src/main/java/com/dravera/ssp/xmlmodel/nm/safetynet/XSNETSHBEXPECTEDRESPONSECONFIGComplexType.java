package com.dravera.ssp.xmlmodel.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>XSNETSHBEXPECTEDRESPONSECONFIGComplexType complex type</p>
 * <p>The following schema</p> 
 * <pre>
 * &lt;complexType name="XSNETSHBEXPECTEDRESPONSECONFIGComplexType"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="RxPacketConfig" type="{}XSNETRXPACKETCOMMUNICATIONCONFIGComplexType"/&gt;
 *     &lt;element name="u32MaximumDelay" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/&gt;
 *   &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETSHBEXPECTEDRESPONSECONFIGComplexType", propOrder = {
    "rxPacketConfig",
    "u32MaximumDelay"
})
public class XSNETSHBEXPECTEDRESPONSECONFIGComplexType {

    // Unlike the SPDO config, this field is a local element named RxPacketConfig reusing the same
    // complex type, so its XML name differs from the global XSNETRXPACKETCOMMUNICATIONCONFIG
    // element.
    @XmlElement(name = "RxPacketConfig", required = true)
    protected XSNETRXPACKETCOMMUNICATIONCONFIGComplexType rxPacketConfig;
    // xs:unsignedInt (0 to 4294967295) is held in a long because Java int is signed and stops at
    // 2147483647; no range check is made on set.
    protected long u32MaximumDelay;

    /**
     * Gets the value of the rxPacketConfig property.
     * 
     * @return
     *     possible object is
     *     {@link XSNETRXPACKETCOMMUNICATIONCONFIGComplexType }
     *     
     */
    public XSNETRXPACKETCOMMUNICATIONCONFIGComplexType getRxPacketConfig() {
        return rxPacketConfig;
    }

    /**
     * Sets the value of the rxPacketConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link XSNETRXPACKETCOMMUNICATIONCONFIGComplexType }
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
