/*
 * Holds one sub-object record as a JAXB-bound bean: a u8SubIndex value, a tData payload and the
 * fsst attribute. Because access is FIELD, JAXB reads and writes the three fields directly during
 * marshalling and unmarshalling, and the getters and setters serve Java callers only. propOrder
 * writes u8SubIndex before tData in the XML.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ETHERCATCOESUBOBJECTDST complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ETHERCATCOESUBOBJECTDST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u8SubIndex" type="{}INT8U_DC"/>
 *         &lt;element name="tData" type="{}HexBinary_DC"/>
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
@XmlType(name = "ETHERCATCOESUBOBJECTDST", propOrder = {
    "u8SubIndex",
    "tData"
})
public class ETHERCATCOESUBOBJECTDST {

    // Marked required only for the schema. Unmarshalling leaves this null when the element is
    // absent, unless a schema is set on the unmarshaller, and a null value is simply omitted when
    // marshalling.
    @XmlElement(required = true)
    protected INT8UDC u8SubIndex;
    @XmlElement(required = true)
    protected HexBinaryDC tData;
    // Bound as an XML attribute rather than an element, so it is written on the start tag and
    // takes no part in propOrder.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u8SubIndex property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getU8SubIndex() {
        // Returns the held object itself, not a copy, so changes made to it show up in this
        // record's next marshalled output.
        return u8SubIndex;
    }

    /**
     * Sets the value of the u8SubIndex property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setU8SubIndex(INT8UDC value) {
        // Stores the reference as given, with no copy or check; passing null removes the element
        // from the next marshalled output.
        this.u8SubIndex = value;
    }

    /**
     * Gets the value of the tData property.
     * 
     * @return
     *     possible object is
     *     {@link HexBinaryDC }
     *     
     */
    public HexBinaryDC getTData() {
        return tData;
    }

    /**
     * Sets the value of the tData property.
     * 
     * @param value
     *     allowed object is
     *     {@link HexBinaryDC }
     *     
     */
    public void setTData(HexBinaryDC value) {
        this.tData = value;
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
