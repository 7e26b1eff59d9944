/*
 * JAXB binding for the top-level Modbus TCP and UDP configuration structure, combining the global
 * configuration with the Modbus TCP, raw TCP and raw UDP connection lists under the required fsst
 * attribute. Its tModbusTcpConnectionList is a TMODBUSTCPCONNECTIONLISTRMDCOMBINED whose live list
 * holds TMODBUSTCPCONNECTIONRMDCOMBINED entries, so a caller builds a connection, adds it through
 * that list's getter and sets the list here. JAXB fills the fields directly when reading and walks
 * them in propOrder when writing. The getters and setters only pass references and validate
 * nothing.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tGlobalConfiguration" type="{}TGLOBALCONFIGURATIONRMDCOMBINED"/>
 *         &lt;element name="tModbusTcpConnectionList" type="{}TMODBUSTCPCONNECTIONLISTRMDCOMBINED"/>
 *         &lt;element name="tRawTcpConnectionList" type="{}TRAWTCPCONNECTIONLISTRMDCOMBINED" minOccurs="0"/>
 *         &lt;element name="tRawUdpConnectionList" type="{}TRAWUDPCONNECTIONLISTRMDCOMBINED"/>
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
@XmlType(name = "TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL", propOrder = {
    "tGlobalConfiguration",
    "tModbusTcpConnectionList",
    "tRawTcpConnectionList",
    "tRawUdpConnectionList"
})
public class TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL {

    // Written first. propOrder fixes the order as global configuration, Modbus TCP list, raw TCP
    // list and raw UDP list, matching the schema sequence.
    @XmlElement(required = true)
    protected TGLOBALCONFIGURATIONRMDCOMBINED tGlobalConfiguration;
    @XmlElement(required = true)
    protected TMODBUSTCPCONNECTIONLISTRMDCOMBINED tModbusTcpConnectionList;
    // Optional, since it has minOccurs 0 and no required flag, so null is valid and leaves the raw
    // TCP list out of the output. The raw UDP list after it is mandatory.
    protected TRAWTCPCONNECTIONLISTRMDCOMBINED tRawTcpConnectionList;
    @XmlElement(required = true)
    protected TRAWUDPCONNECTIONLISTRMDCOMBINED tRawUdpConnectionList;
    // Required attribute on this structure, separate from the fsst attributes that each nested
    // list and entry carries.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tGlobalConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link TGLOBALCONFIGURATIONRMDCOMBINED }
     *     
     */
    public TGLOBALCONFIGURATIONRMDCOMBINED getTGlobalConfiguration() {
        return tGlobalConfiguration;
    }

    /**
     * Sets the value of the tGlobalConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link TGLOBALCONFIGURATIONRMDCOMBINED }
     *     
     */
    public void setTGlobalConfiguration(TGLOBALCONFIGURATIONRMDCOMBINED value) {
        this.tGlobalConfiguration = value;
    }

    /**
     * Gets the value of the tModbusTcpConnectionList property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSTCPCONNECTIONLISTRMDCOMBINED }
     *     
     */
    public TMODBUSTCPCONNECTIONLISTRMDCOMBINED getTModbusTcpConnectionList() {
        // Returns null until the field is set or unmarshalled, even though the element is
        // required.
        return tModbusTcpConnectionList;
    }

    /**
     * Sets the value of the tModbusTcpConnectionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSTCPCONNECTIONLISTRMDCOMBINED }
     *     
     */
    public void setTModbusTcpConnectionList(TMODBUSTCPCONNECTIONLISTRMDCOMBINED value) {
        // Stores the list object itself, and entries added later through its live-list getter
        // still appear here because the reference is shared.
        this.tModbusTcpConnectionList = value;
    }

    /**
     * Gets the value of the tRawTcpConnectionList property.
     * 
     * @return
     *     possible object is
     *     {@link TRAWTCPCONNECTIONLISTRMDCOMBINED }
     *     
     */
    public TRAWTCPCONNECTIONLISTRMDCOMBINED getTRawTcpConnectionList() {
        // May return null when the optional raw TCP list was absent from the input or never set,
        // so callers need a null check before reading it.
        return tRawTcpConnectionList;
    }

    /**
     * Sets the value of the tRawTcpConnectionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TRAWTCPCONNECTIONLISTRMDCOMBINED }
     *     
     */
    public void setTRawTcpConnectionList(TRAWTCPCONNECTIONLISTRMDCOMBINED value) {
        this.tRawTcpConnectionList = value;
    }

    /**
     * Gets the value of the tRawUdpConnectionList property.
     * 
     * @return
     *     possible object is
     *     {@link TRAWUDPCONNECTIONLISTRMDCOMBINED }
     *     
     */
    public TRAWUDPCONNECTIONLISTRMDCOMBINED getTRawUdpConnectionList() {
        return tRawUdpConnectionList;
    }

    /**
     * Sets the value of the tRawUdpConnectionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TRAWUDPCONNECTIONLISTRMDCOMBINED }
     *     
     */
    public void setTRawUdpConnectionList(TRAWUDPCONNECTIONLISTRMDCOMBINED value) {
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
