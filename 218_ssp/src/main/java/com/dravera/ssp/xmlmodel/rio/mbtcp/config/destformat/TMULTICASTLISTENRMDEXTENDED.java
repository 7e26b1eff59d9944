/*
 * JAXB binding for multicast listening settings: an enable flag and three IP address entries for
 * group, source and destination, plus the required fsst attribute. Every element is mandatory in
 * the schema. JAXB maps each field by name and writes them in propOrder, so the flag always comes
 * before the three addresses. The getters and setters only exchange references, and the class
 * neither compares the addresses nor consults the flag.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMULTICASTLISTENRMDEXTENDED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMULTICASTLISTENRMDEXTENDED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="bMulticastReceptionEnabled" type="{}TBOOL_DC"/>
 *         &lt;element name="tMulticastGroupIP" type="{}TIPADDRESSRMDBASIC"/>
 *         &lt;element name="tMulticastSourceIP" type="{}TIPADDRESSRMDBASIC"/>
 *         &lt;element name="tMulticastDestIP" type="{}TIPADDRESSRMDBASIC"/>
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
@XmlType(name = "TMULTICASTLISTENRMDEXTENDED", propOrder = {
    "bMulticastReceptionEnabled",
    "tMulticastGroupIP",
    "tMulticastSourceIP",
    "tMulticastDestIP"
})
public class TMULTICASTLISTENRMDEXTENDED {

    // Holds a wrapped TBOOLDC value, so null stands for an unset flag rather than false. The
    // address fields are kept whether or not this flag is set.
    @XmlElement(required = true)
    protected TBOOLDC bMulticastReceptionEnabled;
    // All three addresses share the TIPADDRESSRMDBASIC type, so the compiler cannot catch a
    // swapped argument. For example, passing the source address to setTMulticastGroupIP writes it
    // under tMulticastGroupIP.
    @XmlElement(required = true)
    protected TIPADDRESSRMDBASIC tMulticastGroupIP;
    @XmlElement(required = true)
    protected TIPADDRESSRMDBASIC tMulticastSourceIP;
    // Last element of the sequence. A new field added here needs a matching propOrder entry, or
    // JAXB rejects the class when it builds its context.
    @XmlElement(required = true)
    protected TIPADDRESSRMDBASIC tMulticastDestIP;
    // Mapped as an attribute, so it sits outside propOrder and is written on the start tag.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the bMulticastReceptionEnabled property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getBMulticastReceptionEnabled() {
        // Null when the element was absent from the input or was never set.
        return bMulticastReceptionEnabled;
    }

    /**
     * Sets the value of the bMulticastReceptionEnabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setBMulticastReceptionEnabled(TBOOLDC value) {
        this.bMulticastReceptionEnabled = value;
    }

    /**
     * Gets the value of the tMulticastGroupIP property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public TIPADDRESSRMDBASIC getTMulticastGroupIP() {
        return tMulticastGroupIP;
    }

    /**
     * Sets the value of the tMulticastGroupIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public void setTMulticastGroupIP(TIPADDRESSRMDBASIC value) {
        // Stores the given object without copying, so one TIPADDRESSRMDBASIC instance passed to
        // two setters is shared by both fields.
        this.tMulticastGroupIP = value;
    }

    /**
     * Gets the value of the tMulticastSourceIP property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public TIPADDRESSRMDBASIC getTMulticastSourceIP() {
        return tMulticastSourceIP;
    }

    /**
     * Sets the value of the tMulticastSourceIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public void setTMulticastSourceIP(TIPADDRESSRMDBASIC value) {
        this.tMulticastSourceIP = value;
    }

    /**
     * Gets the value of the tMulticastDestIP property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public TIPADDRESSRMDBASIC getTMulticastDestIP() {
        return tMulticastDestIP;
    }

    /**
     * Sets the value of the tMulticastDestIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public void setTMulticastDestIP(TIPADDRESSRMDBASIC value) {
        this.tMulticastDestIP = value;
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
