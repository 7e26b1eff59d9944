package com.dravera.ssp.xmlmodel.rio.generic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BitMapping complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BitMapping", propOrder = {
    "consumptions",
    "productions"
})
public class BitMapping {

    // Bound to the element named "Consumptions" by field access, since the class uses FIELD access
    // type; renaming this field does not change the XML name. The propOrder on the class fixes
    // Consumptions before Productions on output.
    @XmlElement(name = "Consumptions", required = true)
    protected BitMappingList consumptions;
    // Marked required in the schema binding, but nothing here stops it from staying null; a null
    // value is simply left out when marshalling.
    @XmlElement(name = "Productions", required = true)
    protected BitMappingList productions;
    // Serialized as the XML attribute "fsst", not as a child element; the required flag is schema
    // metadata and is not checked by the setter.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the consumptions property.
     * @return              possible object is
     *                     {@link BitMappingList }
     *     
     */
    public BitMappingList getConsumptions() {
        return consumptions;
    }

    /**
     * Sets the value of the consumptions property.
     * 
     * @param value
     *                      allowed object is
     *                     {@link BitMappingList }
     *     
     */
    public void setConsumptions(BitMappingList value) {
        this.consumptions = value;
    }

    /**
     * Gets the value of the productions property.
     * @return              possible object is
     *                     {@link BitMappingList }
     *     
     */
    public BitMappingList getProductions() {
        return productions;
    }

    /**
     * Sets the value of the productions property.
     * 
     * @param value
     *                      allowed object is
     *                     {@link BitMappingList }
     *     
     */
    public void setProductions(BitMappingList value) {
        this.productions = value;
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
