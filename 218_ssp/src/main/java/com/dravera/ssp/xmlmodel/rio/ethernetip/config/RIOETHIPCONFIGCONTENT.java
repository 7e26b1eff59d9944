/*
 * Serves as the document root for the RIO_ETHIP_CONFIG_CONTENT element, wrapping one
 * EthipConfiguration child and the fsst attribute. Because the class carries @XmlRootElement on an
 * anonymous type, it can be handed straight to a JAXB marshaller, or returned by an unmarshaller,
 * without a JAXBElement wrapper. The nested EIPCONFIGURATIONSTRUCTURE is reached through the
 * getter and setter.
 */
package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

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
 *         &lt;element name="EthipConfiguration" type="{}EIPCONFIGURATIONSTRUCTURE"/>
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
    "ethipConfiguration"
})
@XmlRootElement(name = "RIO_ETHIP_CONFIG_CONTENT")
public class RIOETHIPCONFIGCONTENT {

    // This is the single child element. With field access, JAXB writes and reads this field
    // directly, and when it is null the marshalled root has no child at all.
    @XmlElement(name = "EthipConfiguration", required = true)
    protected EIPCONFIGURATIONSTRUCTURE ethipConfiguration;
    // This is an attribute of the root element, so it is outside propOrder and is omitted from
    // output when null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the ethipConfiguration property.
     * 
     * @return
     *     possible object is
     *     {@link EIPCONFIGURATIONSTRUCTURE }
     *     
     */
    public EIPCONFIGURATIONSTRUCTURE getEthipConfiguration() {
        return ethipConfiguration;
    }

    /**
     * Sets the value of the ethipConfiguration property.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPCONFIGURATIONSTRUCTURE }
     *     
     */
    public void setEthipConfiguration(EIPCONFIGURATIONSTRUCTURE value) {
        // The reference is stored without a copy or a check, so edits to the passed structure
        // later appear in this root.
        this.ethipConfiguration = value;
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
