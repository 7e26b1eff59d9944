/*
 * Holds one StringDC element, sFbusEndianess, and an fsst attribute, forming the first child of a
 * slave configuration. JAXB binds the fields directly, and the accessors only store and return
 * references.
 */
package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TFBUSDPCONFIG complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TFBUSDPCONFIG">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sFbusEndianess" type="{}String_DC"/>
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
@XmlType(name = "TFBUSDPCONFIG", propOrder = {
    "sFbusEndianess"
})
public class TFBUSDPCONFIG {

    // The element name comes from the field name, so renaming this field changes the XML element
    // name unless an explicit name is added to the annotation.
    @XmlElement(required = true)
    protected StringDC sFbusEndianess;
    // Kept as a plain String attribute, unlike the element, which uses the StringDC wrapper type.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the sFbusEndianess property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSFbusEndianess() {
        // Null until set or unmarshalled; the StringDC is returned by reference, not copied.
        return sFbusEndianess;
    }

    /**
     * Sets the value of the sFbusEndianess property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSFbusEndianess(StringDC value) {
        // Accepts null without complaint, even though the element is declared required.
        this.sFbusEndianess = value;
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
