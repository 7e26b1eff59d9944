package com.dravera.ssp.xmlmodel.v1.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java-Klasse für CycleTimeEntry complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="CycleTimeEntry">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="InternalId" type="{}SSPIDTypeDC"/>
 *         &lt;element name="Value" type="{}INT32UDC"/>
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
@XmlType(name = "CycleTimeEntry", propOrder = { "internalId", "value" })
public class CycleTimeEntry {

    // InternalId comes before Value, as required by the sequence.
    @XmlElement(name = "InternalId", required = true)
    protected SSPIDTypeDC internalId;
    // Value is an INT32UDC wrapper; an unset value marshals as a missing required element, not as
    // zero.
    @XmlElement(name = "Value", required = true)
    protected INT32UDC value;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der internalId-Eigenschaft ab.
     * 
     * @return possible object is {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC getInternalId() {
        return internalId;
    }

    /**
     * Legt den Wert der internalId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link SSPIDTypeDC }
     * 
     */
    public void setInternalId(SSPIDTypeDC value) {
        this.internalId = value;
    }

    /**
     * Ruft den Wert der value-Eigenschaft ab.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getValue() {
        return value;
    }

    /**
     * Legt den Wert der value-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link INT32UDC }
     * 
     */
    public void setValue(INT32UDC value) {
        this.value = value;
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
