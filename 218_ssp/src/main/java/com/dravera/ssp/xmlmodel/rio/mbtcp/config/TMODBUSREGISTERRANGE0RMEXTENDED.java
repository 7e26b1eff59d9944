/*
 * Binds register range 0 through JAXB as an extension of TMODBUSREGISTERRANGERMBASIC, adding a
 * required production list to the inherited consumption list and fsst attribute. Because JAXB
 * writes base class content before subclass content, a marshalled range 0 lists atConsumptionList
 * first and atProductionList second.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSREGISTERRANGE0RMEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSREGISTERRANGE0RMEXTENDED">
 *   &lt;complexContent>
 *     &lt;extension base="{}TMODBUSREGISTERRANGERMBASIC">
 *       &lt;sequence>
 *         &lt;element name="atProductionList" type="{}TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSREGISTERRANGE0RMEXTENDED", propOrder = {
    "atProductionList"
})
public class TMODBUSREGISTERRANGE0RMEXTENDED extends TMODBUSREGISTERRANGERMBASIC {

    // Its type is the same list type as the inherited atConsumptionList, so only the element name
    // tells the two lists apart in the XML.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED atProductionList;

    /**
     * Gets the value of the atProductionList property.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED getAtProductionList() {
        // Returns null until the field is set or unmarshalled, since nothing creates a default
        // list.
        return atProductionList;
    }

    /**
     * Sets the value of the atProductionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED }
     *     
     */
    public void setAtProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED value) {
        this.atProductionList = value;
    }

}
