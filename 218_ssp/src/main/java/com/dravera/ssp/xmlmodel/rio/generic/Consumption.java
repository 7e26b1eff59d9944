package com.dravera.ssp.xmlmodel.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Consumption complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Consumption", propOrder = {
    "external",
    "internal",
    "length"
})
public class Consumption {

    // External and Internal share the same ID wrapper type. Their order in the XML is fixed by
    // propOrder: External, then Internal, then Length.
    @XmlElement(name = "External", required = true)
    protected SSPIDTypeDC external;
    @XmlElement(name = "Internal", required = true)
    protected SSPIDTypeDC internal;
    // Unsigned 32-bit wrapper type. No range or relation to the two IDs is checked in this class.
    @XmlElement(name = "Length", required = true)
    protected INT32UDC length;
    // Mapped to an attribute, so it never appears among the child elements listed in propOrder.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the external property.
     * @return              possible object is
     *                     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getExternal() {
        return external;
    }

    /**
     * Sets the value of the external property.
     * 
     * @param value
     *                      allowed object is
     *                     {@link SSPIDTypeDC }
     *     
     */
    public void setExternal(SSPIDTypeDC value) {
        this.external = value;
    }

    /**
     * Gets the value of the internal property.
     * @return              possible object is
     *                     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getInternal() {
        return internal;
    }

    /**
     * Sets the value of the internal property.
     * 
     * @param value
     *                      allowed object is
     *                     {@link SSPIDTypeDC }
     *     
     */
    public void setInternal(SSPIDTypeDC value) {
        this.internal = value;
    }

    /**
     * Gets the value of the length property.
     * @return              possible object is
     *                     {@link INT32UDC }
     *     
     */
    public INT32UDC getLength() {
        return length;
    }

    /**
     * Sets the value of the length property.
     * 
     * @param value
     *                      allowed object is
     *                     {@link INT32UDC }
     *     
     */
    public void setLength(INT32UDC value) {
        this.length = value;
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
