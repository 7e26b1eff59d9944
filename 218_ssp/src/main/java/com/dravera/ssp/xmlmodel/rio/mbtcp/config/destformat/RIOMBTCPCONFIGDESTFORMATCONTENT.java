/*
 * Serves as the root element RIO_MBTCP_CONFIG_DESTFORMAT_CONTENT. Unlike the named types it
 * contains, it carries @XmlRootElement, so JAXB can unmarshal a whole document straight into it
 * and marshal it back without a JAXBElement wrapper. Its type is anonymous (the XmlType name is
 * empty), so this structure exists only under the root tag. Its one required child holds the full
 * configuration tree, and the fsst attribute sits on the root tag.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tModbusTcpUdpConfiguration" type="{}TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL"/>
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
@XmlType(name = "", propOrder = {
    "tModbusTcpUdpConfiguration"
})
@XmlRootElement(name = "RIO_MBTCP_CONFIG_DESTFORMAT_CONTENT")
public class RIOMBTCPCONFIGDESTFORMATCONTENT {

    // The whole configuration hangs off this one field; if it is null, the marshalled root tag has
    // no child at all.
    @XmlElement(required = true)
    protected TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL tModbusTcpUdpConfiguration;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tModbusTcpUdpConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL }
     *     
     */
    public TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL getTModbusTcpUdpConfiguration() {
        // Returns the live tree, so edits made through it are written out on the next marshal of
        // this root.
        return tModbusTcpUdpConfiguration;
    }

    /**
     * Sets the value of the tModbusTcpUdpConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL }
     *     
     */
    public void setTModbusTcpUdpConfiguration(TMODBUSTCPUDPCONFIGURATIONSTRUCTURERMDFINAL value) {
        this.tModbusTcpUdpConfiguration = value;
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
