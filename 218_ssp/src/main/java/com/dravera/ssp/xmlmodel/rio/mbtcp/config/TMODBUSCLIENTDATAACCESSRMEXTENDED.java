/*
 * Describes one block of data access as an SSPIDTypeDC identifier followed by two INT16UST
 * numbers, u16ModbusAddressRemote and u16ModbusQuantity, under an element with a required fsst
 * attribute. TMODBUSCLIENTRMEXTENDED holds two of these, one for transmission and one for
 * reception. JAXB fills the fields directly and writes them in propOrder order.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSCLIENTDATAACCESSRMEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSCLIENTDATAACCESSRMEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tSSPID" type="{}SSPIDType_DC"/>
 *         &lt;element name="u16ModbusAddressRemote" type="{}INT16U_ST"/>
 *         &lt;element name="u16ModbusQuantity" type="{}INT16U_ST"/>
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
@XmlType(name = "TMODBUSCLIENTDATAACCESSRMEXTENDED", propOrder = {
    "tSSPID",
    "u16ModbusAddressRemote",
    "u16ModbusQuantity"
})
public class TMODBUSCLIENTDATAACCESSRMEXTENDED {

    // The element name is the field name tSSPID; renaming the field changes the XML and requires
    // the matching propOrder entry to change too.
    @XmlElement(required = true)
    protected SSPIDTypeDC tSSPID;
    // This field has the same type as u16ModbusQuantity, so swapped arguments to the two setters
    // compile and nothing here detects them.
    @XmlElement(required = true)
    protected INT16UST u16ModbusAddressRemote;
    // Null until it is set; required=true does not on its own reject input that lacks this
    // element.
    @XmlElement(required = true)
    protected INT16UST u16ModbusQuantity;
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
        // Returns the stored identifier object itself, so changes made through the result change
        // this block.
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
        // The reference is stored as given, and no check links it to the address or quantity
        // fields.
        this.tSSPID = value;
    }

    /**
     * Gets the value of the u16ModbusAddressRemote property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UST }
     *     
     */
    public INT16UST getU16ModbusAddressRemote() {
        return u16ModbusAddressRemote;
    }

    /**
     * Sets the value of the u16ModbusAddressRemote property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16ModbusAddressRemote(INT16UST value) {
        // No range or consistency check is made against u16ModbusQuantity; the two numbers are
        // stored independently.
        this.u16ModbusAddressRemote = value;
    }

    /**
     * Gets the value of the u16ModbusQuantity property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UST }
     *     
     */
    public INT16UST getU16ModbusQuantity() {
        // This can be null when the element was absent, so check before reading it.
        return u16ModbusQuantity;
    }

    /**
     * Sets the value of the u16ModbusQuantity property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16ModbusQuantity(INT16UST value) {
        // Passing the INT16UST instance that also serves as the remote address makes both fields
        // one shared object.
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
