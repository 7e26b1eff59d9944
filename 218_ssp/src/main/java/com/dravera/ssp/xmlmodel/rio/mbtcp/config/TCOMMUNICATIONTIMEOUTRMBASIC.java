/*
 * Groups a TBOOLEANRM switch and an INT32UST value into one element that carries a required fsst
 * attribute. When marshalling, propOrder writes bTimeoutEnabled before u32TimeoutValue, and on
 * unmarshalling JAXB sets the fields directly. The two children are separate objects and nothing
 * here ties them together, so a value can be present while the switch holds false.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TCOMMUNICATIONTIMEOUTRMBASIC complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TCOMMUNICATIONTIMEOUTRMBASIC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="bTimeoutEnabled" type="{}TBOOLEANRM"/>
 *         &lt;element name="u32TimeoutValue" type="{}INT32U_ST"/>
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
@XmlType(name = "TCOMMUNICATIONTIMEOUTRMBASIC", propOrder = {
    "bTimeoutEnabled",
    "u32TimeoutValue"
})
public class TCOMMUNICATIONTIMEOUTRMBASIC {

    // With no name given, the XML element name comes from the field name, so renaming this field
    // also renames the element, and the propOrder entry must change with it or JAXB rejects the
    // class when the context is built.
    @XmlElement(required = true)
    protected TBOOLEANRM bTimeoutEnabled;
    @XmlElement(required = true)
    protected INT32UST u32TimeoutValue;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the bTimeoutEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBTimeoutEnabled() {
        // Returns the stored object itself rather than a copy, so changing the returned TBOOLEANRM
        // changes this timeout. The result is null until it is set or unmarshalled.
        return bTimeoutEnabled;
    }

    /**
     * Sets the value of the bTimeoutEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBTimeoutEnabled(TBOOLEANRM value) {
        this.bTimeoutEnabled = value;
    }

    /**
     * Gets the value of the u32TimeoutValue property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32TimeoutValue() {
        // The result is null if the element was missing and no schema validation was used, so
        // callers must check it before reading the value.
        return u32TimeoutValue;
    }

    /**
     * Sets the value of the u32TimeoutValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32TimeoutValue(INT32UST value) {
        // The reference is stored as given; passing an instance that another object also holds
        // makes both share later changes.
        this.u32TimeoutValue = value;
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
