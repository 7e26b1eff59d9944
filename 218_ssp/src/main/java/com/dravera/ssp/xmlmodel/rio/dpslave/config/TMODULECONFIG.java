/*
 * Describes one module entry in the list held by TFBUSASSEMBLY: two StringDC names, three INT8UST
 * octets and a required fsst attribute, bound field by field in the order sGSDName, sPSS4000Name,
 * u8Octet1, u8Octet2, u8Octet3. Each instance is independent. Entries are added through
 * TFBUSASSEMBLY.getTModuleConfig(), and their position in that list sets the order in which they
 * are marshalled.
 */
package com.dravera.ssp.xmlmodel.rio.dpslave.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODULECONFIG complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODULECONFIG">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sGSDName" type="{}String_DC"/>
 *         &lt;element name="sPSS4000Name" type="{}String_DC"/>
 *         &lt;element name="u8Octet1" type="{}INT8U_ST"/>
 *         &lt;element name="u8Octet2" type="{}INT8U_ST"/>
 *         &lt;element name="u8Octet3" type="{}INT8U_ST"/>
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
@XmlType(name = "TMODULECONFIG", propOrder = {
    "sGSDName",
    "sPSS4000Name",
    "u8Octet1",
    "u8Octet2",
    "u8Octet3"
})
public class TMODULECONFIG {

    // All five children are required but unchecked here, so a module built in code with some
    // setters skipped keeps null in those fields.
    @XmlElement(required = true)
    protected StringDC sGSDName;
    @XmlElement(required = true)
    protected StringDC sPSS4000Name;
    // The three octets are separate fields, not an array, so propOrder fixes their output order.
    // Swapping u8Octet1 and u8Octet2 in that list would swap their elements in the XML but would
    // not change which field each getter reads.
    @XmlElement(required = true)
    protected INT8UST u8Octet1;
    @XmlElement(required = true)
    protected INT8UST u8Octet2;
    @XmlElement(required = true)
    protected INT8UST u8Octet3;
    // The fsst value is stored per instance, so two modules in the same list can carry different
    // values.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the sGSDName property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSGSDName() {
        // Returns the stored StringDC reference, not a copy, so editing the result changes this
        // module.
        return sGSDName;
    }

    /**
     * Sets the value of the sGSDName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSGSDName(StringDC value) {
        this.sGSDName = value;
    }

    /**
     * Gets the value of the sPSS4000Name property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSPSS4000Name() {
        return sPSS4000Name;
    }

    /**
     * Sets the value of the sPSS4000Name property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSPSS4000Name(StringDC value) {
        this.sPSS4000Name = value;
    }

    /**
     * Gets the value of the u8Octet1 property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UST }
     *     
     */
    public INT8UST getU8Octet1() {
        // Returns null until the octet is set; callers that read the three octets together must
        // check each one, because any subset can be missing.
        return u8Octet1;
    }

    /**
     * Sets the value of the u8Octet1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UST }
     *     
     */
    public void setU8Octet1(INT8UST value) {
        this.u8Octet1 = value;
    }

    /**
     * Gets the value of the u8Octet2 property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UST }
     *     
     */
    public INT8UST getU8Octet2() {
        return u8Octet2;
    }

    /**
     * Sets the value of the u8Octet2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UST }
     *     
     */
    public void setU8Octet2(INT8UST value) {
        this.u8Octet2 = value;
    }

    /**
     * Gets the value of the u8Octet3 property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UST }
     *     
     */
    public INT8UST getU8Octet3() {
        return u8Octet3;
    }

    /**
     * Sets the value of the u8Octet3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UST }
     *     
     */
    public void setU8Octet3(INT8UST value) {
        // This setter changes only u8Octet3; nothing keeps the three octets consistent with each
        // other or with the two names.
        this.u8Octet3 = value;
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
