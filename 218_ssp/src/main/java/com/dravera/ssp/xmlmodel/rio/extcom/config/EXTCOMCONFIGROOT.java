/*
 * Binds the EXTCOM_CONFIG_ROOT content: a SAFETY_LAYER child followed by a COMMUNICATION_LAYER
 * child, plus the fsst attribute. It sits between RIOEXTCOMCONFIGCONTENT, which holds one
 * instance, and the two layer objects, so the full tree runs from the root wrapper, to this
 * object, to each layer's sName. JAXB binds by field, and the uppercase getters and setters are
 * for Java code only.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EXTCOMCONFIGROOT complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EXTCOMCONFIGROOT">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SAFETY_LAYER" type="{}SAFETYLAYER"/>
 *         &lt;element name="COMMUNICATION_LAYER" type="{}COMMUNICATIONLAYER"/>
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
@XmlType(name = "EXTCOMCONFIGROOT", propOrder = {
    "safetylayer",
    "communicationlayer"
})
public class EXTCOMCONFIGROOT {

    // This is marshalled first because propOrder lists safetylayer before communicationlayer. The
    // XML name is fixed by the annotation, not by the field name.
    @XmlElement(name = "SAFETY_LAYER", required = true)
    protected SAFETYLAYER safetylayer;
    // A null layer is omitted on marshalling, because required only affects schema generation and
    // validation.
    @XmlElement(name = "COMMUNICATION_LAYER", required = true)
    protected COMMUNICATIONLAYER communicationlayer;
    // This attribute belongs to the EXTCOM_CONFIG_ROOT element and is stored as a plain String.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the sAFETYLAYER property.
     * 
     * @return
     *     possible object is
     *     {@link SAFETYLAYER }
     *     
     */
    public SAFETYLAYER getSAFETYLAYER() {
        // This returns the stored object, not a copy, so callers can edit the nested layer in
        // place.
        return safetylayer;
    }

    /**
     * Sets the value of the sAFETYLAYER property.
     * 
     * @param value
     *     allowed object is
     *     {@link SAFETYLAYER }
     *     
     */
    public void setSAFETYLAYER(SAFETYLAYER value) {
        this.safetylayer = value;
    }

    /**
     * Gets the value of the cOMMUNICATIONLAYER property.
     * 
     * @return
     *     possible object is
     *     {@link COMMUNICATIONLAYER }
     *     
     */
    public COMMUNICATIONLAYER getCOMMUNICATIONLAYER() {
        return communicationlayer;
    }

    /**
     * Sets the value of the cOMMUNICATIONLAYER property.
     * 
     * @param value
     *     allowed object is
     *     {@link COMMUNICATIONLAYER }
     *     
     */
    public void setCOMMUNICATIONLAYER(COMMUNICATIONLAYER value) {
        // The reference is stored without checks, so the root and the caller then share the same
        // layer object.
        this.communicationlayer = value;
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
