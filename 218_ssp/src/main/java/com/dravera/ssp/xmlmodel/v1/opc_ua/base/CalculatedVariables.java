package com.dravera.ssp.xmlmodel.v1.opc_ua.base;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CalculatedVariables", propOrder = {
    "calculatedVariable"
})
public class CalculatedVariables {

    // No required flag and a List type, so zero or more CalculatedVariable elements are accepted
    // and written in list order.
    @XmlElement(name = "CalculatedVariable")
    protected List<CalculatedVariable> calculatedVariable;
    // Required attribute, but nothing here validates it; a null value is simply omitted from the
    // marshalled output.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the calculatedVariable property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the calculatedVariable property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCalculatedVariable().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CalculatedVariable }
     * 
     * 
     */
    public List<CalculatedVariable> getCalculatedVariable() {
        // The list is created lazily, so an absent or empty element reads back as an empty list,
        // never null; callers mutate this same instance.
        if (calculatedVariable == null) {
            calculatedVariable = new ArrayList<CalculatedVariable>();
        }
        return this.calculatedVariable;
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
