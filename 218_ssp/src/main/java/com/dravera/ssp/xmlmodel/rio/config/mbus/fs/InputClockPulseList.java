package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * An instance holds any number of Input entries, including none, together with the required fsst
 * attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InputClockPulseList", propOrder = {"tInput"})
public class InputClockPulseList {

    protected List<Input> tInput;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tInput property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you
     * make to the returned list will be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the tInput property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTInput().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Input }
     *
     *
     */
    public List<Input> getTInput() {
        // Creating the list lazily means an absent tInput element gives an empty list after
        // unmarshalling, not a null one.
        if (tInput == null) {
            tInput = new ArrayList<Input>();
        }
        return this.tInput;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
