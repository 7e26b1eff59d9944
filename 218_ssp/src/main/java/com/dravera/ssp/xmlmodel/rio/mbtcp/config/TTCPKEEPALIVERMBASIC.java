/*
 * Holds the keep-alive settings of a TCP connection: an enable flag as TBOOLEANRM, two INT32UST
 * values named for a timeout and an interval, and the fsst attribute. JAXB writes them in the
 * order enabled, timeout, interval, and fills the fields directly when reading. No code here links
 * the values, so an object with the flag off still carries both numbers and marshals them.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TTCPKEEPALIVERMBASIC complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TTCPKEEPALIVERMBASIC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="bKeepAliveEnabled" type="{}TBOOLEANRM"/>
 *         &lt;element name="u32KeepAliveTimeout" type="{}INT32U_ST"/>
 *         &lt;element name="u32KeepAliveInterval" type="{}INT32U_ST"/>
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
@XmlType(name = "TTCPKEEPALIVERMBASIC", propOrder = {
    "bKeepAliveEnabled",
    "u32KeepAliveTimeout",
    "u32KeepAliveInterval"
})
public class TTCPKEEPALIVERMBASIC {

    @XmlElement(required = true)
    protected TBOOLEANRM bKeepAliveEnabled;
    // The INT32UST object is stored as it is, with no range check or unit conversion in this
    // class.
    @XmlElement(required = true)
    protected INT32UST u32KeepAliveTimeout;
    // Timeout and interval are separate fields of the same type, so the compiler does not catch
    // them being swapped in a setter call; propOrder keeps their XML order fixed no matter which
    // was set first.
    @XmlElement(required = true)
    protected INT32UST u32KeepAliveInterval;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the bKeepAliveEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBKeepAliveEnabled() {
        return bKeepAliveEnabled;
    }

    /**
     * Sets the value of the bKeepAliveEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBKeepAliveEnabled(TBOOLEANRM value) {
        this.bKeepAliveEnabled = value;
    }

    /**
     * Gets the value of the u32KeepAliveTimeout property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32KeepAliveTimeout() {
        // Returns the stored INT32UST object itself; setting a new number inside it changes this
        // configuration too.
        return u32KeepAliveTimeout;
    }

    /**
     * Sets the value of the u32KeepAliveTimeout property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32KeepAliveTimeout(INT32UST value) {
        this.u32KeepAliveTimeout = value;
    }

    /**
     * Gets the value of the u32KeepAliveInterval property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32KeepAliveInterval() {
        return u32KeepAliveInterval;
    }

    /**
     * Sets the value of the u32KeepAliveInterval property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32KeepAliveInterval(INT32UST value) {
        // Nothing compares the interval with the timeout; any pair the caller supplies is kept.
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
        // The fsst attribute is carried on this element as on each element that encloses it, and
        // each level holds its own value.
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
