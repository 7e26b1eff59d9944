/*
 * Wraps one input-module entry: a single required sName child of type EIPINPUTMODULENAME, plus the
 * required fsst attribute. Instances of this class are the items held in the list that
 * EIPINPUTMODULELIST exposes, and JAXB binds both fields directly through field access.
 */
package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EIPINPUTMODULE complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EIPINPUTMODULE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sName" type="{}EIPINPUTMODULENAME"/>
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
@XmlType(name = "EIPINPUTMODULE", propOrder = {
    "sName"
})
public class EIPINPUTMODULE {

    // The element is written as sName, and its content is the text and fsst attribute that
    // EIPINPUTMODULENAME carries; null after unmarshalling if the document has no sName.
    @XmlElement(required = true)
    protected EIPINPUTMODULENAME sName;
    // This fsst belongs to the module element, separate from the fsst held inside sName; both are
    // written when set.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the sName property.
     * 
     * @return
     *     possible object is
     *     {@link EIPINPUTMODULENAME }
     *     
     */
    public EIPINPUTMODULENAME getSName() {
        return sName;
    }

    /**
     * Sets the value of the sName property.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPINPUTMODULENAME }
     *     
     */
    public void setSName(EIPINPUTMODULENAME value) {
        // Stores the reference as given, so one EIPINPUTMODULENAME object set on two modules would
        // be shared by both.
        this.sName = value;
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
