/*
 * Holds one FSOE_DATA_ELEMENT of an FSOE_CONNECTION: an SSPIDTypeDC value tSSPID, an offset and a
 * length, both INT16UFS, and the required fsst attribute. JAXB binds the fields directly and
 * writes tSSPID, u16Offset and u16Length in that order. Nothing here compares offset and length
 * with each other or with other entries of the same connection.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FSOEDATAELEMENT complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="FSOEDATAELEMENT">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tSSPID" type="{}SSPIDType_DC"/>
 *         &lt;element name="u16Offset" type="{}INT16U_FS"/>
 *         &lt;element name="u16Length" type="{}INT16U_FS"/>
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
@XmlType(name = "FSOEDATAELEMENT", propOrder = {
    "tSSPID",
    "u16Offset",
    "u16Length"
})
public class FSOEDATAELEMENT {

    // The element name is the field name tSSPID, while the accessors are getTSSPID and setTSSPID.
    // With field access JAXB uses only the field, so the accessor names do not affect the XML.
    @XmlElement(required = true)
    protected SSPIDTypeDC tSSPID;
    // The element name defaults to u16Offset. The value is stored unchecked, including null.
    @XmlElement(required = true)
    protected INT16UFS u16Offset;
    // Stored as given, including zero or null. It is not checked against u16Offset.
    @XmlElement(required = true)
    protected INT16UFS u16Length;
    // Attribute on FSOE_DATA_ELEMENT. It is dropped from the output when null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tSSPID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTSSPID() {
        return tSSPID;
    }

    /**
     * Sets the value of the tSSPID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTSSPID(SSPIDTypeDC value) {
        this.tSSPID = value;
    }

    /**
     * Gets the value of the u16Offset property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UFS }
     *     
     */
    public INT16UFS getU16Offset() {
        return u16Offset;
    }

    /**
     * Sets the value of the u16Offset property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UFS }
     *     
     */
    public void setU16Offset(INT16UFS value) {
        this.u16Offset = value;
    }

    /**
     * Gets the value of the u16Length property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UFS }
     *     
     */
    public INT16UFS getU16Length() {
        return u16Length;
    }

    /**
     * Sets the value of the u16Length property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UFS }
     *     
     */
    public void setU16Length(INT16UFS value) {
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
