/*
 * Describes one production or consumption entry as three required child elements, an SSP
 * identifier, a 16-bit data offset and a 16-bit data length, plus a required fsst attribute. JAXB
 * binds the fields directly and writes the elements in the order tSSPID, u16DataOffset,
 * u16DataLength. Entries are gathered in TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED. The class keeps
 * each value as a wrapper object and does no arithmetic or cross-checking between them.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TSSPPRODUCTIONCONSUMPTIONRMDBASIC complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TSSPPRODUCTIONCONSUMPTIONRMDBASIC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tSSPID" type="{}SSPIDType_DC"/>
 *         &lt;element name="u16DataOffset" type="{}INT16U_DC"/>
 *         &lt;element name="u16DataLength" type="{}INT16U_DC"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSPPRODUCTIONCONSUMPTIONRMDBASIC", propOrder = {
    "tSSPID",
    "u16DataOffset",
    "u16DataLength"
})
public class TSSPPRODUCTIONCONSUMPTIONRMDBASIC {

    // The identifier is held as an SSPIDTypeDC object rather than a primitive, so a null here
    // means the element is left out entirely when the entry is marshalled.
    @XmlElement(required = true)
    protected SSPIDTypeDC tSSPID;
    // Offset and length are independent objects, and this class never relates them. For example,
    // an entry with offset 4 and length 8 is stored exactly as those two values, with no computed
    // end position.
    @XmlElement(required = true)
    protected INT16UDC u16DataOffset;
    // Written after the offset because propOrder places it there. Swapping these two fields in the
    // source does not change the element order.
    @XmlElement(required = true)
    protected INT16UDC u16DataLength;
    // An attribute of the entry element itself. The wrapped child values carry their own
    // attributes, if they have any.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tSSPID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTSSPID() {
        return tSSPID;
    }

    /**
     * Sets the value of the tSSPID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTSSPID(SSPIDTypeDC value) {
        this.tSSPID = value;
    }

    /**
     * Gets the value of the u16DataOffset property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16DataOffset() {
        return u16DataOffset;
    }

    /**
     * Sets the value of the u16DataOffset property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16DataOffset(INT16UDC value) {
        // Stores the reference without copying it. Later changes to the passed object therefore
        // show up in this entry.
        this.u16DataOffset = value;
    }

    /**
     * Gets the value of the u16DataLength property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16DataLength() {
        return u16DataLength;
    }

    /**
     * Sets the value of the u16DataLength property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16DataLength(INT16UDC value) {
        this.u16DataLength = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
