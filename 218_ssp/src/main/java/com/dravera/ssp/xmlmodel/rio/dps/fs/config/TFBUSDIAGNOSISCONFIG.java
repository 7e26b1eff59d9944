/*
 * Wraps a single required TDIAGNOSISACTIVATION child and an fsst attribute, nested inside a slave
 * configuration. JAXB fills both fields directly on unmarshal and reads them on marshal, so the
 * accessors serve Java callers only.
 */
package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TFBUSDIAGNOSISCONFIG complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TFBUSDIAGNOSISCONFIG">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tDiagnosisActivation" type="{}TDIAGNOSISACTIVATION"/>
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
@XmlType(name = "TFBUSDIAGNOSISCONFIG", propOrder = {
    "tDiagnosisActivation"
})
public class TFBUSDIAGNOSISCONFIG {

    // Marked required, but nothing here enforces it: a new instance holds null until
    // setTDiagnosisActivation is called or unmarshalling supplies the element.
    @XmlElement(required = true)
    protected TDIAGNOSISACTIVATION tDiagnosisActivation;
    // Attribute of this wrapper, independent of any fsst the nested child may hold.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tDiagnosisActivation property.
     * 
     * @return
     *     possible object is
     *     {@link TDIAGNOSISACTIVATION }
     *     
     */
    public TDIAGNOSISACTIVATION getTDiagnosisActivation() {
        // Returns the shared reference; changes to the returned object change this wrapper's
        // marshalled content.
        return tDiagnosisActivation;
    }

    /**
     * Sets the value of the tDiagnosisActivation property.
     * 
     * @param value
     *     allowed object is
     *     {@link TDIAGNOSISACTIVATION }
     *     
     */
    public void setTDiagnosisActivation(TDIAGNOSISACTIVATION value) {
        // Stores the reference as given, with no null check or copy.
        this.tDiagnosisActivation = value;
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
