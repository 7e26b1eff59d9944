package com.dravera.ssp.xmlmodel.rio.generic;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BitMappingList complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BitMappingList", propOrder = {
    "bitMappingEntries"
})
public class BitMappingList {

    // Not marked required, so zero BitMappingEntries elements is valid and unmarshals as a null
    // field; the getter below then turns that into an empty list.
    @XmlElement(name = "BitMappingEntries")
    protected List<BitMappingEntry> bitMappingEntries;
    // XML attribute, required only in the schema metadata.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the bitMappingEntries property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the bitMappingEntries property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBitMappingEntries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link BitMappingEntry }
     * 
     * 
     * @return          The value of the bitMappingEntries property.
     */
    public List<BitMappingEntry> getBitMappingEntries() {
        // Creates the list on first access, so callers always get a non-null, live list to which
        // they can add entries directly.
        if (bitMappingEntries == null) {
            bitMappingEntries = new ArrayList<BitMappingEntry>();
        }
        return this.bitMappingEntries;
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
