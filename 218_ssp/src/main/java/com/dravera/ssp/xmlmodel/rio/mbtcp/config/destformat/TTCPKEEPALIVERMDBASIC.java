/*
 * Binds one XML element holding TCP keep-alive settings to a plain JAXB bean: an enable flag, a
 * timeout and an interval, plus the fsst attribute. Because access is FIELD, JAXB reads and writes
 * the fields directly, so the getters and setters serve only Java callers and are bypassed during
 * marshalling and unmarshalling. The three child elements are written in propOrder sequence: flag
 * first, then timeout, then interval.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TTCPKEEPALIVERMDBASIC complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TTCPKEEPALIVERMDBASIC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="bKeepAliveEnabled" type="{}TBOOL_DC"/>
 *         &lt;element name="u32KeepAliveTimeout" type="{}INT32U_DC"/>
 *         &lt;element name="u32KeepAliveInterval" type="{}INT32U_DC"/>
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
@XmlType(name = "TTCPKEEPALIVERMDBASIC", propOrder = {
    "bKeepAliveEnabled",
    "u32KeepAliveTimeout",
    "u32KeepAliveInterval"
})
public class TTCPKEEPALIVERMDBASIC {

    // Marked required, so a generated schema declares the element mandatory, but nothing in this
    // class rejects null; any enforcement comes only from validating against a schema.
    @XmlElement(required = true)
    protected TBOOLDC bKeepAliveEnabled;
    // The timeout is held in INT32UDC, and the object is stored as given with no range check, so
    // any bound on the value must be enforced by the caller or by schema validation.
    @XmlElement(required = true)
    protected INT32UDC u32KeepAliveTimeout;
    // The interval follows the timeout in the XML sequence, and no relation between the two values
    // is checked here.
    @XmlElement(required = true)
    protected INT32UDC u32KeepAliveInterval;
    // The fsst attribute sits on the element itself rather than in a child, kept as a plain string
    // that stays null until it is set or read from input.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the bKeepAliveEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getBKeepAliveEnabled() {
        // Returns the stored reference itself, not a copy, so changes made through the returned
        // object show up in this bean.
        return bKeepAliveEnabled;
    }

    /**
     * Sets the value of the bKeepAliveEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setBKeepAliveEnabled(TBOOLDC value) {
        this.bKeepAliveEnabled = value;
    }

    /**
     * Gets the value of the u32KeepAliveTimeout property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32KeepAliveTimeout() {
        return u32KeepAliveTimeout;
    }

    /**
     * Sets the value of the u32KeepAliveTimeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32KeepAliveTimeout(INT32UDC value) {
        this.u32KeepAliveTimeout = value;
    }

    /**
     * Gets the value of the u32KeepAliveInterval property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32KeepAliveInterval() {
        return u32KeepAliveInterval;
    }

    /**
     * Sets the value of the u32KeepAliveInterval property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32KeepAliveInterval(INT32UDC value) {
        this.u32KeepAliveInterval = value;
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
