/*
 * Binds the top level Modbus TCP/UDP configuration through JAXB, combining a global configuration,
 * the Modbus TCP connection list, an optional raw TCP connection list and a raw UDP connection
 * list, plus the required fsst attribute. Reading descends from here:
 * TMODBUSTCPCONNECTIONLISTRMCOMBINED holds the connections, each with its own protocol settings.
 * JAXB sets every field by reflection during unmarshalling, so the setters run only when Java code
 * builds or edits a configuration, and none of them checks for null.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tGlobalConfiguration" type="{}TGLOBALCONFIGURATIONRMCOMBINED"/>
 *         &lt;element name="tModbusTcpConnectionList" type="{}TMODBUSTCPCONNECTIONLISTRMCOMBINED"/>
 *         &lt;element name="tRawTcpConnectionList" type="{}TRAWTCPCONNECTIONLISTRMCOMBINED" minOccurs="0"/>
 *         &lt;element name="tRawUdpConnectionList" type="{}TRAWUDPCONNECTIONLISTRMCOMBINED"/>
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
@XmlType(name = "TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL", propOrder = {
    "tGlobalConfiguration",
    "tModbusTcpConnectionList",
    "tRawTcpConnectionList",
    "tRawUdpConnectionList"
})
public class TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMFINAL {

    // Elements are written in propOrder order; field names double as element names, so a rename
    // must also be made in propOrder.
    @XmlElement(required = true)
    protected TGLOBALCONFIGURATIONRMCOMBINED tGlobalConfiguration;
    @XmlElement(required = true)
    protected TMODBUSTCPCONNECTIONLISTRMCOMBINED tModbusTcpConnectionList;
    // Optional, because it lacks @XmlElement(required = true); when null, no tRawTcpConnectionList
    // element is written and tRawUdpConnectionList follows the Modbus list directly. Its getter
    // may therefore return null even for a document that was read without errors.
    protected TRAWTCPCONNECTIONLISTRMCOMBINED tRawTcpConnectionList;
    // Required, unlike the raw TCP list before it, even though both hold raw connections; code
    // that builds a configuration must set it to produce a document the schema accepts.
    @XmlElement(required = true)
    protected TRAWUDPCONNECTIONLISTRMCOMBINED tRawUdpConnectionList;
    // Only the top level fsst; each nested object carries its own.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tGlobalConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link TGLOBALCONFIGURATIONRMCOMBINED }
     *     
     */
    public TGLOBALCONFIGURATIONRMCOMBINED getTGlobalConfiguration() {
        return tGlobalConfiguration;
    }

    /**
     * Sets the value of the tGlobalConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link TGLOBALCONFIGURATIONRMCOMBINED }
     *     
     */
    public void setTGlobalConfiguration(TGLOBALCONFIGURATIONRMCOMBINED value) {
        this.tGlobalConfiguration = value;
    }

    /**
     * Gets the value of the tModbusTcpConnectionList property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSTCPCONNECTIONLISTRMCOMBINED }
     *     
     */
    public TMODBUSTCPCONNECTIONLISTRMCOMBINED getTModbusTcpConnectionList() {
        // Returns the list holder, which may be null if never set; the holder's own getter is what
        // creates the inner connection list lazily.
        return tModbusTcpConnectionList;
    }

    /**
     * Sets the value of the tModbusTcpConnectionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSTCPCONNECTIONLISTRMCOMBINED }
     *     
     */
    public void setTModbusTcpConnectionList(TMODBUSTCPCONNECTIONLISTRMCOMBINED value) {
        this.tModbusTcpConnectionList = value;
    }

    /**
     * Gets the value of the tRawTcpConnectionList property.
     * 
     * @return
     *     possible object is
     *     {@link TRAWTCPCONNECTIONLISTRMCOMBINED }
     *     
     */
    public TRAWTCPCONNECTIONLISTRMCOMBINED getTRawTcpConnectionList() {
        return tRawTcpConnectionList;
    }

    /**
     * Sets the value of the tRawTcpConnectionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TRAWTCPCONNECTIONLISTRMCOMBINED }
     *     
     */
    public void setTRawTcpConnectionList(TRAWTCPCONNECTIONLISTRMCOMBINED value) {
        // Setting null drops the optional raw TCP list from the next marshalled output.
        this.tRawTcpConnectionList = value;
    }

    /**
     * Gets the value of the tRawUdpConnectionList property.
     * 
     * @return
     *     possible object is
     *     {@link TRAWUDPCONNECTIONLISTRMCOMBINED }
     *     
     */
    public TRAWUDPCONNECTIONLISTRMCOMBINED getTRawUdpConnectionList() {
        return tRawUdpConnectionList;
    }

    /**
     * Sets the value of the tRawUdpConnectionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TRAWUDPCONNECTIONLISTRMCOMBINED }
     *     
     */
    public void setTRawUdpConnectionList(TRAWUDPCONNECTIONLISTRMCOMBINED value) {
        this.tRawUdpConnectionList = value;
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
