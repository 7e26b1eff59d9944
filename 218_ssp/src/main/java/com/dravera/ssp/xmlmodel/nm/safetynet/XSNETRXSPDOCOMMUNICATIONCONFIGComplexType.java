package com.dravera.ssp.xmlmodel.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>XSNETRXSPDOCOMMUNICATIONCONFIGComplexType complex type</p>
 * <p>The following schema</p> 
 * <pre>
 * &lt;complexType name="XSNETRXSPDOCOMMUNICATIONCONFIGComplexType"&gt;
 *   &lt;sequence&gt;
 *     &lt;element ref="{}XSNETRXPACKETCOMMUNICATIONCONFIG"/&gt;
 *     &lt;element name="u8NumberOfMappedBytes" type="{http://www.w3.org/2001/XMLSchema}unsignedByte"/&gt;
 *     &lt;element name="u16IndexInRxMappingWorkTable" type="{http://www.w3.org/2001/XMLSchema}unsignedShort"/&gt;
 *   &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XSNETRXSPDOCOMMUNICATIONCONFIGComplexType", propOrder = {
    "xsnetrxpacketcommunicationconfig",
    "u8NumberOfMappedBytes",
    "u16IndexInRxMappingWorkTable"
})
public class XSNETRXSPDOCOMMUNICATIONCONFIGComplexType {

    // The element is declared by reference to a global element, so its XML name is the uppercase
    // global name rather than the field name; propOrder still uses the Java field name.
    @XmlElement(name = "XSNETRXPACKETCOMMUNICATIONCONFIG", required = true)
    protected XSNETRXPACKETCOMMUNICATIONCONFIGComplexType xsnetrxpacketcommunicationconfig;
    // xs:unsignedByte (0 to 255) is held in a Java short because byte is signed and tops out at
    // 127; the setter does not check the range, so values outside 0 to 255 marshal as given.
    protected short u8NumberOfMappedBytes;
    // xs:unsignedShort (0 to 65535) needs an int, since Java short stops at 32767; for example
    // 40000 fits here but not in a short.
    protected int u16IndexInRxMappingWorkTable;

    /**
     * Gets the value of the xsnetrxpacketcommunicationconfig property.
     * 
     * @return
     *     possible object is
     *     {@link XSNETRXPACKETCOMMUNICATIONCONFIGComplexType }
     *     
     */
    public XSNETRXPACKETCOMMUNICATIONCONFIGComplexType getXSNETRXPACKETCOMMUNICATIONCONFIG() {
        return xsnetrxpacketcommunicationconfig;
    }

    /**
     * Sets the value of the xsnetrxpacketcommunicationconfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link XSNETRXPACKETCOMMUNICATIONCONFIGComplexType }
     *     
     */
    public void setXSNETRXPACKETCOMMUNICATIONCONFIG(XSNETRXPACKETCOMMUNICATIONCONFIGComplexType value) {
        // Setting null leaves a required element absent, so the marshalled document no longer
        // matches the schema.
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
