package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConvertToFloatString complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ConvertToFloatString">
 *   &lt;complexContent>
 *     &lt;extension base="{}CommonConversionBase">
 *       &lt;sequence>
 *         &lt;element name="multiplier" type="INT32UDC"/>
 *         &lt;element name="increment" type="INT32UDC"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConvertToFloatString", propOrder = {"multiplier", "increment"})
public class ConvertToFloatString
        extends CommonConversionBase {

    // multiplier and increment follow the six inherited base elements in the output.
    @XmlElement(required = true)
    protected INT32UDC multiplier;
    // Required, but a missing element still unmarshals to null.
    @XmlElement(required = true)
    protected INT32UDC increment;

    /**
     * Gets the value of the multiplier property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getMultiplier() {
        return multiplier;
    }

    /**
     * Sets the value of the multiplier property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setMultiplier(INT32UDC value) {
        this.multiplier = value;
    }

    /**
     * Gets the value of the increment property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getIncrement() {
        return increment;
    }

    /**
     * Sets the value of the increment property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setIncrement(INT32UDC value) {
        this.increment = value;
    }

}
