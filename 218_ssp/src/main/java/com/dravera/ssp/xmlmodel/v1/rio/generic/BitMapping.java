package com.dravera.ssp.xmlmodel.v1.rio.generic;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java-Klasse für BitMapping complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="BitMapping">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Consumptions" type="{}BitMappingList"/>
 *         &lt;element name="Productions" type="{}BitMappingList"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BitMapping", propOrder = { "consumptions", "productions" })
public class BitMapping {

    // Consumptions precedes Productions in propOrder, and unmarshalled input must keep that order
    // in the sequence.
    @XmlElement(name = "Consumptions", required = true)
    protected BitMappingList consumptions;
    @XmlElement(name = "Productions", required = true)
    protected BitMappingList productions;
    // The required flag is enforced only under schema validation; without it, a missing fsst
    // unmarshals as null and marshals with no attribute.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der consumptions-Eigenschaft ab.
     * 
     * @return possible object is {@link BitMappingList }
     * 
     */
    public BitMappingList getConsumptions() {
        return consumptions;
    }

    /**
     * Legt den Wert der consumptions-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link BitMappingList }
     * 
     */
    public void setConsumptions(BitMappingList value) {
        this.consumptions = value;
    }

    /**
     * Ruft den Wert der productions-Eigenschaft ab.
     * 
     * @return possible object is {@link BitMappingList }
     * 
     */
    public BitMappingList getProductions() {
        return productions;
    }

    /**
     * Legt den Wert der productions-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link BitMappingList }
     * 
     */
    public void setProductions(BitMappingList value) {
        this.productions = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
