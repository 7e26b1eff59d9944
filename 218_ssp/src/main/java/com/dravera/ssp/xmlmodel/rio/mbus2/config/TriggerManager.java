package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TriggerManager complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TriggerManager">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}hyperperiod"/>
 *         &lt;element ref="{}multiplier" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{}fsst use="required""/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TriggerManager", propOrder = {
    "hyperperiod",
    "multiplier"
})
public class TriggerManager {

    // Required element and the first in propOrder. It has no relation to the multiplier list that
    // is checked here.
    @XmlElement(required = true)
    protected INT32UDC hyperperiod;
    // Marked required, and the schema needs at least one multiplier. That is not enforced: an
    // empty list marshals to no multiplier elements.
    @XmlElement(required = true)
    protected List<Multiplier> multiplier;
    // Required attribute held as an unchecked String.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the hyperperiod property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getHyperperiod() {
        return hyperperiod;
    }

    /**
     * Sets the value of the hyperperiod property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setHyperperiod(INT32UDC value) {
        this.hyperperiod = value;
    }

    /**
     * Gets the value of the multiplier property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the multiplier property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMultiplier().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Multiplier }
     * 
     * 
     */
    public List<Multiplier> getMultiplier() {
        // Lazy creation guarantees a non-null result. Multipliers are added to the returned live
        // list.
        if (multiplier == null) {
            multiplier = new ArrayList<Multiplier>();
        }
        return this.multiplier;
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
