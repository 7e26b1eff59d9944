/*
 * Wraps a single required u16FDestAddr value of type INT16UST with an fsst attribute, as the
 * parameter block of the safety configuration. Both fields are bound directly by JAXB, and the
 * accessors only pass references through.
 */
package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TPROFISAFEPARAMETERS complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TPROFISAFEPARAMETERS">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u16FDestAddr" type="{}INT16U_ST"/>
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
@XmlType(name = "TPROFISAFEPARAMETERS", propOrder = {
    "u16FDestAddr"
})
public class TPROFISAFEPARAMETERS {

    // Marked required, yet a new instance holds null until the setter runs or unmarshalling
    // supplies it.
    @XmlElement(required = true)
    protected INT16UST u16FDestAddr;
    // Own fsst attribute, independent of the enclosing configuration's value.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u16FDestAddr property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UST }
     *     
     */
    public INT16UST getU16FDestAddr() {
        // Returns the INT16UST by reference, not a copy.
        return u16FDestAddr;
    }

    /**
     * Sets the value of the u16FDestAddr property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UST }
     *     
     */
    public void setU16FDestAddr(INT16UST value) {
        // Stores the reference without a range or null check; any limits on the value must be
        // checked by the caller.
        this.u16FDestAddr = value;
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
