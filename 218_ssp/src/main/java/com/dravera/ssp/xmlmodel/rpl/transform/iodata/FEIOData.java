package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Basic type describing the flat xml output for Feio data
 * 
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="flatTemplate" type="InstanceTemplate" minOccurs="0"/>
 *         &lt;element name="defaultTemplate" type="InstanceTemplate" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="templateName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "flatTemplate",
    "defaultTemplate"
})
@XmlRootElement(name = "FEIOData")
public class FEIOData {

    // Both templates are optional (minOccurs 0), so either getter may return null after reading.
    protected InstanceTemplate flatTemplate;
    protected InstanceTemplate defaultTemplate;
    // An optional attribute; null means it is left out when written.
    @XmlAttribute(name = "templateName")
    protected String templateName;

    /**
     * Gets the value of the flatTemplate property.
     * 
     * @return
     *     possible object is
     *     {@link InstanceTemplate }
     *     
     */
    public InstanceTemplate getFlatTemplate() {
        // May be null when the document had no flatTemplate element.
        return flatTemplate;
    }

    /**
     * Sets the value of the flatTemplate property.
     * 
     * @param value
     *     allowed object is
     *     {@link InstanceTemplate }
     *     
     */
    public void setFlatTemplate(InstanceTemplate value) {
        this.flatTemplate = value;
    }

    /**
     * Gets the value of the defaultTemplate property.
     * 
     * @return
     *     possible object is
     *     {@link InstanceTemplate }
     *     
     */
    public InstanceTemplate getDefaultTemplate() {
        // May be null when the document had no defaultTemplate element.
        return defaultTemplate;
    }

    /**
     * Sets the value of the defaultTemplate property.
     * 
     * @param value
     *     allowed object is
     *     {@link InstanceTemplate }
     *     
     */
    public void setDefaultTemplate(InstanceTemplate value) {
        this.defaultTemplate = value;
    }

    /**
     * Gets the value of the templateName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTemplateName() {
        // May be null, since the attribute is optional.
        return templateName;
    }

    /**
     * Sets the value of the templateName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTemplateName(String value) {
        this.templateName = value;
    }

}
