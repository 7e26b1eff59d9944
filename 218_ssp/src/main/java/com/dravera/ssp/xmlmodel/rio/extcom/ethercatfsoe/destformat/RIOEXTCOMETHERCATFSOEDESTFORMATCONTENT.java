/*
 * Serves as the root of the destination-format XML tree, bound to the element
 * RIO_EXTCOM_ETHERCATFSOE_CONTENT. It holds two required branches, EXTCOMETHERCATFSOECONNLISTDST
 * and EXTCOMFSOEROOTDST, plus the fsst attribute. A JAXBContext built on this class can marshal or
 * unmarshal the whole tree, reaching the nested classes through these field types. propOrder
 * writes the connection list before the FSOE root.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The destination format keeps the root element name of the configuration content, which is
 * the name the safety loop reads for this document type.
 *
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="EXTCOM_ETHERCAT_FSOE_CONN_LIST_DST" type="{}EXTCOMETHERCATFSOECONNLISTDST"/>
 *         &lt;element name="EXTCOM_FSOE_ROOT_DST" type="{}EXTCOMFSOEROOTDST"/>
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
    "extcomethercatfsoeconnlistdst",
    "extcomfsoerootdst"
})
@XmlRootElement(name = "RIO_EXTCOM_ETHERCATFSOE_CONTENT")
public class RIOEXTCOMETHERCATFSOEDESTFORMATCONTENT {

    // The type is anonymous, with an empty name in @XmlType, so JAXB knows this class only through
    // its root element name, which differs from the class name; incoming XML is matched on that
    // element name.
    @XmlElement(name = "EXTCOM_ETHERCAT_FSOE_CONN_LIST_DST", required = true)
    protected EXTCOMETHERCATFSOECONNLISTDST extcomethercatfsoeconnlistdst;
    @XmlElement(name = "EXTCOM_FSOE_ROOT_DST", required = true)
    protected EXTCOMFSOEROOTDST extcomfsoerootdst;
    // Written as an attribute on the root start tag; like the child elements, it is required only
    // in the schema sense.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the eXTCOMETHERCATFSOECONNLISTDST property.
     * 
     * @return
     *     possible object is
     *     {@link EXTCOMETHERCATFSOECONNLISTDST }
     *     
     */
    public EXTCOMETHERCATFSOECONNLISTDST getEXTCOMETHERCATFSOECONNLISTDST() {
        // Null on a new object. A tree built from scratch needs both branches set before
        // marshalling, or they are simply left out of the output.
        return extcomethercatfsoeconnlistdst;
    }

    /**
     * Sets the value of the eXTCOMETHERCATFSOECONNLISTDST property.
     * 
     * @param value
     *     allowed object is
     *     {@link EXTCOMETHERCATFSOECONNLISTDST }
     *     
     */
    public void setEXTCOMETHERCATFSOECONNLISTDST(EXTCOMETHERCATFSOECONNLISTDST value) {
        this.extcomethercatfsoeconnlistdst = value;
    }

    /**
     * Gets the value of the eXTCOMFSOEROOTDST property.
     * 
     * @return
     *     possible object is
     *     {@link EXTCOMFSOEROOTDST }
     *     
     */
    public EXTCOMFSOEROOTDST getEXTCOMFSOEROOTDST() {
        return extcomfsoerootdst;
    }

    /**
     * Sets the value of the eXTCOMFSOEROOTDST property.
     * 
     * @param value
     *     allowed object is
     *     {@link EXTCOMFSOEROOTDST }
     *     
     */
    public void setEXTCOMFSOEROOTDST(EXTCOMFSOEROOTDST value) {
        // Stores the reference as given, so the FSOE root and everything under it stay shared with
        // the caller.
        this.extcomfsoerootdst = value;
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
