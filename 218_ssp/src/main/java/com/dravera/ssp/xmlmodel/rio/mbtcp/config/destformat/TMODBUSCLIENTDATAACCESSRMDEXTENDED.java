/*
 * Binds one data-access block made of an SSP ID, a remote Modbus address and a quantity, in that
 * element order, plus the required fsst attribute. The same class serves as both the transmission
 * and the reception block of TMODBUSCLIENTRMDEXTENDED, so a change here alters both. The accessors
 * pass references through unchanged, and JAXB works on the fields directly.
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
 * <p>Java class for TMODBUSCLIENTDATAACCESSRMDEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSCLIENTDATAACCESSRMDEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tSSPID" type="{}SSPIDType_DC"/>
 *         &lt;element name="u16ModbusAddressRemote" type="{}INT16U_DC"/>
 *         &lt;element name="u16ModbusQuantity" type="{}INT16U_DC"/>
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
@XmlType(name = "TMODBUSCLIENTDATAACCESSRMDEXTENDED", propOrder = {
    "tSSPID",
    "u16ModbusAddressRemote",
    "u16ModbusQuantity"
})
public class TMODBUSCLIENTDATAACCESSRMDEXTENDED {

    // tSSPID is written first; under field access the field name, not the getter name getTSSPID,
    // decides the element name.
    @XmlElement(required = true)
    protected SSPIDTypeDC tSSPID;
    // The address and the quantity share the INT16UDC type, so swapping the two field names would
    // swap the elements without any compile error.
    @XmlElement(required = true)
    protected INT16UDC u16ModbusAddressRemote;
    // A null here is dropped from marshalled output rather than written as an empty element, since
    // the element is not nillable.
    @XmlElement(required = true)
    protected INT16UDC u16ModbusQuantity;
    // The attribute is required only in the schema sense; the field is null until it is set or
    // read from input.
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
        // Keeps the caller's object, so sharing one SSPIDTypeDC between the transmission and
        // reception blocks ties the two together.
        this.tSSPID = value;
    }

    /**
     * Gets the value of the u16ModbusAddressRemote property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16ModbusAddressRemote() {
        return u16ModbusAddressRemote;
    }

    /**
     * Sets the value of the u16ModbusAddressRemote property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16ModbusAddressRemote(INT16UDC value) {
        // No range check or cross-check against u16ModbusQuantity is made here; the value is
        // stored as given.
        this.u16ModbusAddressRemote = value;
    }

    /**
     * Gets the value of the u16ModbusQuantity property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16ModbusQuantity() {
        return u16ModbusQuantity;
    }

    /**
     * Sets the value of the u16ModbusQuantity property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16ModbusQuantity(INT16UDC value) {
        // Stored as given and independent of the remote address.
        this.u16ModbusQuantity = value;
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
