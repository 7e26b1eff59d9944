package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ValidityInfo_DC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValidityInfo_DC", propOrder = {
    "fsstValidBit",
    "offsetAssignedValidBit",
    "maskAssignedValidBit"
})
public class ValidityInfoDC
{

    // All three values are held as INT32UDC wrappers. Whether they are read as an offset and mask,
    // and how they combine, is decided by code outside this class.
    @XmlElement(name = "FsstValidBit", required = true)
    protected INT32UDC fsstValidBit;
    @XmlElement(name = "OffsetAssignedValidBit", required = true)
    protected INT32UDC offsetAssignedValidBit;
    // Child element order follows propOrder: FsstValidBit, then OffsetAssignedValidBit, then
    // MaskAssignedValidBit.
    @XmlElement(name = "MaskAssignedValidBit", required = true)
    protected INT32UDC maskAssignedValidBit;

    /**
     * Gets the value of the fsstValidBit property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getFsstValidBit()
    {
        return fsstValidBit;
    }

    /**
     * Sets the value of the fsstValidBit property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setFsstValidBit(INT32UDC value)
    {
        this.fsstValidBit = value;
    }

    /**
     * Gets the value of the offsetAssignedValidBit property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getOffsetAssignedValidBit()
    {
        return offsetAssignedValidBit;
    }

    /**
     * Sets the value of the offsetAssignedValidBit property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setOffsetAssignedValidBit(INT32UDC value)
    {
        this.offsetAssignedValidBit = value;
    }

    /**
     * Gets the value of the maskAssignedValidBit property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getMaskAssignedValidBit()
    {
        return maskAssignedValidBit;
    }

    /**
     * Sets the value of the maskAssignedValidBit property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setMaskAssignedValidBit(INT32UDC value)
    {
        this.maskAssignedValidBit = value;
    }

}
