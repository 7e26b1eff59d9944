/*
 * Binds Modbus protocol settings: a unit ID, a flag for multiple-frame burst requests and a
 * timeout block, in that element order, plus the required fsst attribute. JAXB fills and writes
 * the fields directly. The accessors store and return the same objects, so the caller edits the
 * settings tree in place.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSPROTOCOLRMDBASIC complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSPROTOCOLRMDBASIC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u8UnitID" type="{}INT8U_DC"/>
 *         &lt;element name="bMultipleFramesBurstRequests" type="{}TBOOL_DC"/>
 *         &lt;element name="tTimeout" type="{}TCOMMUNICATIONTIMEOUTRMDBASIC"/>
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
@XmlType(name = "TMODBUSPROTOCOLRMDBASIC", propOrder = {
    "u8UnitID",
    "bMultipleFramesBurstRequests",
    "tTimeout"
})
public class TMODBUSPROTOCOLRMDBASIC {

    // The unit ID uses INT8UDC, not the INT16UDC used for ports and Modbus addresses elsewhere in
    // this package; the two are distinct types and cannot be swapped.
    @XmlElement(required = true)
    protected INT8UDC u8UnitID;
    // This flag sits between the unit ID and the timeout, and it has the same TBOOLDC type as the
    // reception flags in TIPCONNECTIONRMDEXTENDED.
    @XmlElement(required = true)
    protected TBOOLDC bMultipleFramesBurstRequests;
    // The timeout is a nested TCOMMUNICATIONTIMEOUTRMDBASIC element and is written last.
    @XmlElement(required = true)
    protected TCOMMUNICATIONTIMEOUTRMDBASIC tTimeout;
    // Null when the attribute is missing from unvalidated input; required = true only affects the
    // schema.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u8UnitID property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getU8UnitID() {
        return u8UnitID;
    }

    /**
     * Sets the value of the u8UnitID property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setU8UnitID(INT8UDC value) {
        // Stores the reference, so a shared INT8UDC would tie the unit IDs of two protocol objects
        // together.
        this.u8UnitID = value;
    }

    /**
     * Gets the value of the bMultipleFramesBurstRequests property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getBMultipleFramesBurstRequests() {
        return bMultipleFramesBurstRequests;
    }

    /**
     * Sets the value of the bMultipleFramesBurstRequests property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setBMultipleFramesBurstRequests(TBOOLDC value) {
        this.bMultipleFramesBurstRequests = value;
    }

    /**
     * Gets the value of the tTimeout property.
     * 
     * @return
     *     possible object is
     *     {@link TCOMMUNICATIONTIMEOUTRMDBASIC }
     *     
     */
    public TCOMMUNICATIONTIMEOUTRMDBASIC getTTimeout() {
        // Returns the live timeout object, so setting values on it changes this protocol entry
        // directly.
        return tTimeout;
    }

    /**
     * Sets the value of the tTimeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCOMMUNICATIONTIMEOUTRMDBASIC }
     *     
     */
    public void setTTimeout(TCOMMUNICATIONTIMEOUTRMDBASIC value) {
        // Replaces the whole timeout block; a null one is omitted from marshalled output.
        this.tTimeout = value;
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
