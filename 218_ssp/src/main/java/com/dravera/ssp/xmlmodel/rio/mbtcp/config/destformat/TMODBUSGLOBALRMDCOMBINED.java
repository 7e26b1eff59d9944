/*
 * Wraps a single Modbus mapping table element together with a required fsst attribute and adds no
 * other data. JAXB binds the two fields directly, and the accessors pass the table object through
 * unchanged.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSGLOBALRMDCOMBINED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSGLOBALRMDCOMBINED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tModbusMappingTable" type="{}TMODBUSMAPPINGTABLERMDEXTENDED"/>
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
@XmlType(name = "TMODBUSGLOBALRMDCOMBINED", propOrder = {
    "tModbusMappingTable"
})
public class TMODBUSGLOBALRMDCOMBINED {

    // This is the only child element. With a null table the wrapper marshals with just its fsst
    // attribute, and callers reading it must handle null after unvalidated unmarshalling.
    @XmlElement(required = true)
    protected TMODBUSMAPPINGTABLERMDEXTENDED tModbusMappingTable;
    // Each level of the tree has its own fsst, so setting it here leaves the table's fsst
    // untouched.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tModbusMappingTable property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSMAPPINGTABLERMDEXTENDED }
     *     
     */
    public TMODBUSMAPPINGTABLERMDEXTENDED getTModbusMappingTable() {
        // Returns the live table, so changing its register ranges changes this wrapper's content.
        return tModbusMappingTable;
    }

    /**
     * Sets the value of the tModbusMappingTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSMAPPINGTABLERMDEXTENDED }
     *     
     */
    public void setTModbusMappingTable(TMODBUSMAPPINGTABLERMDEXTENDED value) {
        // Stores the reference, so edits made to the table after this call still appear when the
        // wrapper is marshalled.
        this.tModbusMappingTable = value;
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
