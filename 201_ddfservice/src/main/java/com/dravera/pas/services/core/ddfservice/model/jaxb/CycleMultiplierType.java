package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CycleMultiplierType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CycleMultiplierType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CycleMultiplierName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="MaximumCycleMultiplier" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="MinimumCycleMultiplier" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CycleMultiplierType", propOrder = {
    "cycleMultiplierName",
    "maximumCycleMultiplier",
    "minimumCycleMultiplier"
})
public class CycleMultiplierType {

    // All three fields are kept as strings. Any number checks on the multiplier bounds must be
    // done by the caller after parsing.
    @XmlElement(name = "CycleMultiplierName", required = true)
    protected String cycleMultiplierName;
    // Nothing here requires the maximum to be at least the minimum. For example, a maximum of "2"
    // with a minimum of "8" is stored unchanged.
    @XmlElement(name = "MaximumCycleMultiplier", required = true)
    protected String maximumCycleMultiplier;
    @XmlElement(name = "MinimumCycleMultiplier", required = true)
    protected String minimumCycleMultiplier;

    /**
     * Gets the value of the cycleMultiplierName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCycleMultiplierName() {
        return cycleMultiplierName;
    }

    /**
     * Sets the value of the cycleMultiplierName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCycleMultiplierName(String value) {
        this.cycleMultiplierName = value;
    }

    /**
     * Gets the value of the maximumCycleMultiplier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMaximumCycleMultiplier() {
        return maximumCycleMultiplier;
    }

    /**
     * Sets the value of the maximumCycleMultiplier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMaximumCycleMultiplier(String value) {
        this.maximumCycleMultiplier = value;
    }

    /**
     * Gets the value of the minimumCycleMultiplier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMinimumCycleMultiplier() {
        return minimumCycleMultiplier;
    }

    /**
     * Sets the value of the minimumCycleMultiplier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMinimumCycleMultiplier(String value) {
        this.minimumCycleMultiplier = value;
    }

}
