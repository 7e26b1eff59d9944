/*
 * Holds the cycle-time values of one EIPCYCLETIMES element together with its required fsst
 * attribute, as a bean that JAXB binds to XML. Because the class declares field access, JAXB reads
 * and writes the four protected fields directly, and the getters and setters exist only for Java
 * callers. The propOrder list, not the order the fields are declared in, decides the order in
 * which the three child elements are written.
 */
package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EIPCYCLETIMES complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EIPCYCLETIMES">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32EthipCycleTime" type="{}INT32U_DC"/>
 *         &lt;element name="u32TaskCycleTimeMin" type="{}INT32U_DC"/>
 *         &lt;element name="u32MinSupportedRPI" type="{}INT32U_DC"/>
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
@XmlType(name = "EIPCYCLETIMES", propOrder = {
    "u32EthipCycleTime",
    "u32TaskCycleTimeMin",
    "u32MinSupportedRPI"
})
public class EIPCYCLETIMES {

    // Marked required, which only shapes a schema produced from this class; without schema
    // validation the unmarshaller leaves this null when the element is missing, so readers of the
    // getter must allow for null.
    @XmlElement(required = true)
    protected INT32UDC u32EthipCycleTime;
    // Every bound field must appear by name in propOrder, or creating the JAXB context fails, so
    // renaming this field means changing the propOrder entry as well.
    @XmlElement(required = true)
    protected INT32UDC u32TaskCycleTimeMin;
    // Last in propOrder, so on output this element always follows u32TaskCycleTimeMin.
    @XmlElement(required = true)
    protected INT32UDC u32MinSupportedRPI;
    // Bound as an attribute of the enclosing element rather than a child, which is why it has no
    // propOrder entry; a null value leaves the attribute out when marshalling.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u32EthipCycleTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32EthipCycleTime() {
        // Returns the stored object itself, so changes made through it show up in this bean and in
        // later output.
        return u32EthipCycleTime;
    }

    /**
     * Sets the value of the u32EthipCycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32EthipCycleTime(INT32UDC value) {
        // Stores the reference as given with no checks; passing null removes the element from the
        // next marshalled output.
        this.u32EthipCycleTime = value;
    }

    /**
     * Gets the value of the u32TaskCycleTimeMin property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32TaskCycleTimeMin() {
        return u32TaskCycleTimeMin;
    }

    /**
     * Sets the value of the u32TaskCycleTimeMin property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32TaskCycleTimeMin(INT32UDC value) {
        this.u32TaskCycleTimeMin = value;
    }

    /**
     * Gets the value of the u32MinSupportedRPI property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32MinSupportedRPI() {
        return u32MinSupportedRPI;
    }

    /**
     * Sets the value of the u32MinSupportedRPI property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32MinSupportedRPI(INT32UDC value) {
        this.u32MinSupportedRPI = value;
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
