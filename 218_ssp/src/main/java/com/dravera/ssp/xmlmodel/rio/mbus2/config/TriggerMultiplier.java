package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in propOrder; fsst is an attribute and sits outside that list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TriggerMultiplier", propOrder = {
    "triggertype",
    "s8CycleMultiplier",
    "u8CdcGroup"
})
public class TriggerMultiplier {

    // Written as a string through the enum's XML binding; input text that matches no enum constant
    // is unmarshalled as null, not as an error.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected ETriggerType triggertype;
    // Signed wrapper INT8SDC, unlike the unsigned types used elsewhere, so negative values are
    // permitted by the type.
    @XmlElement(required = true)
    protected INT8SDC s8CycleMultiplier;
    @XmlElement(required = true)
    protected INT8UDC u8CdcGroup;
    // Required by the schema, but a null value is just omitted on output unless validation is on.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the triggertype property.
     *
     * @return possible object is
     * {@link ETriggerType }
     *
     */
    public ETriggerType getTriggertype() {
        return triggertype;
    }

    /**
     * Sets the value of the triggertype property.
     *
     * @param value allowed object is
     * {@link ETriggerType }
     *
     */
    public void setTriggertype(ETriggerType value) {
        this.triggertype = value;
    }

    /**
     * Gets the value of the s8CycleMultiplier property.
     *
     * @return possible object is
     * {@link INT8SDC }
     *
     */
    public INT8SDC getS8CycleMultiplier() {
        return s8CycleMultiplier;
    }

    /**
     * Sets the value of the s8CycleMultiplier property.
     *
     * @param value allowed object is
     * {@link INT8SDC }
     *
     */
    public void setS8CycleMultiplier(INT8SDC value) {
        this.s8CycleMultiplier = value;
    }

    /**
     * Gets the value of the u8CdcGroup property.
     *
     * @return possible object is
     * {@link INT8UDC }
     *
     */
    public INT8UDC getU8CdcGroup() {
        return u8CdcGroup;
    }

    /**
     * Sets the value of the u8CdcGroup property.
     *
     * @param value allowed object is
     * {@link INT8UDC }
     *
     */
    public void setU8CdcGroup(INT8UDC value) {
        this.u8CdcGroup = value;
    }

    /**
     * Gets the value of the fsst property.
     *
     * @return possible object is
     * {@link String }
     *
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     *
     * @param value allowed object is
     * {@link String }
     *
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
