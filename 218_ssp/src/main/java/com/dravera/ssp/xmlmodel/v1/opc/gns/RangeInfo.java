package com.dravera.ssp.xmlmodel.v1.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RangeInfo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RangeInfo", propOrder = {
    "rangeMin",
    "rangeMax"
})
public class RangeInfo {

    // Both range bounds are required elements carried as StringDC rather than numbers. Parsing and
    // comparison of min and max are left to the consumer.
    @XmlElement(name = "RangeMin", required = true)
    protected StringDC rangeMin;
    @XmlElement(name = "RangeMax", required = true)
    protected StringDC rangeMax;
    // The fsst attribute is marked required for the schema, but nothing here checks it. Leaving it
    // null produces XML without the attribute.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    
     // Gets the value of the rangeMin property.
     
     // @return
     //     possible object is
     //     {@link StringDC }
     //     
     
    public StringDC getRangeMin() {
        return rangeMin;
    }

    
     // Sets the value of the rangeMin property.
     
     // @param value
     //     allowed object is
     //     {@link StringDC }
     //     
     
    public void setRangeMin(StringDC value) {
        // No check keeps rangeMin at or below rangeMax. Either bound may also be set to null
        // despite the required flag.
        this.rangeMin = value;
    }

    
     // Gets the value of the rangeMax property.
     
     // @return
     //     possible object is
     //     {@link StringDC }
     //     
     
    public StringDC getRangeMax() {
        return rangeMax;
    }

    
     // Sets the value of the rangeMax property.
     
     // @param value
     //     allowed object is
     //     {@link StringDC }
     //     
     
    public void setRangeMax(StringDC value) {
        this.rangeMax = value;
    }

    
     // Gets the value of the fsst property.
     
     // @return
     //     possible object is
     //     {@link String }
     //     
     
    public String getFsst() {
        return fsst;
    }

    
     // Sets the value of the fsst property.
     
     // @param value
     //     allowed object is
     //     {@link String }
     //     
     
    public void setFsst(String value) {
        this.fsst = value;
    }

}
