/*
 * Holds, for JAXB binding, the list of node names for one node of the destination-format tree.
 * Each TNodeNameListEntry wraps one szNodeName of type StringDC. The list keeps entries in
 * insertion order, which is also their order in the XML. The outer list and every entry carry
 * their own required fsst attribute, and callers fill the list by adding to the one the getter
 * returns.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TDLNSNODENAMELIST complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TDLNSNODENAMELIST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tNodeNameListEntry" type="{}TNodeNameListEntry" maxOccurs="unbounded"/>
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
@XmlType(name = "TDLNSNODENAMELIST", propOrder = {
    "tNodeNameListEntry"
})
public class TDLNSNODENAMELIST {

    // The schema asks for at least one entry (maxOccurs unbounded, with the default minOccurs of
    // one). The Java list may still be empty or null, and nothing here enforces the minimum; an
    // empty list marshals to no entry elements.
    @XmlElement(required = true)
    protected List<TDLNSNODENAMELIST.TNodeNameListEntry> tNodeNameListEntry;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tNodeNameListEntry property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tNodeNameListEntry property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTNodeNameListEntry().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TDLNSNODENAMELIST.TNodeNameListEntry }
     * 
     * 
     */
    public List<TDLNSNODENAMELIST.TNodeNameListEntry> getTNodeNameListEntry() {
        // On first use the getter replaces null with an empty ArrayList and then returns that same
        // instance on every call. An entry added after one call is therefore visible through every
        // later call and is marshalled with this object.
        if (tNodeNameListEntry == null) {
            tNodeNameListEntry = new ArrayList<TDLNSNODENAMELIST.TNodeNameListEntry>();
        }
        return this.tNodeNameListEntry;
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

    /**
     * <p>Java class for anonymous complex type.
     *
     * <p>The following schema fragment specifies the expected content contained within this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="szNodeName" type="{}String_DC"/>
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
    @XmlType(name = "", propOrder = {
        "szNodeName"
    })
    public static class TNodeNameListEntry {

        // The name is wrapped in a StringDC rather than held as a plain String, and it stays null
        // until set or unmarshalled.
        @XmlElement(required = true)
        protected StringDC szNodeName;
        // The entry-level fsst is separate from the list-level fsst, and setting one does not
        // touch the other.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the value of the szNodeName property.
         * 
         * @return
         *     possible object is
         *     {@link StringDC }
         *     
         */
        public StringDC getSzNodeName() {
            return szNodeName;
        }

        /**
         * Sets the value of the szNodeName property.
         * 
         * @param value
         *     allowed object is
         *     {@link StringDC }
         *     
         */
        public void setSzNodeName(StringDC value) {
            // Stores the caller's reference without copying it; null is accepted and drops
            // szNodeName from marshalled output.
            this.szNodeName = value;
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

}
