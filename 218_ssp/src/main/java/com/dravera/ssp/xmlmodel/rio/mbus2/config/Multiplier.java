package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Multiplier complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Multiplier", propOrder = {
    "triggertype",
    "cycle",
    "cdcGroup"
})
public class Multiplier {

    // Schema string mapped to an enum; text that matches no constant unmarshals to null without an
    // error.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected ETriggerType triggertype;
    // Field access means JAXB sets this field directly, skipping setCycle.
    @XmlElement(required = true)
    protected INT32UDC cycle;
    // Stored as INT8UDC, so its range follows that type.
    @XmlElement(required = true)
    protected INT8UDC cdcGroup;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the triggertype property.
     * 
     * @return
     *     possible object is
     *     {@link ETriggerType }
     *     
     */
    public ETriggerType getTriggertype() {
        // Null when the element was missing or its text matched no constant.
        return triggertype;
    }

    /**
     * Sets the value of the triggertype property.
     * 
     * @param value
     *     allowed object is
     *     {@link ETriggerType }
     *     
     */
    public void setTriggertype(ETriggerType value) {
        this.triggertype = value;
    }

    /**
     * Gets the value of the cycle property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getCycle() {
        return cycle;
    }

    /**
     * Sets the value of the cycle property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setCycle(INT32UDC value) {
        this.cycle = value;
    }

    /**
     * Gets the value of the cdcGroup property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getCdcGroup() {
        return cdcGroup;
    }

    /**
     * Sets the value of the cdcGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setCdcGroup(INT8UDC value) {
        this.cdcGroup = value;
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
