/*
 * Groups any number of input modules under one element with a required fsst attribute. The getter
 * hands out the backing list itself and creates it on first use, so callers add, remove or reorder
 * modules directly in it. JAXB fills the same field during unmarshalling and writes each entry as
 * an InputModule element, in list order.
 */
package com.dravera.ssp.xmlmodel.rio.ethernetip.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EIPINPUTMODULELIST complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EIPINPUTMODULELIST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="InputModule" type="{}EIPINPUTMODULE" minOccurs="0" maxOccurs="unbounded"/>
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
@XmlType(name = "EIPINPUTMODULELIST", propOrder = {
    "inputModule"
})
public class EIPINPUTMODULELIST {

    // Each item becomes its own InputModule element, with no wrapper element around them; the
    // field can stay null until the getter is first called, which is why code should go through
    // getInputModule rather than read the field.
    @XmlElement(name = "InputModule")
    protected List<EIPINPUTMODULE> inputModule;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the inputModule property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the inputModule property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInputModule().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EIPINPUTMODULE }
     * 
     * 
     */
    public List<EIPINPUTMODULE> getInputModule() {
        // Lazily creates the list so that callers never get null; an instance read from XML with
        // no InputModule children, or newly built, gets an empty list here.
        if (inputModule == null) {
            // Once created, the same list is kept for the life of the object, so a reference
            // obtained earlier stays valid after later calls.
            inputModule = new ArrayList<EIPINPUTMODULE>();
        }
        // Returns the live list rather than a copy; for example, after getInputModule().add(m) a
        // later marshal writes m as an extra InputModule element.
        return this.inputModule;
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
        // The attribute sits on the list element itself, separate from the fsst values on each
        // module.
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
