/*
 * Describes one data element within a data flow: an SSPTSSPIDDC identifier, a u16Offset and a
 * u16Length, plus the fsst attribute. Instances fill both the atProduction and atConsumption lists
 * of FSOEDATAFLOWDST, so the same type serves either list and the list it sits in decides which.
 * JAXB binds the fields directly and writes them in the order tSSPID, u16Offset, u16Length.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FSOEDATAELEMENTDST complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="FSOEDATAELEMENTDST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tSSPID" type="{}SSPTSSPID_DC"/>
 *         &lt;element name="u16Offset" type="{}INT16U_DC"/>
 *         &lt;element name="u16Length" type="{}INT16U_DC"/>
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
@XmlType(name = "FSOEDATAELEMENTDST", propOrder = {
    "tSSPID",
    "u16Offset",
    "u16Length"
})
public class FSOEDATAELEMENTDST {

    // No name is given, so the element name tSSPID comes from the field name. Renaming the field
    // changes the XML element name and requires the propOrder entry to change too.
    @XmlElement(required = true)
    protected SSPTSSPIDDC tSSPID;
    // Offset and length are separate INT16UDC objects, and this class does not check any relation
    // between them.
    @XmlElement(required = true)
    protected INT16UDC u16Offset;
    @XmlElement(required = true)
    protected INT16UDC u16Length;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tSSPID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public SSPTSSPIDDC getTSSPID() {
        // Returns the held identifier object itself, so changes to it appear in this element's
        // marshalled output.
        return tSSPID;
    }

    /**
     * Sets the value of the tSSPID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPTSSPIDDC }
     *     
     */
    public void setTSSPID(SSPTSSPIDDC value) {
        this.tSSPID = value;
    }

    /**
     * Gets the value of the u16Offset property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16Offset() {
        return u16Offset;
    }

    /**
     * Sets the value of the u16Offset property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16Offset(INT16UDC value) {
        this.u16Offset = value;
    }

    /**
     * Gets the value of the u16Length property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16Length() {
        // Null when the element was absent on unmarshal and no schema validation was applied, so
        // readers of the length should be ready for null.
        return u16Length;
    }

    /**
     * Sets the value of the u16Length property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16Length(INT16UDC value) {
        // Stores the reference as given, with no range or consistency check against the offset.
        this.u16Length = value;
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
