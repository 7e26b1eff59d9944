/*
 * Binds one XML element of the schema type TMODBUSGLOBALRMCOMBINED to a Java object through JAXB,
 * holding a single mapping table child and the required fsst attribute. Because access is by
 * field, JAXB reads and writes the two fields directly during unmarshalling and marshalling, and
 * the getters and setters serve only Java callers.
 */
package com.dravera.ssp.xmlmodel.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TMODBUSGLOBALRMCOMBINED complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TMODBUSGLOBALRMCOMBINED">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tModbusMappingTable" type="{}TMODBUSMAPPINGTABLERMEXTENDED"/>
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
@XmlType(name = "TMODBUSGLOBALRMCOMBINED", propOrder = {
    "tModbusMappingTable"
})
public class TMODBUSGLOBALRMCOMBINED {

    // Under field access the element name is taken from the field name, so renaming this field
    // renames the XML element and must be matched in propOrder.
    @XmlElement(required = true)
    protected TMODBUSMAPPINGTABLERMEXTENDED tModbusMappingTable;
    // Maps to an attribute rather than a child element, so it never takes part in the element
    // order set by propOrder, and setFsst stores null without any check of the required flag.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tModbusMappingTable property.
     * 
     * @return
     *     possible object is
     *     {@link TMODBUSMAPPINGTABLERMEXTENDED }
     *     
     */
    public TMODBUSMAPPINGTABLERMEXTENDED getTModbusMappingTable() {
        return tModbusMappingTable;
    }

    /**
     * Sets the value of the tModbusMappingTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link TMODBUSMAPPINGTABLERMEXTENDED }
     *     
     */
    public void setTModbusMappingTable(TMODBUSMAPPINGTABLERMEXTENDED value) {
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
