package com.dravera.pas.sspbuildsystem.document.converter.map.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Converter complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Converter">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ConverterName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *       &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Converter", propOrder = {
    "converterName"
})
public class Converter {

    // Required child element; propOrder places it as the only element inside Converter.
    @XmlElement(name = "ConverterName", required = true)
    protected String converterName;
    // A primitive int, so a missing chid reads as 0 rather than null, and 0 cannot be told apart
    // from an absent value.
    @XmlAttribute(required = true)
    protected int chid;
    // Optional attribute; null when it is absent and left out on write.
    @XmlAttribute
    protected String fsst;

    /**
     * Gets the value of the converterName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConverterName() {
        return converterName;
    }

    /**
     * Sets the value of the converterName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConverterName(String value) {
        this.converterName = value;
    }

    /**
     * Gets the value of the chid property.
     * 
     */
    public int getChid() {
        // Returns 0 when the attribute was absent from the XML.
        return chid;
    }

    /**
     * Sets the value of the chid property.
     * 
     */
    public void setChid(int value) {
        this.chid = value;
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
