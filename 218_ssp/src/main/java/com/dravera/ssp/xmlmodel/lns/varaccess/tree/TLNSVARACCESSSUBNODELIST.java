/*
 * Models, for JAXB binding, the child list of one node in a variable-access tree. Each
 * TVarAccessSubNodeListEntry wraps one TVARACCESSNODETYPE, and that node type can hold another
 * TLNSVARACCESSSUBNODELIST, so the two classes nest into a tree of any depth. Fields are bound
 * directly through field access, so unmarshalling fills them without calling the setters, and
 * marshalling writes child elements in propOrder. The list and each entry carry their own required
 * fsst attribute.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TLNSVARACCESSSUBNODELIST complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TLNSVARACCESSSUBNODELIST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tVarAccessSubNodeListEntry" type="{}TVarAccessSubNodeListEntry" minOccurs="0" maxOccurs="unbounded"/>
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
@XmlType(name = "TLNSVARACCESSSUBNODELIST", propOrder = {
    "tVarAccessSubNodeListEntry"
})
public class TLNSVARACCESSSUBNODELIST {

    // No annotation is needed here: with field access, JAXB maps the list to repeated
    // tVarAccessSubNodeListEntry elements with no wrapper element, and the field stays null until
    // the getter or the unmarshaller creates it.
    protected List<TLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry> tVarAccessSubNodeListEntry;
    // required=true marks the attribute as mandatory in the schema, but plain unmarshalling
    // without a schema set leaves this field null when the attribute is absent.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tVarAccessSubNodeListEntry property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tVarAccessSubNodeListEntry property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTVarAccessSubNodeListEntry().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry }
     * 
     * 
     */
    public List<TLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry> getTVarAccessSubNodeListEntry() {
        // Lazy creation means callers never get null, even for an object with no entries: the
        // first call installs an empty ArrayList and later calls return that same instance.
        if (tVarAccessSubNodeListEntry == null) {
            tVarAccessSubNodeListEntry = new ArrayList<TLNSVARACCESSSUBNODELIST.TVarAccessSubNodeListEntry>();
        }
        return this.tVarAccessSubNodeListEntry;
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
     *         &lt;element name="tSubNode" type="{}TVARACCESSNODETYPE"/>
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
        "tSubNode"
    })
    public static class TVarAccessSubNodeListEntry {

        // tSubNode is the recursive link: its own sub-node list, if present, holds the next level
        // of entries below this one.
        @XmlElement(required = true)
        protected TVARACCESSNODETYPE tSubNode;
        // The entry-level fsst is independent of the list-level fsst above, and setting one leaves
        // the other unchanged.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the value of the tSubNode property.
         * 
         * @return
         *     possible object is
         *     {@link TVARACCESSNODETYPE }
         *     
         */
        public TVARACCESSNODETYPE getTSubNode() {
            return tSubNode;
        }

        /**
         * Sets the value of the tSubNode property.
         * 
         * @param value
         *     allowed object is
         *     {@link TVARACCESSNODETYPE }
         *     
         */
        public void setTSubNode(TVARACCESSNODETYPE value) {
            // Replaces the whole subtree under this entry in one assignment. A null value is
            // accepted here, and JAXB then omits tSubNode when marshalling, even though the schema
            // requires it.
            this.tSubNode = value;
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
