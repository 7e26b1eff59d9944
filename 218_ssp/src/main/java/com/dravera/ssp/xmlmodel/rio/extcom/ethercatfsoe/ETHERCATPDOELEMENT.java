/*
 * Holds one ETHERCAT_PDO_ELEMENT: three scalar children, u16Index, u8SubIndex and u8BitLength,
 * plus the required fsst attribute, with no lists. JAXB binds the fields directly and writes the
 * children in propOrder sequence. Any other order is invalid against the schema fragment in the
 * class comment. Entries sit in the list owned by ETHERCATPDO.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ETHERCATPDOELEMENT complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ETHERCATPDOELEMENT">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u16Index" type="{}INT16U_ST"/>
 *         &lt;element name="u8SubIndex" type="{}INT8U_ST"/>
 *         &lt;element name="u8BitLength" type="{}INT8U_ST"/>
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
@XmlType(name = "ETHERCATPDOELEMENT", propOrder = {
    "u16Index",
    "u8SubIndex",
    "u8BitLength"
})
public class ETHERCATPDOELEMENT {

    // Each scalar here takes its element name from its field name, so renaming a field changes the
    // XML tag and must be repeated in propOrder.
    @XmlElement(required = true)
    protected INT16UST u16Index;
    // u16Index uses INT16UST while this field and u8BitLength use INT8UST, so values cannot be
    // moved between them without converting the wrapper type.
    @XmlElement(required = true)
    protected INT8UST u8SubIndex;
    // Setters store whatever wrapper they receive, including null. No range of bit length is
    // checked in this class.
    @XmlElement(required = true)
    protected INT8UST u8BitLength;
    // Written as an attribute of ETHERCAT_PDO_ELEMENT. A null value drops the attribute from the
    // output.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u16Index property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UST }
     *     
     */
    public INT16UST getU16Index() {
        return u16Index;
    }

    /**
     * Sets the value of the u16Index property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16Index(INT16UST value) {
        this.u16Index = value;
    }

    /**
     * Gets the value of the u8SubIndex property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UST }
     *     
     */
    public INT8UST getU8SubIndex() {
        return u8SubIndex;
    }

    /**
     * Sets the value of the u8SubIndex property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UST }
     *     
     */
    public void setU8SubIndex(INT8UST value) {
        this.u8SubIndex = value;
    }

    /**
     * Gets the value of the u8BitLength property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UST }
     *     
     */
    public INT8UST getU8BitLength() {
        return u8BitLength;
    }

    /**
     * Sets the value of the u8BitLength property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UST }
     *     
     */
    public void setU8BitLength(INT8UST value) {
        this.u8BitLength = value;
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
