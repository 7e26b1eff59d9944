/*
 * Acts as the JAXB document root for RIO_EXTCOM_CONFIG_CONTENT, wrapping a single
 * EXTCOM_CONFIG_ROOT child and the fsst attribute. Because it has @XmlRootElement on an anonymous
 * type, it can be marshalled or unmarshalled directly as a whole document. The rest of the tree
 * hangs off getEXTCOMCONFIGROOT.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.config;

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
 *         &lt;element name="EXTCOM_CONFIG_ROOT" type="{}EXTCOMCONFIGROOT"/>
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
    "extcomconfigroot"
})
@XmlRootElement(name = "RIO_EXTCOM_CONFIG_CONTENT")
public class RIOEXTCOMCONFIGCONTENT {

    // This is the only child. JAXB reads and writes this field directly, and a missing element
    // leaves it null unless schema validation is enabled.
    @XmlElement(name = "EXTCOM_CONFIG_ROOT", required = true)
    protected EXTCOMCONFIGROOT extcomconfigroot;
    // This attribute is on the root element, outside propOrder, and is dropped from output when
    // null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the eXTCOMCONFIGROOT property.
     * 
     * @return
     *     possible object is
     *     {@link EXTCOMCONFIGROOT }
     *     
     */
    public EXTCOMCONFIGROOT getEXTCOMCONFIGROOT() {
        return extcomconfigroot;
    }

    /**
     * Sets the value of the eXTCOMCONFIGROOT property.
     * 
     * @param value
     *     allowed object is
     *     {@link EXTCOMCONFIGROOT }
     *     
     */
    public void setEXTCOMCONFIGROOT(EXTCOMCONFIGROOT value) {
        // The reference is stored unchanged, so edits made later through the caller's reference
        // also appear here.
        this.extcomconfigroot = value;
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
