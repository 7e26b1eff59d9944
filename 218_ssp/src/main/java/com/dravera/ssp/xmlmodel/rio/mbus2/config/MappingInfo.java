package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MappingInfo complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MappingInfo", propOrder = {
    "offset"
})
public class MappingInfo {

    // No XmlElement annotation, so the element name defaults to the field name "offset" and the
    // list may be empty or missing in the document.
    protected List<Offset> offset;
    // Required on the attribute even when the offset list is empty.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the offset property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the offset property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOffset().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Offset }
     * 
     * 
     */
    public List<Offset> getOffset() {
        // Lazily created so an empty or absent offset list reads as an empty list, never null.
        if (offset == null) {
            offset = new ArrayList<Offset>();
        }
        // The live list is returned, so changes through it are marshalled directly.
        return this.offset;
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
