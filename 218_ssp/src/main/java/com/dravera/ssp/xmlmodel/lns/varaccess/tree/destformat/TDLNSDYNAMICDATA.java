/*
 * Holds, for JAXB binding, the dynamic data of a node in the destination-format tree. It has a
 * tInstanceID of type HexBinaryDC and a u32Offset of type INT32UDC, written in that order, plus a
 * required fsst attribute. It is plain state with one getter and setter per field, and nothing
 * checks the two values against each other.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TDLNSDYNAMICDATA complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TDLNSDYNAMICDATA">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tInstanceID" type="{}HexBinary_DC"/>
 *         &lt;element name="u32Offset" type="{}INT32U_DC"/>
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
@XmlType(name = "TDLNSDYNAMICDATA", propOrder = {
    "tInstanceID",
    "u32Offset"
})
public class TDLNSDYNAMICDATA {

    // Both elements are required in the schema, yet either field may be null in Java, and a null
    // one is simply omitted when marshalled.
    @XmlElement(required = true)
    protected HexBinaryDC tInstanceID;
    // The offset is kept as an INT32UDC wrapper, so an unset offset reads as null rather than
    // zero.
    @XmlElement(required = true)
    protected INT32UDC u32Offset;
    // fsst is written as an attribute of the TDLNSDYNAMICDATA element, which is why it sits
    // outside propOrder.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tInstanceID property.
     * 
     * @return
     *     possible object is
     *     {@link HexBinaryDC }
     *     
     */
    public HexBinaryDC getTInstanceID() {
        return tInstanceID;
    }

    /**
     * Sets the value of the tInstanceID property.
     * 
     * @param value
     *     allowed object is
     *     {@link HexBinaryDC }
     *     
     */
    public void setTInstanceID(HexBinaryDC value) {
        // Null is accepted, and tInstanceID is then left out of marshalled output.
        this.tInstanceID = value;
    }

    /**
     * Gets the value of the u32Offset property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32Offset() {
        return u32Offset;
    }

    /**
     * Sets the value of the u32Offset property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32Offset(INT32UDC value) {
        // Stores the given reference without copying it, like the other setters in this class.
        this.u32Offset = value;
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
