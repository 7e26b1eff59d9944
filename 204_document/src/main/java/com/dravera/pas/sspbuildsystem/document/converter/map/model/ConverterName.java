package com.dravera.pas.sspbuildsystem.document.converter.map.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConverterName complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ConverterName">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ConverterName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *       &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConverterName", propOrder = {
    "converterName"
})
public class ConverterName {

    // Same element layout as Converter, but with no fsst attribute.
    @XmlElement(name = "ConverterName", required = true)
    protected String converterName;
    // A primitive, so an absent attribute reads as 0.
    @XmlAttribute(required = true)
    protected int chid;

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
        return chid;
    }

    /**
     * Sets the value of the chid property.
     * 
     */
    public void setChid(int value) {
        this.chid = value;
    }

}
