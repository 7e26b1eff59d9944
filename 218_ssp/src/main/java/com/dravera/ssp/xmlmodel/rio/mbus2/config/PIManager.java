package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PIManager complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PIManager">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}consumptionst"/>
 *         &lt;element ref="{}consumptionfs"/>
 *         &lt;element ref="{}productionst"/>
 *         &lt;element ref="{}productionfs"/>
 *         &lt;element ref="{}periOp" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}feedbackOp" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}validOp" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}reintOp" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}mapping"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{}fsst use="required""/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PIManager", propOrder = {
    "consumptionst",
    "consumptionfs",
    "productionst",
    "productionfs",
    "periOp",
    "feedbackOp",
    "validOp",
    "reintOp",
    "mapping"
})
public class PIManager {

    // The four PI fields below are all required, and their declared order must match propOrder.
    // Reordering propOrder changes the element order in the written XML.
    @XmlElement(required = true)
    protected PI consumptionst;
    @XmlElement(required = true)
    protected PI consumptionfs;
    @XmlElement(required = true)
    protected PI productionst;
    @XmlElement(required = true)
    protected PI productionfs;
    // The four op lists below are optional and unbounded. They stay null until read, and a null
    // list and an empty list marshal the same way.
    protected List<PeriOp> periOp;
    protected List<FeedbackOp> feedbackOp;
    protected List<ValidOp> validOp;
    protected List<ReintOp> reintOp;
    // Mapping comes last in the propOrder sequence. A missing mapping passes unmarshalling
    // unchecked unless schema validation is enabled.
    @XmlElement(required = true)
    protected MappingInfo mapping;
    // A required attribute held as an unchecked String. A null value is left out on output.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the consumptionst property.
     * 
     * @return
     *     possible object is
     *     {@link PI }
     *     
     */
    public PI getConsumptionst() {
        return consumptionst;
    }

    /**
     * Sets the value of the consumptionst property.
     * 
     * @param value
     *     allowed object is
     *     {@link PI }
     *     
     */
    public void setConsumptionst(PI value) {
        this.consumptionst = value;
    }

    /**
     * Gets the value of the consumptionfs property.
     * 
     * @return
     *     possible object is
     *     {@link PI }
     *     
     */
    public PI getConsumptionfs() {
        return consumptionfs;
    }

    /**
     * Sets the value of the consumptionfs property.
     * 
     * @param value
     *     allowed object is
     *     {@link PI }
     *     
     */
    public void setConsumptionfs(PI value) {
        this.consumptionfs = value;
    }

    /**
     * Gets the value of the productionst property.
     * 
     * @return
     *     possible object is
     *     {@link PI }
     *     
     */
    public PI getProductionst() {
        return productionst;
    }

    /**
     * Sets the value of the productionst property.
     * 
     * @param value
     *     allowed object is
     *     {@link PI }
     *     
     */
    public void setProductionst(PI value) {
        this.productionst = value;
    }

    /**
     * Gets the value of the productionfs property.
     * 
     * @return
     *     possible object is
     *     {@link PI }
     *     
     */
    public PI getProductionfs() {
        return productionfs;
    }

    /**
     * Sets the value of the productionfs property.
     * 
     * @param value
     *     allowed object is
     *     {@link PI }
     *     
     */
    public void setProductionfs(PI value) {
        this.productionfs = value;
    }

    /**
     * Gets the value of the periOp property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the periOp property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPeriOp().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PeriOp }
     * 
     * 
     */
    public List<PeriOp> getPeriOp() {
        // Creating the list here guarantees callers always get a list they can modify. Note that
        // calling this getter is enough to make the field non-null.
        if (periOp == null) {
            periOp = new ArrayList<PeriOp>();
        }
        return this.periOp;
    }

    /**
     * Gets the value of the feedbackOp property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the feedbackOp property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFeedbackOp().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FeedbackOp }
     * 
     * 
     */
    public List<FeedbackOp> getFeedbackOp() {
        // Same lazy creation as periOp. The returned list is the live field, not a copy.
        if (feedbackOp == null) {
            feedbackOp = new ArrayList<FeedbackOp>();
        }
        return this.feedbackOp;
    }

    /**
     * Gets the value of the validOp property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the validOp property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValidOp().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ValidOp }
     * 
     * 
     */
    public List<ValidOp> getValidOp() {
        // Same lazy creation. Items added to the returned list are marshalled in insertion order.
        if (validOp == null) {
            validOp = new ArrayList<ValidOp>();
        }
        return this.validOp;
    }

    /**
     * Gets the value of the reintOp property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the reintOp property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReintOp().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReintOp }
     * 
     * 
     */
    public List<ReintOp> getReintOp() {
        // Same lazy creation. Items added to the returned list are marshalled in insertion order.
        if (reintOp == null) {
            reintOp = new ArrayList<ReintOp>();
        }
        return this.reintOp;
    }

    /**
     * Gets the value of the mapping property.
     * 
     * @return
     *     possible object is
     *     {@link MappingInfo }
     *     
     */
    public MappingInfo getMapping() {
        return mapping;
    }

    /**
     * Sets the value of the mapping property.
     * 
     * @param value
     *     allowed object is
     *     {@link MappingInfo }
     *     
     */
    public void setMapping(MappingInfo value) {
        this.mapping = value;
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
