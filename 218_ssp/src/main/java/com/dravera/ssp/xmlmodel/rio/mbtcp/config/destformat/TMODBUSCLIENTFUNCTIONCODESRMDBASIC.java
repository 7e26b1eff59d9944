/*
 * Binds an element whose text is an xs:unsignedByte value, plus a required fsst attribute; JAXB
 * reads and writes the primitive field directly.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The Modbus function code (1 to 6, 15, 16 or 23) as an unsigned byte.
 *
 * <p>Java class for TMODBUSCLIENTFUNCTIONCODESRMDBASIC complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSCLIENTFUNCTIONCODESRMDBASIC">
 *   &lt;simpleContent>
 *     &lt;extension base="{http://www.w3.org/2001/XMLSchema}unsignedByte">
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSCLIENTFUNCTIONCODESRMDBASIC", propOrder = {
    "value"
})
public class TMODBUSCLIENTFUNCTIONCODESRMDBASIC {

    // Java has no unsigned byte, so the value is kept in a short, which covers the schema range 0
    // to 255; @XmlSchemaType keeps the schema type as unsignedByte.
    @XmlValue
    @XmlSchemaType(name = "unsignedByte")
    protected short value;
    // Unlike value, this field is a reference and stays null when the attribute is absent from
    // unvalidated input.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the value property.
     * 
     */
    public short getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(short value) {
        // The value is a primitive, so it is never null and reads 0 until it is set or
        // unmarshalled.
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
