package com.dravera.ssp.xmlmodel.opc.gns;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly, so these getters and setters are
 * never called during marshalling or unmarshalling. The propOrder fixes BrowseRange before
 * AccessRange in the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DynamicInfo", propOrder = {
    "browseRange",
    "accessRange"
})
public class DynamicInfo {

    // required = true goes into a generated schema, but JAXB does not reject a null value here at
    // runtime unless schema validation is turned on.
    @XmlElement(name = "BrowseRange", required = true)
    protected RangeInfo browseRange;
    @XmlElement(name = "AccessRange", required = true)
    protected RangeInfo accessRange;
    // Marked as a required attribute, yet the field stays null until it is set or read from a
    // document. When it is null, no attribute is written.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der browseRange-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RangeInfo }
     *     
     */
    public RangeInfo getBrowseRange() {
        // Returns the stored reference without copying it, so changes to the returned RangeInfo
        // also change this object.
        return browseRange;
    }

    /**
     * Legt den Wert der browseRange-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RangeInfo }
     *     
     */
    public void setBrowseRange(RangeInfo value) {
        this.browseRange = value;
    }

    /**
     * Ruft den Wert der accessRange-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link RangeInfo }
     *     
     */
    public RangeInfo getAccessRange() {
        return accessRange;
    }

    /**
     * Legt den Wert der accessRange-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link RangeInfo }
     *     
     */
    public void setAccessRange(RangeInfo value) {
        this.accessRange = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
