package com.dravera.ssp.xmlmodel.rio.generic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CycleTimeList complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CycleTimeList", propOrder = {
    "cycleTimeTicker"
})
public class CycleTimeList {

    // Marked required, but a null or empty list is still accepted in memory; nothing here enforces
    // at least one entry.
    @XmlElement(name = "CycleTimeTicker", required = true)
    protected List<CycleTimeEntry> cycleTimeTicker;
    // XML attribute; it is not validated by the setter.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the cycleTimeTicker property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the cycleTimeTicker property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCycleTimeTicker().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CycleTimeEntry }
     * 
     * 
     * @return          The value of the cycleTimeTicker property.
     */
    public List<CycleTimeEntry> getCycleTimeTicker() {
        // Lazy creation keeps the getter from returning null; adding to the returned list changes
        // this object directly.
        if (cycleTimeTicker == null) {
            cycleTimeTicker = new ArrayList<CycleTimeEntry>();
        }
        return this.cycleTimeTicker;
    }

    /**
     * Gets the value of the fsst property.
     * @return              possible object is
     *                     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *                      allowed object is
     *                     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
