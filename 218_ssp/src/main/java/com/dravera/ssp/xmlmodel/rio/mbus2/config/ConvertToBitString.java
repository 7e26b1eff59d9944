package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConvertToBitString complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ConvertToBitString">
 *   &lt;complexContent>
 *     &lt;extension base="{}CommonConversionBase">
 *       &lt;sequence>
 *         &lt;element name="start" type="INT32UDC"/>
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
@XmlType(name = "ConvertToBitString", propOrder = {"start", "increment"})
public class ConvertToBitString
        extends CommonConversionBase {

    // start and increment are written after the inherited base elements, because JAXB puts
    // superclass properties first.
    @XmlElement(required = true)
    protected INT32UDC start;
    // Required, but a missing element still unmarshals to null.
    @XmlElement(required = true)
    protected INT32UDC increment;

    /**
     * Gets the value of the start property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getStart() {
        return start;
    }

    /**
     * Sets the value of the start property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setStart(INT32UDC value) {
        this.start = value;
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
