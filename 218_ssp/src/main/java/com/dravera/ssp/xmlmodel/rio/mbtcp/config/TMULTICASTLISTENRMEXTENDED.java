/*
 * Holds one multicast-listen settings block as a JAXB-bound bean: a reception flag, three IP
 * address values named group, source and destination, and a required fsst attribute. Because of
 * FIELD access, JAXB reads and writes the fields directly, so the getters and setters serve only
 * program code and are bypassed during unmarshalling and marshalling. The propOrder list fixes the
 * order in which the four child elements are written, matching the schema sequence. No method
 * checks its argument or ties one field to another, and each setter just replaces a reference.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMULTICASTLISTENRMEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMULTICASTLISTENRMEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="bMulticastReceptionEnabled" type="{}TBOOLEANRM"/>
 *         &lt;element name="tMulticastGroupIP" type="{}TIPADDRESSRMBASIC"/>
 *         &lt;element name="tMulticastSourceIP" type="{}TIPADDRESSRMBASIC"/>
 *         &lt;element name="tMulticastDestIP" type="{}TIPADDRESSRMBASIC"/>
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
@XmlType(name = "TMULTICASTLISTENRMEXTENDED", propOrder = {
    "bMulticastReceptionEnabled",
    "tMulticastGroupIP",
    "tMulticastSourceIP",
    "tMulticastDestIP"
})
public class TMULTICASTLISTENRMEXTENDED {

    // Required in the schema, but nothing in this class enforces it: the field stays null until a
    // setter or the unmarshaller fills it, so readers must allow for null.
    @XmlElement(required = true)
    protected TBOOLEANRM bMulticastReceptionEnabled;
    // Group, source and destination share one type, so only the element name tells them apart;
    // swapping two setter calls still gives a well-formed but wrong document.
    @XmlElement(required = true)
    protected TIPADDRESSRMBASIC tMulticastGroupIP;
    @XmlElement(required = true)
    protected TIPADDRESSRMBASIC tMulticastSourceIP;
    @XmlElement(required = true)
    protected TIPADDRESSRMBASIC tMulticastDestIP;
    // Bound as an attribute rather than a child element, so it is outside propOrder; it is a free
    // string with no check here.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the bMulticastReceptionEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBMulticastReceptionEnabled() {
        // Returns the stored reference itself, so changes made to the returned object show up in
        // this bean without a setter call.
        return bMulticastReceptionEnabled;
    }

    /**
     * Sets the value of the bMulticastReceptionEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBMulticastReceptionEnabled(TBOOLEANRM value) {
        // Stores the argument as given with no copy or validation; passing null clears the value.
        this.bMulticastReceptionEnabled = value;
    }

    /**
     * Gets the value of the tMulticastGroupIP property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public TIPADDRESSRMBASIC getTMulticastGroupIP() {
        return tMulticastGroupIP;
    }

    /**
     * Sets the value of the tMulticastGroupIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public void setTMulticastGroupIP(TIPADDRESSRMBASIC value) {
        this.tMulticastGroupIP = value;
    }

    /**
     * Gets the value of the tMulticastSourceIP property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public TIPADDRESSRMBASIC getTMulticastSourceIP() {
        return tMulticastSourceIP;
    }

    /**
     * Sets the value of the tMulticastSourceIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public void setTMulticastSourceIP(TIPADDRESSRMBASIC value) {
        this.tMulticastSourceIP = value;
    }

    /**
     * Gets the value of the tMulticastDestIP property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public TIPADDRESSRMBASIC getTMulticastDestIP() {
        return tMulticastDestIP;
    }

    /**
     * Sets the value of the tMulticastDestIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMBASIC }
     *     
     */
    public void setTMulticastDestIP(TIPADDRESSRMBASIC value) {
        this.tMulticastDestIP = value;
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
