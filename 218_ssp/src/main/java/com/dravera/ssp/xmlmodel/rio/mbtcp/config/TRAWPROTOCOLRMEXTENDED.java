/*
 * Holds the protocol part of a raw connection: a communication direction, one consumption block,
 * one production block, a timeout and a required fsst attribute. JAXB binds the fields directly
 * through FIELD access, and propOrder writes the children in the order direction, consumption,
 * production, timeout. Both the TCP and the UDP raw connection types in this package hold a field
 * of this type, so a change here reaches both. Consumption and production use the same
 * TSSPPRODUCTIONCONSUMPTIONRMBASIC type, each holding an SSP id with an offset and a length.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TRAWPROTOCOLRMEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TRAWPROTOCOLRMEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="eCommDirection" type="{}TCOMMUNICATIONDIRECTIONRMBASIC"/>
 *         &lt;element name="tDataConsumption" type="{}TSSPPRODUCTIONCONSUMPTIONRMBASIC"/>
 *         &lt;element name="tDataProduction" type="{}TSSPPRODUCTIONCONSUMPTIONRMBASIC"/>
 *         &lt;element name="tTimeout" type="{}TCOMMUNICATIONTIMEOUTRMBASIC"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TRAWPROTOCOLRMEXTENDED", propOrder = {
    "eCommDirection",
    "tDataConsumption",
    "tDataProduction",
    "tTimeout"
})
public class TRAWPROTOCOLRMEXTENDED {

    // Required by the schema, yet null until set; no code here checks that it was filled before
    // use or marshalling.
    @XmlElement(required = true)
    protected TCOMMUNICATIONDIRECTIONRMBASIC eCommDirection;
    // Inbound and outbound blocks share one type, so only the field and element names tell them
    // apart; the setters store references, so one object set into both fields would share state.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataConsumption;
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMBASIC tDataProduction;
    // Holds a single TCOMMUNICATIONTIMEOUTRMBASIC value; any range rule is left to that type or
    // the schema, and none is applied here.
    @XmlElement(required = true)
    protected TCOMMUNICATIONTIMEOUTRMBASIC tTimeout;
    // Kept as an XML attribute, so it does not appear in propOrder and its position among the
    // children does not matter.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the eCommDirection property.
     * 
     * @return
     *     possible object is
     *     {@link TCOMMUNICATIONDIRECTIONRMBASIC }
     *     
     */
    public TCOMMUNICATIONDIRECTIONRMBASIC getECommDirection() {
        // Returns the live reference, so edits to the returned object change this bean directly.
        return eCommDirection;
    }

    /**
     * Sets the value of the eCommDirection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCOMMUNICATIONDIRECTIONRMBASIC }
     *     
     */
    public void setECommDirection(TCOMMUNICATIONDIRECTIONRMBASIC value) {
        // Stores the reference without copying or checking it; null is accepted and clears the
        // value.
        this.eCommDirection = value;
    }

    /**
     * Gets the value of the tDataConsumption property.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMBASIC }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONRMBASIC getTDataConsumption() {
        return tDataConsumption;
    }

    /**
     * Sets the value of the tDataConsumption property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMBASIC }
     *     
     */
    public void setTDataConsumption(TSSPPRODUCTIONCONSUMPTIONRMBASIC value) {
        this.tDataConsumption = value;
    }

    /**
     * Gets the value of the tDataProduction property.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMBASIC }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONRMBASIC getTDataProduction() {
        return tDataProduction;
    }

    /**
     * Sets the value of the tDataProduction property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMBASIC }
     *     
     */
    public void setTDataProduction(TSSPPRODUCTIONCONSUMPTIONRMBASIC value) {
        this.tDataProduction = value;
    }

    /**
     * Gets the value of the tTimeout property.
     * 
     * @return
     *     possible object is
     *     {@link TCOMMUNICATIONTIMEOUTRMBASIC }
     *     
     */
    public TCOMMUNICATIONTIMEOUTRMBASIC getTTimeout() {
        return tTimeout;
    }

    /**
     * Sets the value of the tTimeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCOMMUNICATIONTIMEOUTRMBASIC }
     *     
     */
    public void setTTimeout(TCOMMUNICATIONTIMEOUTRMBASIC value) {
        this.tTimeout = value;
    }

    /**
     * Gets the value of the fsst property.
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
     * Sets the value of the fsst property.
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
