package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for InvalidityReaction_DC complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InvalidityReaction_DC", propOrder = {
    "invalidityReaction",
    "defaultValue"
})
public class InvalidityReactionDC {

    // This field shares its name with the enclosing InvalidityReaction element in
    // ConsumptionElementDC, so the XML nests InvalidityReaction inside InvalidityReaction.
    @XmlElement(name = "InvalidityReaction", required = true)
    protected INT32UDC invalidityReaction;
    // Held as a StringDC rather than a number, so no conversion or range check happens on reading.
    @XmlElement(name = "DefaultValue", required = true)
    protected StringDC defaultValue;

    /**
     * Gets the value of the invalidityReaction property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getInvalidityReaction() {
        // Returns null when the nested InvalidityReaction element is missing.
        return invalidityReaction;
    }

    /**
     * Sets the value of the invalidityReaction property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setInvalidityReaction(INT32UDC value) {
        this.invalidityReaction = value;
    }

    /**
     * Gets the value of the defaultValue property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getDefaultValue() {
        return defaultValue;
    }

    /**
     * Sets the value of the defaultValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setDefaultValue(StringDC value) {
        this.defaultValue = value;
    }

}
