/*
 * Binds the ModbusSettings XML element to a holder of two text values, which JAXB reads and writes
 * straight through the fields, base cycle time before cycle multiplier.
 */
package com.dravera.pas.sspbuildsystem.model.external.settings.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type: the Modbus settings the runtime build reads, the base
 * cycle time and the cycle multiplier of the Modbus connections, as decimal text.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32BaseCycleTime" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="u16CycleMultiplier" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "u32BaseCycleTime", "u16CycleMultiplier" })
@XmlRootElement(name = "ModbusSettings")
public class ModbusSettings {

    // required = true marks the element as mandatory in the schema; without schema validation,
    // unmarshalling a document that lacks it leaves this field null.
    @XmlElement(required = true)
    protected String u32BaseCycleTime;
    // Kept as raw text: nothing here checks that it is numeric or fits the range its prefix
    // suggests.
    @XmlElement(required = true)
    protected String u16CycleMultiplier;

    /**
     * Gets the value of the u32BaseCycleTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getU32BaseCycleTime() {
        // Returns the text exactly as read, or null if it was never read or set.
        return u32BaseCycleTime;
    }

    /**
     * Sets the value of the u32BaseCycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setU32BaseCycleTime(String value) {
        // Field access means JAXB fills the field directly, so checks added to this setter would
        // not run on unmarshal.
        this.u32BaseCycleTime = value;
    }

    /**
     * Gets the value of the u16CycleMultiplier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getU16CycleMultiplier() {
        // Returns the unparsed text, or null if it was never read or set.
        return u16CycleMultiplier;
    }

    /**
     * Sets the value of the u16CycleMultiplier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setU16CycleMultiplier(String value) {
        // Stores the value unchecked; callers must supply valid decimal text themselves.
        this.u16CycleMultiplier = value;
    }

}
