package com.dravera.ssp.xmlmodel.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both bounds are held as StringDC text. Nothing here parses them or checks that RangeMin is not
 * greater than RangeMax.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RangeInfo", propOrder = {
    "rangeMin",
    "rangeMax"
})
public class RangeInfo {

    // required = true has no runtime effect without validation, so a missing bound is simply read
    // as null.
    @XmlElement(name = "RangeMin", required = true)
    protected StringDC rangeMin;
    @XmlElement(name = "RangeMax", required = true)
    protected StringDC rangeMax;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der rangeMin-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getRangeMin() {
        return rangeMin;
    }

    /**
     * Legt den Wert der rangeMin-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setRangeMin(StringDC value) {
        // Stores the reference as it is. Sharing one StringDC between ranges means a change to it
        // shows up in both ranges.
        this.rangeMin = value;
    }

    /**
     * Ruft den Wert der rangeMax-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getRangeMax() {
        return rangeMax;
    }

    /**
     * Legt den Wert der rangeMax-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setRangeMax(StringDC value) {
        this.rangeMax = value;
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
