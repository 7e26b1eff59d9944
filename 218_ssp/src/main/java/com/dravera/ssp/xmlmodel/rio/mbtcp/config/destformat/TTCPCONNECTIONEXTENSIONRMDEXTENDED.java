/*
 * Holds the TCP-specific extension of a connection: required keep-alive parameters, a required
 * server flag of type TBOOLDC, and a required fsst attribute. JAXB binds the fields directly and
 * writes tKeepAliveParameters before bIsServer, as propOrder fixes. An instance sits inside
 * TTCPIPCONNECTIONRMDEXTENDED as its tTcpConnection element, next to the IP settings. The class
 * only stores references and does not combine or check the two values.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TTCPCONNECTIONEXTENSIONRMDEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TTCPCONNECTIONEXTENSIONRMDEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tKeepAliveParameters" type="{}TTCPKEEPALIVERMDBASIC"/>
 *         &lt;element name="bIsServer" type="{}TBOOL_DC"/>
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
@XmlType(name = "TTCPCONNECTIONEXTENSIONRMDEXTENDED", propOrder = {
    "tKeepAliveParameters",
    "bIsServer"
})
public class TTCPCONNECTIONEXTENSIONRMDEXTENDED {

    // Keep-alive settings are a separate TTCPKEEPALIVERMDBASIC object. If this field is null, the
    // element is omitted on marshal, and any read through it must handle that.
    @XmlElement(required = true)
    protected TTCPKEEPALIVERMDBASIC tKeepAliveParameters;
    // The flag is a TBOOLDC wrapper, not a Java boolean, so it has three possible states: unset
    // (null), or wrapping either value. Callers must check for null before reading it.
    @XmlElement(required = true)
    protected TBOOLDC bIsServer;
    // An attribute of the extension element, separate from the fsst values on the enclosing
    // connection objects.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tKeepAliveParameters property.
     * 
     * @return
     *     possible object is
     *     {@link TTCPKEEPALIVERMDBASIC }
     *     
     */
    public TTCPKEEPALIVERMDBASIC getTKeepAliveParameters() {
        return tKeepAliveParameters;
    }

    /**
     * Sets the value of the tKeepAliveParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link TTCPKEEPALIVERMDBASIC }
     *     
     */
    public void setTKeepAliveParameters(TTCPKEEPALIVERMDBASIC value) {
        this.tKeepAliveParameters = value;
    }

    /**
     * Gets the value of the bIsServer property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getBIsServer() {
        return bIsServer;
    }

    /**
     * Sets the value of the bIsServer property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setBIsServer(TBOOLDC value) {
        // Assigns the wrapper by reference, with no copying or validation.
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
