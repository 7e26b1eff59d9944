/*
 * Groups the TCP-specific settings of a connection: a nested keep-alive block and a TBOOLEANRM
 * flag, plus the fsst attribute. JAXB writes tKeepAliveParameters before bIsServer, as propOrder
 * sets. With field access it fills both fields directly when reading, so the setters are not
 * called on unmarshal.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TTCPCONNECTIONEXTENSIONRMEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TTCPCONNECTIONEXTENSIONRMEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tKeepAliveParameters" type="{}TTCPKEEPALIVERMBASIC"/>
 *         &lt;element name="bIsServer" type="{}TBOOLEANRM"/>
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
@XmlType(name = "TTCPCONNECTIONEXTENSIONRMEXTENDED", propOrder = {
    "tKeepAliveParameters",
    "bIsServer"
})
public class TTCPCONNECTIONEXTENSIONRMEXTENDED {

    // propOrder ties element order to these field names, so renaming or reordering a field here
    // also needs the propOrder list in the annotation above changed to match, or JAXB rejects the
    // class when building its context.
    @XmlElement(required = true)
    protected TTCPKEEPALIVERMBASIC tKeepAliveParameters;
    // Holds a TBOOLEANRM object rather than a Java boolean, so there is no default of false; an
    // unset value stays null and is left out when marshalled.
    @XmlElement(required = true)
    protected TBOOLEANRM bIsServer;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tKeepAliveParameters property.
     * 
     * @return
     *     possible object is
     *     {@link TTCPKEEPALIVERMBASIC }
     *     
     */
    public TTCPKEEPALIVERMBASIC getTKeepAliveParameters() {
        return tKeepAliveParameters;
    }

    /**
     * Sets the value of the tKeepAliveParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link TTCPKEEPALIVERMBASIC }
     *     
     */
    public void setTKeepAliveParameters(TTCPKEEPALIVERMBASIC value) {
        // Replaces the whole keep-alive block; single keep-alive values are changed through the
        // object returned by getTKeepAliveParameters instead.
        this.tKeepAliveParameters = value;
    }

    /**
     * Gets the value of the bIsServer property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLEANRM }
     *     
     */
    public TBOOLEANRM getBIsServer() {
        // Returns the TBOOLEANRM object itself, or null if it was never set.
        return bIsServer;
    }

    /**
     * Sets the value of the bIsServer property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLEANRM }
     *     
     */
    public void setBIsServer(TBOOLEANRM value) {
        this.bIsServer = value;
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
