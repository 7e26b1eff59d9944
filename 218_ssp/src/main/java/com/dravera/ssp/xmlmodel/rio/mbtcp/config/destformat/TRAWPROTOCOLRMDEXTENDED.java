/*
 * JAXB binding for raw protocol settings: a communication direction, separate data-consumption and
 * data-production entries, a timeout, and the required fsst attribute. JAXB fills the fields
 * directly and writes the four elements in propOrder, which mirrors the schema sequence above.
 * Nothing here ties the direction value to which of the consumption or production entries is used,
 * and all four elements stay mandatory in the schema.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TRAWPROTOCOLRMDEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TRAWPROTOCOLRMDEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="eCommDirection" type="{}TCOMMUNICATIONDIRECTIONRMDBASIC"/>
 *         &lt;element name="tDataConsumption" type="{}TSSPPRODUCTIONCONSUMPTIONRMDBASIC"/>
 *         &lt;element name="tDataProduction" type="{}TSSPPRODUCTIONCONSUMPTIONRMDBASIC"/>
 *         &lt;element name="tTimeout" type="{}TCOMMUNICATIONTIMEOUTRMDBASIC"/>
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
@XmlType(name = "TRAWPROTOCOLRMDEXTENDED", propOrder = {
    "eCommDirection",
    "tDataConsumption",
    "tDataProduction",
    "tTimeout"
})
public class TRAWPROTOCOLRMDEXTENDED {

    // Written first. Reordering propOrder would change the XML sequence and break agreement with
    // the schema.
    @XmlElement(required = true)
    protected TCOMMUNICATIONDIRECTIONRMDBASIC eCommDirection;
    // Consumption and production share the TSSPPRODUCTIONCONSUMPTIONRMDBASIC type, so only the
    // element name keeps them apart. For example, an object set through setTDataProduction is
    // always written as tDataProduction, whatever the direction value says.
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMDBASIC tDataConsumption;
    @XmlElement(required = true)
    protected TSSPPRODUCTIONCONSUMPTIONRMDBASIC tDataProduction;
    // Required like the other elements, but JAXB does not reject a null timeout unless a schema is
    // set on the marshaller or unmarshaller for validation.
    @XmlElement(required = true)
    protected TCOMMUNICATIONTIMEOUTRMDBASIC tTimeout;
    // Mapped as an attribute on the start tag, so it is outside propOrder.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the eCommDirection property.
     * 
     * @return
     *     possible object is
     *     {@link TCOMMUNICATIONDIRECTIONRMDBASIC }
     *     
     */
    public TCOMMUNICATIONDIRECTIONRMDBASIC getECommDirection() {
        // Returns the stored reference, and no default direction is supplied when it is unset.
        return eCommDirection;
    }

    /**
     * Sets the value of the eCommDirection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCOMMUNICATIONDIRECTIONRMDBASIC }
     *     
     */
    public void setECommDirection(TCOMMUNICATIONDIRECTIONRMDBASIC value) {
        this.eCommDirection = value;
    }

    /**
     * Gets the value of the tDataConsumption property.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONRMDBASIC getTDataConsumption() {
        return tDataConsumption;
    }

    /**
     * Sets the value of the tDataConsumption property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     *     
     */
    public void setTDataConsumption(TSSPPRODUCTIONCONSUMPTIONRMDBASIC value) {
        // Keeps the given reference, so later changes to that object show up when this one is
        // marshalled.
        this.tDataConsumption = value;
    }

    /**
     * Gets the value of the tDataProduction property.
     * 
     * @return
     *     possible object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     *     
     */
    public TSSPPRODUCTIONCONSUMPTIONRMDBASIC getTDataProduction() {
        return tDataProduction;
    }

    /**
     * Sets the value of the tDataProduction property.
     * 
     * @param value
     *     allowed object is
     *     {@link TSSPPRODUCTIONCONSUMPTIONRMDBASIC }
     *     
     */
    public void setTDataProduction(TSSPPRODUCTIONCONSUMPTIONRMDBASIC value) {
        this.tDataProduction = value;
    }

    /**
     * Gets the value of the tTimeout property.
     * 
     * @return
     *     possible object is
     *     {@link TCOMMUNICATIONTIMEOUTRMDBASIC }
     *     
     */
    public TCOMMUNICATIONTIMEOUTRMDBASIC getTTimeout() {
        // Returns null until the field is set or unmarshalled.
        return tTimeout;
    }

    /**
     * Sets the value of the tTimeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCOMMUNICATIONTIMEOUTRMDBASIC }
     *     
     */
    public void setTTimeout(TCOMMUNICATIONTIMEOUTRMDBASIC value) {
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
