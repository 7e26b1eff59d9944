/*
 * Binds a SAFETY_LAYER element holding one sName child and the fsst attribute, as used by
 * EXTCOMCONFIGROOT. Unmarshalling fills the two fields directly, and the getters return those
 * references without copying.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.config;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SAFETYLAYER complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="SAFETYLAYER">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sName" type="{}String_DC"/>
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
@XmlType(name = "SAFETYLAYER", propOrder = {
    "sName"
})
public class SAFETYLAYER {

    // The element name comes from the field name, sName, since none is set in the annotation.
    // Renaming the field therefore also changes the XML and must be matched in propOrder.
    @XmlElement(required = true)
    protected StringDC sName;
    // This is an attribute of the element, so it is not part of the child sequence; null omits it
    // when marshalled.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the sName property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSName() {
        return sName;
    }

    /**
     * Sets the value of the sName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSName(StringDC value) {
        // Any StringDC reference, or null, is stored without checks.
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
