/*
 * Binds a configuration element made of three required parts (CycleTimes, Identity,
 * SafetyParameters), two optional assembly lists and a required fsst attribute. JAXB fills the
 * fields directly and writes the children in propOrder. That list names the Java fields, while the
 * XML names come from each annotation's name, so the output starts with CycleTimes and ends with
 * StOutputAssemblyList. Callers must expect both list references to be null whenever those
 * elements were absent.
 */
package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EIPCONFIGURATIONSTRUCTURE complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EIPCONFIGURATIONSTRUCTURE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CycleTimes" type="{}EIPCYCLETIMES"/>
 *         &lt;element name="Identity" type="{}EIPIDENTITY"/>
 *         &lt;element name="SafetyParameters" type="{}EIPSAFETYPARAMETERS"/>
 *         &lt;element name="StInputAssemblyList" type="{}STINPUTASSEMBLYLIST" minOccurs="0"/>
 *         &lt;element name="StOutputAssemblyList" type="{}STOUTPUTASSEMBLYLIST" minOccurs="0"/>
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
@XmlType(name = "EIPCONFIGURATIONSTRUCTURE", propOrder = {
    "cycleTimes",
    "identity",
    "safetyParameters",
    "stInputAssemblyList",
    "stOutputAssemblyList"
})
public class EIPCONFIGURATIONSTRUCTURE {

    // The explicit name maps the capitalised element CycleTimes to the lower-case field; without
    // it, field access would use the name cycleTimes and the element in the document would no
    // longer match.
    @XmlElement(name = "CycleTimes", required = true)
    protected EIPCYCLETIMES cycleTimes;
    @XmlElement(name = "Identity", required = true)
    protected EIPIDENTITY identity;
    @XmlElement(name = "SafetyParameters", required = true)
    protected EIPSAFETYPARAMETERS safetyParameters;
    // Not marked required, which matches minOccurs 0 for StInputAssemblyList. When the element is
    // missing, the field stays null, and a null value here leaves the element out when
    // marshalling.
    @XmlElement(name = "StInputAssemblyList")
    protected STINPUTASSEMBLYLIST stInputAssemblyList;
    // The same rule holds for StOutputAssemblyList: it is optional, null when absent and
    // independent of the input list, so either list, both or neither may be present.
    @XmlElement(name = "StOutputAssemblyList")
    protected STOUTPUTASSEMBLYLIST stOutputAssemblyList;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the cycleTimes property.
     * 
     * @return
     *     possible object is
     *     {@link EIPCYCLETIMES }
     *     
     */
    public EIPCYCLETIMES getCycleTimes() {
        // Returns null if CycleTimes was absent, since nothing in this class enforces the required
        // flag.
        return cycleTimes;
    }

    /**
     * Sets the value of the cycleTimes property.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPCYCLETIMES }
     *     
     */
    public void setCycleTimes(EIPCYCLETIMES value) {
        this.cycleTimes = value;
    }

    /**
     * Gets the value of the identity property.
     * 
     * @return
     *     possible object is
     *     {@link EIPIDENTITY }
     *     
     */
    public EIPIDENTITY getIdentity() {
        return identity;
    }

    /**
     * Sets the value of the identity property.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPIDENTITY }
     *     
     */
    public void setIdentity(EIPIDENTITY value) {
        this.identity = value;
    }

    /**
     * Gets the value of the safetyParameters property.
     * 
     * @return
     *     possible object is
     *     {@link EIPSAFETYPARAMETERS }
     *     
     */
    public EIPSAFETYPARAMETERS getSafetyParameters() {
        return safetyParameters;
    }

    /**
     * Sets the value of the safetyParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link EIPSAFETYPARAMETERS }
     *     
     */
    public void setSafetyParameters(EIPSAFETYPARAMETERS value) {
        this.safetyParameters = value;
    }

    /**
     * Gets the value of the stInputAssemblyList property.
     * 
     * @return
     *     possible object is
     *     {@link STINPUTASSEMBLYLIST }
     *     
     */
    public STINPUTASSEMBLYLIST getStInputAssemblyList() {
        // Returns null when StInputAssemblyList was absent, so callers must check before reading
        // from it.
        return stInputAssemblyList;
    }

    /**
     * Sets the value of the stInputAssemblyList property.
     * 
     * @param value
     *     allowed object is
     *     {@link STINPUTASSEMBLYLIST }
     *     
     */
    public void setStInputAssemblyList(STINPUTASSEMBLYLIST value) {
        // Passing null clears the input assembly list, so it is left out of the next marshalled
        // output.
        this.stInputAssemblyList = value;
    }

    /**
     * Gets the value of the stOutputAssemblyList property.
     * 
     * @return
     *     possible object is
     *     {@link STOUTPUTASSEMBLYLIST }
     *     
     */
    public STOUTPUTASSEMBLYLIST getStOutputAssemblyList() {
        return stOutputAssemblyList;
    }

    /**
     * Sets the value of the stOutputAssemblyList property.
     * 
     * @param value
     *     allowed object is
     *     {@link STOUTPUTASSEMBLYLIST }
     *     
     */
    public void setStOutputAssemblyList(STOUTPUTASSEMBLYLIST value) {
        // Setting one assembly list has no effect on the other; each is stored and written
        // separately.
        this.stOutputAssemblyList = value;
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
