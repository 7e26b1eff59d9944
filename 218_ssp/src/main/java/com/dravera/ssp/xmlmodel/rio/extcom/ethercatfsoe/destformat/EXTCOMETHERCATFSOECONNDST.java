/*
 * Describes one connection entry as a JAXB bean: a u16SlaveAddress, a nested
 * ETHERCATCOEOBJECTLISTDST and the fsst attribute. Instances sit in the live list of
 * EXTCOMETHERCATFSOECONNLISTDST, so the tree is built by adding them there and filling them
 * through these setters. FIELD access lets JAXB bypass the accessors, and propOrder writes the
 * address before the object list.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EXTCOMETHERCATFSOECONNDST complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EXTCOMETHERCATFSOECONNDST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u16SlaveAddress" type="{}INT16U_DC"/>
 *         &lt;element name="ETHERCAT_COE_OBJECT_LIST_DST" type="{}ETHERCATCOEOBJECTLISTDST"/>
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
@XmlType(name = "EXTCOMETHERCATFSOECONNDST", propOrder = {
    "u16SlaveAddress",
    "ethercatcoeobjectlistdst"
})
public class EXTCOMETHERCATFSOECONNDST {

    // Required only in the schema sense; without schema validation an absent element leaves this
    // null, and null is left out when marshalling.
    @XmlElement(required = true)
    protected INT16UDC u16SlaveAddress;
    // The explicit name is what ties this field to ETHERCAT_COE_OBJECT_LIST_DST, because the Java
    // field name differs; propOrder lists the Java field name, so renaming the field also requires
    // changing propOrder.
    @XmlElement(name = "ETHERCAT_COE_OBJECT_LIST_DST", required = true)
    protected ETHERCATCOEOBJECTLISTDST ethercatcoeobjectlistdst;
    // Written as an attribute on the connection's start tag, independent of the element order.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u16SlaveAddress property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16SlaveAddress() {
        return u16SlaveAddress;
    }

    /**
     * Sets the value of the u16SlaveAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16SlaveAddress(INT16UDC value) {
        this.u16SlaveAddress = value;
    }

    /**
     * Gets the value of the eTHERCATCOEOBJECTLISTDST property.
     * 
     * @return
     *     possible object is
     *     {@link ETHERCATCOEOBJECTLISTDST }
     *     
     */
    public ETHERCATCOEOBJECTLISTDST getETHERCATCOEOBJECTLISTDST() {
        // Returns the nested list object itself, not a copy, so changes made through it appear in
        // this connection's marshalled output; it is null until set or unmarshalled.
        return ethercatcoeobjectlistdst;
    }

    /**
     * Sets the value of the eTHERCATCOEOBJECTLISTDST property.
     * 
     * @param value
     *     allowed object is
     *     {@link ETHERCATCOEOBJECTLISTDST }
     *     
     */
    public void setETHERCATCOEOBJECTLISTDST(ETHERCATCOEOBJECTLISTDST value) {
        // Replaces the whole nested object, so the previous one is no longer reachable from this
        // connection.
        this.ethercatcoeobjectlistdst = value;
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
