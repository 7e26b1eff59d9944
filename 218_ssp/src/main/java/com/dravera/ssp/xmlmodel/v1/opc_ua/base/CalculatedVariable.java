package com.dravera.ssp.xmlmodel.v1.opc_ua.base;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes these fields directly, bypassing the setters, so logic
 * added to a setter is not applied during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalculatedVariable", propOrder = {
    "calculation",
    "fqn",
    "sourceVariables"
})
public class CalculatedVariable {

    // propOrder fixes the marshalled element order as Calculation, Fqn, SourceVariables; renaming
    // a field requires updating propOrder or JAXB context creation fails.
    @XmlElement(name = "Calculation", required = true)
    protected INT32UDC calculation;
    @XmlElement(name = "Fqn", required = true)
    protected StringDC fqn;
    @XmlElement(name = "SourceVariables", required = true)
    protected Variables sourceVariables;
    // fsst is written as an XML attribute rather than a child element, so it is not listed in
    // propOrder.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der calculation-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *
     */
    public INT32UDC getCalculation() {
        // May return null when the element was absent from the parsed input; required=true affects
        // only schema generation and is not enforced at unmarshal time.
        return calculation;
    }

    /**
     * Legt den Wert der calculation-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *
     */
    public void setCalculation(INT32UDC value) {
        this.calculation = value;
    }

    /**
     * Ruft den Wert der fqn-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link StringDC }
     *
     */
    public StringDC getFqn() {
        return fqn;
    }

    /**
     * Legt den Wert der fqn-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *
     */
    public void setFqn(StringDC value) {
        this.fqn = value;
    }

    /**
     * Ruft den Wert der sourceVariables-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link Variables }
     *
     */
    public Variables getSourceVariables() {
        return sourceVariables;
    }

    /**
     * Legt den Wert der sourceVariables-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link Variables }
     *
     */
    public void setSourceVariables(Variables value) {
        this.sourceVariables = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
