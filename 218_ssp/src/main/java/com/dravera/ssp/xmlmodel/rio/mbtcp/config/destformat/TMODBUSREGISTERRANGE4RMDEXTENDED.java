/*
 * JAXB binding for a register-range element that matches TMODBUSREGISTERRANGE0RMDEXTENDED in shape
 * but is mapped under its own XML type name. It adds a mandatory atProductionList after the
 * inherited atConsumptionList and fsst attribute. JAXB reads and writes the field directly, and
 * the accessors only pass references.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSREGISTERRANGE4RMDEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSREGISTERRANGE4RMDEXTENDED">
 *   &lt;complexContent>
 *     &lt;extension base="{}TMODBUSREGISTERRANGERMDBASIC">
 *       &lt;sequence>
 *         &lt;element name="atProductionList" type="{}TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSREGISTERRANGE4RMDEXTENDED", propOrder = {
    "atProductionList"
})
public class TMODBUSREGISTERRANGE4RMDEXTENDED extends TMODBUSREGISTERRANGERMDBASIC {

    // Written after the base-class element, so the XML reads consumption list first and then
    // production list. A null value is accepted here, because JAXB checks required elements only
    // when schema validation is enabled.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED atProductionList;

    /**
     * Gets the value of the atProductionList property.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED getAtProductionList() {
        return atProductionList;
    }

    /**
     * Sets the value of the atProductionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED }
     *     
     */
    public void setAtProductionList(TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED value) {
        this.atProductionList = value;
    }

}
