package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LinkedConsumption_DC complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LinkedConsumption_DC", propOrder = {
    "u32IndexConsumptionInDataExchange",
    "u32OffsetConsumptionInDataExchange"
})
public class LinkedConsumptionDC {

    // No name is given, so the element uses the field name as written. Both fields are mandatory
    // in the schema but are not checked on reading.
    @XmlElement(required = true)
    protected INT32UDC u32IndexConsumptionInDataExchange;
    // The two fields are serialised in propOrder order, index first and then offset. A missing one
    // is left null.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetConsumptionInDataExchange;

    /**
     * Gets the value of the u32IndexConsumptionInDataExchange property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32IndexConsumptionInDataExchange() {
        // Returns null if the element was absent. Callers must check before reading a value from
        // it.
        return u32IndexConsumptionInDataExchange;
    }

    /**
     * Sets the value of the u32IndexConsumptionInDataExchange property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32IndexConsumptionInDataExchange(INT32UDC value) {
        this.u32IndexConsumptionInDataExchange = value;
    }

    /**
     * Gets the value of the u32OffsetConsumptionInDataExchange property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32OffsetConsumptionInDataExchange() {
        return u32OffsetConsumptionInDataExchange;
    }

    /**
     * Sets the value of the u32OffsetConsumptionInDataExchange property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32OffsetConsumptionInDataExchange(INT32UDC value) {
        this.u32OffsetConsumptionInDataExchange = value;
    }

}
