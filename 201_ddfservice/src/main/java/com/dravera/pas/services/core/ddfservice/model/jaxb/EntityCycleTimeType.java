package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EntityCycleTimeType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="EntityCycleTimeType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CycleTimeName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="MinimumCycleTime" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="MaximumCycleTime" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="DefaultCycleTime" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="CycleMultiplier" type="{}CycleMultiplierType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EntityCycleTimeType", propOrder = {
    "cycleTimeName",
    "minimumCycleTime",
    "maximumCycleTime",
    "defaultCycleTime",
    "cycleMultiplier"
})
public class EntityCycleTimeType {

    @XmlElement(name = "CycleTimeName", required = true)
    protected String cycleTimeName;
    // The three cycle times are primitive ints, so missing elements read as 0. No rule is applied
    // here that keeps the minimum at or below the default and the default at or below the maximum,
    // for example 10 ≤ 20 ≤ 100.
    @XmlElement(name = "MinimumCycleTime")
    protected int minimumCycleTime;
    @XmlElement(name = "MaximumCycleTime")
    protected int maximumCycleTime;
    @XmlElement(name = "DefaultCycleTime")
    protected int defaultCycleTime;
    // The schema requires at least one multiplier, but the list may be empty in memory.
    @XmlElement(name = "CycleMultiplier", required = true)
    protected List<CycleMultiplierType> cycleMultiplier;

    /**
     * Gets the value of the cycleTimeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCycleTimeName() {
        return cycleTimeName;
    }

    /**
     * Sets the value of the cycleTimeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCycleTimeName(String value) {
        this.cycleTimeName = value;
    }

    /**
     * Gets the value of the minimumCycleTime property.
     * 
     */
    public int getMinimumCycleTime() {
        return minimumCycleTime;
    }

    /**
     * Sets the value of the minimumCycleTime property.
     * 
     */
    public void setMinimumCycleTime(int value) {
        this.minimumCycleTime = value;
    }

    /**
     * Gets the value of the maximumCycleTime property.
     * 
     */
    public int getMaximumCycleTime() {
        return maximumCycleTime;
    }

    /**
     * Sets the value of the maximumCycleTime property.
     * 
     */
    public void setMaximumCycleTime(int value) {
        this.maximumCycleTime = value;
    }

    /**
     * Gets the value of the defaultCycleTime property.
     * 
     */
    public int getDefaultCycleTime() {
        return defaultCycleTime;
    }

    /**
     * Sets the value of the defaultCycleTime property.
     * 
     */
    public void setDefaultCycleTime(int value) {
        this.defaultCycleTime = value;
    }

    /**
     * Gets the value of the cycleMultiplier property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cycleMultiplier property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCycleMultiplier().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CycleMultiplierType }
     * 
     * 
     */
    public List<CycleMultiplierType> getCycleMultiplier() {
        // The list is created on first access, so the getter never returns null.
        if (cycleMultiplier == null) {
            cycleMultiplier = new ArrayList<CycleMultiplierType>();
        }
        return this.cycleMultiplier;
    }

}
