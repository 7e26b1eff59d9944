package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BuildOutput complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BuildOutput">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tHMTxRx" type="INT32UDC" minOccurs="0"/>
 *         &lt;element name="FSRxdelay" type="INT32UDC" minOccurs="0"/>
 *         &lt;element name="FSTxDelay" type="INT32UDC" minOccurs="0"/>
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
@XmlType(name = "BuildOutput", propOrder = {"thmTxRx", "fsRxdelay", "fsTxDelay"})
public class BuildOutput {

    // The XML element name differs from the Java field name, so renaming the field keeps the XML
    // format but changing this name breaks existing documents.
    @XmlElement(name = "tHMTxRx")
    protected INT32UDC thmTxRx;
    // The element name is spelled exactly as in the schema, with a lower-case d, so the name used
    // on the wire must stay as it is.
    @XmlElement(name = "FSRxdelay")
    protected INT32UDC fsRxdelay;
    // Field order in the output follows propOrder in the type annotation, not declaration order,
    // so any rename must also be made there.
    @XmlElement(name = "FSTxDelay")
    protected INT32UDC fsTxDelay;
    // JAXB does not enforce required on unmarshal, so a document without fsst leaves this field
    // null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the thmTxRx property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getTHMTxRx() {
        // Returns null when the element was absent, since the schema marks it optional.
        return thmTxRx;
    }

    /**
     * Sets the value of the thmTxRx property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setTHMTxRx(INT32UDC value) {
        this.thmTxRx = value;
    }

    /**
     * Gets the value of the fsRxdelay property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getFSRxdelay() {
        return fsRxdelay;
    }

    /**
     * Sets the value of the fsRxdelay property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setFSRxdelay(INT32UDC value) {
        this.fsRxdelay = value;
    }

    /**
     * Gets the value of the fsTxDelay property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getFSTxDelay() {
        return fsTxDelay;
    }

    /**
     * Sets the value of the fsTxDelay property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setFSTxDelay(INT32UDC value) {
        this.fsTxDelay = value;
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
