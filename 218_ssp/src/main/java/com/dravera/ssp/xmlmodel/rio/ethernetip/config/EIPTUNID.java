/*
 * Holds binary content that the XML carries as hexBinary text, together with a required fsst
 * attribute. On reading, HexBinaryAdapter turns the element's hex text into bytes stored in value;
 * on writing it turns the bytes back into hex text. With field access, JAXB uses the two fields
 * directly and the accessors serve Java callers.
 */
package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The target unique network identifier of the device, written as hex binary.
 *
 * <p>Java class for EIPTUNID complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EIPTUNID">
 *   &lt;simpleContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}hexBinary">
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EIPTUNID", propOrder = {
    "value"
})
public class EIPTUNID {

    // The adapter works on the whole array: for example, the bytes 0x01 and 0xAB are written as
    // the text 01AB, and the text 01ab is read back as the same two bytes. Hex text of odd length
    // cannot be split into whole bytes and is rejected by the adapter.
    @XmlValue
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] value;
    // An attribute beside the XmlValue content, which is the only kind of extra field such a type
    // can carry.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the value property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public byte[] getValue() {
        // Returns the stored array itself, so writing into the returned array changes what this
        // object will marshal.
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(byte[] value) {
        // Keeps the caller's array, not a copy; later changes to that array by the caller appear
        // in the next output.
        this.value = value;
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
