package com.dravera.ssp.xmlmodel.v1.rio.generic;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java-Klasse für Consumption complex type.
 * 
 * <p>
 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
 * Klasse enthalten ist.
 * 
 * <pre>
 * &lt;complexType name="Consumption">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="External" type="{}SSPIDTypeDC"/>
 *         &lt;element name="Internal" type="{}SSPIDTypeDC"/>
 *         &lt;element name="Length" type="{}INT32UDC"/>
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
@XmlType(name = "Consumption", propOrder = { "external", "internal", "length" })
public class Consumption {

    // External, Internal and Length must appear in this order; all three are required elements.
    @XmlElement(name = "External", required = true)
    protected SSPIDTypeDC external;
    @XmlElement(name = "Internal", required = true)
    protected SSPIDTypeDC internal;
    // Length uses the INT32UDC wrapper type, not a Java int, so an unset value is null rather than
    // zero.
    @XmlElement(name = "Length", required = true)
    protected INT32UDC length;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der external-Eigenschaft ab.
     * 
     * @return possible object is {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC getExternal() {
        return external;
    }

    /**
     * Legt den Wert der external-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link SSPIDTypeDC }
     * 
     */
    public void setExternal(SSPIDTypeDC value) {
        this.external = value;
    }

    /**
     * Ruft den Wert der internal-Eigenschaft ab.
     * 
     * @return possible object is {@link SSPIDTypeDC }
     * 
     */
    public SSPIDTypeDC getInternal() {
        return internal;
    }

    /**
     * Legt den Wert der internal-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link SSPIDTypeDC }
     * 
     */
    public void setInternal(SSPIDTypeDC value) {
        this.internal = value;
    }

    /**
     * Ruft den Wert der length-Eigenschaft ab.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getLength() {
        return length;
    }

    /**
     * Legt den Wert der length-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link INT32UDC }
     * 
     */
    public void setLength(INT32UDC value) {
        this.length = value;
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
