/*
 * Root element RIO_PNIODEVICE_CONFIG of a PNIO device configuration document, holding a Diagnosis
 * element, an AssemblyList element and the fsst attribute. Like the other root classes it uses an
 * anonymous type with XmlRootElement, so it can be marshalled and unmarshalled directly. Diagnosis
 * is written first, then AssemblyList; note that propOrder names the Java fields, not the XML
 * names.
 */
package com.dravera.ssp.xmlmodel.rio.pniodevice.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Diagnosis" type="{}TDiagnosis"/>
 *         &lt;element name="AssemblyList" type="{}TAssemblyList"/>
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
@XmlType(name = "", propOrder = {
    "diagnosis",
    "assemblyList"
})
@XmlRootElement(name = "RIO_PNIODEVICE_CONFIG")
public class RIOPNIODEVICECONFIG {

    // The XML name Diagnosis is capitalised while the Java field is lower case, so the explicit
    // name is needed; without it the element would bind as diagnosis and no longer match documents
    // that use Diagnosis.
    @XmlElement(name = "Diagnosis", required = true)
    protected TDiagnosis diagnosis;
    // Same mapping for AssemblyList; because propOrder refers to the field name assemblyList,
    // renaming the field requires updating propOrder too.
    @XmlElement(name = "AssemblyList", required = true)
    protected TAssemblyList assemblyList;
    // Attribute of the root element itself.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the diagnosis property.
     * 
     * @return
     *     possible object is
     *     {@link TDiagnosis }
     *     
     */
    public TDiagnosis getDiagnosis() {
        return diagnosis;
    }

    /**
     * Sets the value of the diagnosis property.
     * 
     * @param value
     *     allowed object is
     *     {@link TDiagnosis }
     *     
     */
    public void setDiagnosis(TDiagnosis value) {
        // Stores the reference unchecked, so a null here leaves a required element out of the
        // output.
        this.diagnosis = value;
    }

    /**
     * Gets the value of the assemblyList property.
     * 
     * @return
     *     possible object is
     *     {@link TAssemblyList }
     *     
     */
    public TAssemblyList getAssemblyList() {
        return assemblyList;
    }

    /**
     * Sets the value of the assemblyList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TAssemblyList }
     *     
     */
    public void setAssemblyList(TAssemblyList value) {
        this.assemblyList = value;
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
