/*
 * Binds an XML element holding a partner address and a port, written in the order tIPAddress then
 * u16Port, plus a required fsst attribute. JAXB fills and reads the fields directly, and the
 * accessors pass the same child objects in and out without copying, so editing a returned child
 * edits this tree.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TIPCOMMPARTNERRMDBASIC complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TIPCOMMPARTNERRMDBASIC">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tIPAddress" type="{}TIPADDRESSRMDBASIC"/>
 *         &lt;element name="u16Port" type="{}INT16U_DC"/>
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
@XmlType(name = "TIPCOMMPARTNERRMDBASIC", propOrder = {
    "tIPAddress",
    "u16Port"
})
public class TIPCOMMPARTNERRMDBASIC {

    // With field access the element name is taken from this field's name, so renaming it renames
    // the XML element; propOrder must change with it, or building the JAXBContext fails.
    @XmlElement(required = true)
    protected TIPADDRESSRMDBASIC tIPAddress;
    // A null port is left out of marshalled output even though required = true, because that flag
    // only shapes the schema and the element is not nillable.
    @XmlElement(required = true)
    protected INT16UDC u16Port;
    // The same attribute rule applies as in TIPADDRESSRMDBASIC: if the attribute is absent from
    // the input, this is null unless the unmarshaller validates.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tIPAddress property.
     * 
     * @return
     *     possible object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public TIPADDRESSRMDBASIC getTIPAddress() {
        return tIPAddress;
    }

    /**
     * Sets the value of the tIPAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link TIPADDRESSRMDBASIC }
     *     
     */
    public void setTIPAddress(TIPADDRESSRMDBASIC value) {
        // Keeps the reference as given, so the same TIPADDRESSRMDBASIC may be shared with another
        // object, and changes through either one show in both.
        this.tIPAddress = value;
    }

    /**
     * Gets the value of the u16Port property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16Port() {
        return u16Port;
    }

    /**
     * Sets the value of the u16Port property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16Port(INT16UDC value) {
        this.u16Port = value;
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
