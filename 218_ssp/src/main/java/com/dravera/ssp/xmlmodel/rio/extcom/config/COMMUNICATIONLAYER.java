/*
 * Binds the COMMUNICATION_LAYER content: a COMMUNICATION_TYPE child, then a COMMUNICATION_PROVIDER
 * child, plus the fsst attribute. JAXB reads and writes the lowercase fields directly, while the
 * uppercase accessor names exist only for Java callers. EXTCOMCONFIGROOT holds one instance of
 * this class.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for COMMUNICATIONLAYER complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="COMMUNICATIONLAYER">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="COMMUNICATION_TYPE" type="{}COMMUNICATIONTYPE"/>
 *         &lt;element name="COMMUNICATION_PROVIDER" type="{}COMMUNICATIONPROVIDER"/>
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
@XmlType(name = "COMMUNICATIONLAYER", propOrder = {
    "communicationtype",
    "communicationprovider"
})
public class COMMUNICATIONLAYER {

    // The annotation supplies the XML name, so the lowercase field name is used only by propOrder.
    // Renaming the field without updating propOrder makes JAXB context creation fail.
    @XmlElement(name = "COMMUNICATION_TYPE", required = true)
    protected COMMUNICATIONTYPE communicationtype;
    // This is written second, per propOrder. The setter accepts null, and a null child is simply
    // omitted on marshalling.
    @XmlElement(name = "COMMUNICATION_PROVIDER", required = true)
    protected COMMUNICATIONPROVIDER communicationprovider;
    // This attribute is carried on the layer element, outside the child sequence.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the cOMMUNICATIONTYPE property.
     * 
     * @return
     *     possible object is
     *     {@link COMMUNICATIONTYPE }
     *     
     */
    public COMMUNICATIONTYPE getCOMMUNICATIONTYPE() {
        // The accessor names do not follow the field names. Because binding is by field, JAXB
        // ignores these methods, and renaming them does not change the XML.
        return communicationtype;
    }

    /**
     * Sets the value of the cOMMUNICATIONTYPE property.
     * 
     * @param value
     *     allowed object is
     *     {@link COMMUNICATIONTYPE }
     *     
     */
    public void setCOMMUNICATIONTYPE(COMMUNICATIONTYPE value) {
        this.communicationtype = value;
    }

    /**
     * Gets the value of the cOMMUNICATIONPROVIDER property.
     * 
     * @return
     *     possible object is
     *     {@link COMMUNICATIONPROVIDER }
     *     
     */
    public COMMUNICATIONPROVIDER getCOMMUNICATIONPROVIDER() {
        return communicationprovider;
    }

    /**
     * Sets the value of the cOMMUNICATIONPROVIDER property.
     * 
     * @param value
     *     allowed object is
     *     {@link COMMUNICATIONPROVIDER }
     *     
     */
    public void setCOMMUNICATIONPROVIDER(COMMUNICATIONPROVIDER value) {
        // The reference is stored as is, so a provider object shared between two layers would be
        // changed for both.
        this.communicationprovider = value;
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
