/*
 * Binds the Modbus protocol settings of one connection through JAXB: a unit ID, a burst request
 * flag and a timeout, each a required child element written in that order, plus the required fsst
 * attribute. The unit ID type comes from the shared core basictypes package, the other two from
 * this package. Field access means JAXB writes these fields straight from the XML, bypassing the
 * setters, and the getters return the stored objects themselves, so edits to a returned object
 * change what is marshalled next.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSPROTOCOLRMBASIC complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSPROTOCOLRMBASIC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u8UnitID" type="{}INT8U_ST"/>
 *         &lt;element name="bMultipleFramesBurstRequests" type="{}TBOOLEANRM"/>
 *         &lt;element name="tTimeout" type="{}TCOMMUNICATIONTIMEOUTRMBASIC"/>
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
@XmlType(name = "TMODBUSPROTOCOLRMBASIC", propOrder = {
    "u8UnitID",
    "bMultipleFramesBurstRequests",
    "tTimeout"
})
public class TMODBUSPROTOCOLRMBASIC {

    // The element name u8UnitID comes from this field name under field access, so renaming the
    // field without giving @XmlElement a name would change the XML tag.
    @XmlElement(required = true)
    protected INT8UST u8UnitID;
    // The flag is an object of type TBOOLEANRM, not a Java boolean, so it can be null and callers
    // must check for null before reading it.
    @XmlElement(required = true)
    protected TBOOLEANRM bMultipleFramesBurstRequests;
    @XmlElement(required = true)
    protected TCOMMUNICATIONTIMEOUTRMBASIC tTimeout;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u8UnitID property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UST }
     *     
     */
    public INT8UST getU8UnitID() {
        return u8UnitID;
    }

    /**
     * Sets the value of the u8UnitID property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UST }
     *     
     */
    public void setU8UnitID(INT8UST value) {
        // No range or null check is made here; whatever INT8UST value is passed is stored and
        // later marshalled as is.
        this.u8UnitID = value;
    }

    /**
     * Gets the value of the bMultipleFramesBurstRequests property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBMultipleFramesBurstRequests() {
        return bMultipleFramesBurstRequests;
    }

    /**
     * Sets the value of the bMultipleFramesBurstRequests property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBMultipleFramesBurstRequests(TBOOLEANRM value) {
        this.bMultipleFramesBurstRequests = value;
    }

    /**
     * Gets the value of the tTimeout property.
     * 
     * @return
     *     possible object is
     *     {@link TCOMMUNICATIONTIMEOUTRMBASIC }
     *     
     */
    public TCOMMUNICATIONTIMEOUTRMBASIC getTTimeout() {
        return tTimeout;
    }

    /**
     * Sets the value of the tTimeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCOMMUNICATIONTIMEOUTRMBASIC }
     *     
     */
    public void setTTimeout(TCOMMUNICATIONTIMEOUTRMBASIC value) {
        // Replaces the whole timeout object; the previous one is no longer referenced by this
        // instance.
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
