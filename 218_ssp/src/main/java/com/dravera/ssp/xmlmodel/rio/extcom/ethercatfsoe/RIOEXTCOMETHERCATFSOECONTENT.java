/*
 * Maps the top-level element RIO_EXTCOM_ETHERCATFSOE_CONTENT, the only class in this package
 * marked as a root element. An instance can therefore be marshalled directly, and JAXB recognizes
 * the element when unmarshalling. It holds exactly one EXTCOM_ETHERCAT_ROOT, leading to the
 * module, PDO and PDO element classes, and one EXTCOM_FSOE_ROOT, leading to the connection and
 * data element classes, plus the required fsst attribute. Its type is anonymous, so other schema
 * types cannot refer to it by name.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe;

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
 *         &lt;element name="EXTCOM_ETHERCAT_ROOT" type="{}EXTCOMETHERCATROOT"/>
 *         &lt;element name="EXTCOM_FSOE_ROOT" type="{}EXTCOMFSOEROOT"/>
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
    "extcomethercatroot",
    "extcomfsoeroot"
})
@XmlRootElement(name = "RIO_EXTCOM_ETHERCATFSOE_CONTENT")
public class RIOEXTCOMETHERCATFSOECONTENT {

    // Unlike the list children elsewhere, these two are single objects with no lazy creation. The
    // getters return null until a value is set or unmarshalled, so callers must check before
    // descending.
    @XmlElement(name = "EXTCOM_ETHERCAT_ROOT", required = true)
    protected EXTCOMETHERCATROOT extcomethercatroot;
    // Written after EXTCOM_ETHERCAT_ROOT, per propOrder. If null, the element is left out of the
    // output even though required is set.
    @XmlElement(name = "EXTCOM_FSOE_ROOT", required = true)
    protected EXTCOMFSOEROOT extcomfsoeroot;
    // Attribute on the root element. It is omitted when null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the eXTCOMETHERCATROOT property.
     * 
     * @return
     *     possible object is
     *     {@link EXTCOMETHERCATROOT }
     *     
     */
    public EXTCOMETHERCATROOT getEXTCOMETHERCATROOT() {
        return extcomethercatroot;
    }

    /**
     * Sets the value of the eXTCOMETHERCATROOT property.
     * 
     * @param value
     *     allowed object is
     *     {@link EXTCOMETHERCATROOT }
     *     
     */
    public void setEXTCOMETHERCATROOT(EXTCOMETHERCATROOT value) {
        this.extcomethercatroot = value;
    }

    /**
     * Gets the value of the eXTCOMFSOEROOT property.
     * 
     * @return
     *     possible object is
     *     {@link EXTCOMFSOEROOT }
     *     
     */
    public EXTCOMFSOEROOT getEXTCOMFSOEROOT() {
        return extcomfsoeroot;
    }

    /**
     * Sets the value of the eXTCOMFSOEROOT property.
     * 
     * @param value
     *     allowed object is
     *     {@link EXTCOMFSOEROOT }
     *     
     */
    public void setEXTCOMFSOEROOT(EXTCOMFSOEROOT value) {
        this.extcomfsoeroot = value;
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
