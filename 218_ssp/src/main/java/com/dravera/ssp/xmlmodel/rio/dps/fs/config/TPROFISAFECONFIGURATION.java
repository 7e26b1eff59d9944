/*
 * Groups a cycle time, an endianness string, a parameter block and an assembly block into one
 * configuration element with an fsst attribute. JAXB reads and writes the fields directly, in the
 * propOrder sequence, so accessors matter only to Java callers. The parameter and assembly
 * children are separate bound types, each with its own fsst attribute; the assembly exposes its
 * submodule list only through a lazily created live list. Every field starts null, so building a
 * complete document means setting all four children and fsst.
 */
package com.dravera.ssp.xmlmodel.rio.dps.fs.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TPROFISAFECONFIGURATION complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TPROFISAFECONFIGURATION">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u32ProfisafeCycleTime" type="{}INT32U_ST"/>
 *         &lt;element name="sProfisafeEndianess" type="{}String_DC"/>
 *         &lt;element name="tProfisafeParams" type="{}TPROFISAFEPARAMETERS"/>
 *         &lt;element name="tProfisafeAssembly" type="{}TPROFISAFEASSEMBLY"/>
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
@XmlType(name = "TPROFISAFECONFIGURATION", propOrder = {
    "u32ProfisafeCycleTime",
    "sProfisafeEndianess",
    "tProfisafeParams",
    "tProfisafeAssembly"
})
public class TPROFISAFECONFIGURATION {

    // First in propOrder, so it is always marshalled before the endianness element, matching the
    // schema sequence.
    @XmlElement(required = true)
    protected INT32UST u32ProfisafeCycleTime;
    // A StringDC wrapper rather than a plain String, unlike the fsst attribute below.
    @XmlElement(required = true)
    protected StringDC sProfisafeEndianess;
    // Holds the parameter block by reference; editing the returned object changes this
    // configuration's output.
    @XmlElement(required = true)
    protected TPROFISAFEPARAMETERS tProfisafeParams;
    // The assembly child's submodule list can only be filled through its live list getter, so set
    // this child first, then add entries to getTProfisafeAssembly().getSSubmodule().
    @XmlElement(required = true)
    protected TPROFISAFEASSEMBLY tProfisafeAssembly;
    // Attribute outside propOrder; required is not enforced by setFsst.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u32ProfisafeCycleTime property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UST }
     *     
     */
    public INT32UST getU32ProfisafeCycleTime() {
        // Null until set or unmarshalled; no default cycle time is supplied.
        return u32ProfisafeCycleTime;
    }

    /**
     * Sets the value of the u32ProfisafeCycleTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UST }
     *     
     */
    public void setU32ProfisafeCycleTime(INT32UST value) {
        // Stores the INT32UST reference without validation, so any value range limits must be
        // checked by the caller.
        this.u32ProfisafeCycleTime = value;
    }

    /**
     * Gets the value of the sProfisafeEndianess property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSProfisafeEndianess() {
        return sProfisafeEndianess;
    }

    /**
     * Sets the value of the sProfisafeEndianess property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSProfisafeEndianess(StringDC value) {
        // Accepts null; the schema's required flag is not checked here.
        this.sProfisafeEndianess = value;
    }

    /**
     * Gets the value of the tProfisafeParams property.
     * 
     * @return
     *     possible object is
     *     {@link TPROFISAFEPARAMETERS }
     *     
     */
    public TPROFISAFEPARAMETERS getTProfisafeParams() {
        return tProfisafeParams;
    }

    /**
     * Sets the value of the tProfisafeParams property.
     * 
     * @param value
     *     allowed object is
     *     {@link TPROFISAFEPARAMETERS }
     *     
     */
    public void setTProfisafeParams(TPROFISAFEPARAMETERS value) {
        // Replacing the parameter block discards the previous one, along with its fsst.
        this.tProfisafeParams = value;
    }

    /**
     * Gets the value of the tProfisafeAssembly property.
     * 
     * @return
     *     possible object is
     *     {@link TPROFISAFEASSEMBLY }
     *     
     */
    public TPROFISAFEASSEMBLY getTProfisafeAssembly() {
        return tProfisafeAssembly;
    }

    /**
     * Sets the value of the tProfisafeAssembly property.
     * 
     * @param value
     *     allowed object is
     *     {@link TPROFISAFEASSEMBLY }
     *     
     */
    public void setTProfisafeAssembly(TPROFISAFEASSEMBLY value) {
        // Swapping the assembly also swaps its whole submodule list, since the list lives in that
        // object.
        this.tProfisafeAssembly = value;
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
