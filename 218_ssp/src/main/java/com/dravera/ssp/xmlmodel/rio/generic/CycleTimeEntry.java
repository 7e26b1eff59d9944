package com.dravera.ssp.xmlmodel.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CycleTimeEntry complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CycleTimeEntry", propOrder = {
    "internalId",
    "value"
})
public class CycleTimeEntry {

    // Written before Value, following the propOrder declared on the class.
    @XmlElement(name = "InternalId", required = true)
    protected SSPIDTypeDC internalId;
    // Unsigned 32-bit wrapper type. The field name "value" is the same as the setter's parameter
    // name, so the setter must assign through this.
    @XmlElement(name = "Value", required = true)
    protected INT32UDC value;
    // XML attribute, required only in the schema metadata.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the internalId property.
     * @return              possible object is
     *                     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getInternalId() {
        return internalId;
    }

    /**
     * Sets the value of the internalId property.
     * 
     * @param value
     *                      allowed object is
     *                     {@link SSPIDTypeDC }
     *     
     */
    public void setInternalId(SSPIDTypeDC value) {
        this.internalId = value;
    }

    /**
     * Gets the value of the value property.
     * @return              possible object is
     *                     {@link INT32UDC }
     *     
     */
    public INT32UDC getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *                      allowed object is
     *                     {@link INT32UDC }
     *     
     */
    public void setValue(INT32UDC value) {
        this.value = value;
    }

    /**
     * Gets the value of the fsst property.
     * @return              possible object is
     *                     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *                      allowed object is
     *                     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
