package com.dravera.ssp.xmlmodel.lns.varaccess.tree.compilerformat;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for the complex type tVarAccessNodeType.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tVarAccessNodeType", propOrder = {
    "szNodeName",
    "bAccessInfoValid",
    "tVarAccessInformation",
    "tVarAccessSubNodeList"
})
public class TVarAccessNodeType {

    // Only the node name is required. The access information and the sub-node list may be absent,
    // so a leaf node needs neither.
    @XmlElement(required = true)
    protected String szNodeName;
    // A primitive boolean cannot be absent, so when this element is missing from the input it
    // reads back as false. The field is stored independently of whether tVarAccessInformation is
    // actually set.
    protected boolean bAccessInfoValid;
    protected TVarAccessInformationType tVarAccessInformation;
    // Sub-nodes sit inside a wrapper element holding a list of tSubNode entries. Each entry is
    // itself a TVarAccessNodeType, so the tree recurses to any depth and may be empty at any
    // level.
    protected TVarAccessNodeType.TVarAccessSubNodeList tVarAccessSubNodeList;

    /**
     * Gets the value of the szNodeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */

    public String getSzNodeName() {
        return szNodeName;
    }

    /**
     * Sets the value of the szNodeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzNodeName(String value) {
        this.szNodeName = value;
    }

    /**
     * Gets the value of the bAccessInfoValid property.
     * 
     */
    public boolean isBAccessInfoValid() {
        // Only a flag is returned here. tVarAccessInformation can still be null while this is
        // true, or set while it is false.
        return bAccessInfoValid;
    }

    /**
     * Sets the value of the bAccessInfoValid property.
     * 
     */
    public void setBAccessInfoValid(boolean value) {
        this.bAccessInfoValid = value;
    }

    /**
     * Gets the value of the tVarAccessInformation property.
     * 
     * @return
     *     possible object is
     *     {@link TVarAccessInformationType }
     *     
     */

    public TVarAccessInformationType getTVarAccessInformation() {
        return tVarAccessInformation;
    }

    /**
     * Sets the value of the tVarAccessInformation property.
     * 
     * @param value
     *     allowed object is
     *     {@link TVarAccessInformationType }
     *     
     */
    public void setTVarAccessInformation(TVarAccessInformationType value) {
        this.tVarAccessInformation = value;
    }

    /**
     * Gets the value of the tVarAccessSubNodeList property.
     * 
     * @return
     *     possible object is
     *     {@link TVarAccessNodeType.TVarAccessSubNodeList }
     *     
     */

    public TVarAccessNodeType.TVarAccessSubNodeList getTVarAccessSubNodeList() {
        // This may return null when no list element was present. Callers must check for null
        // before calling getTSubNode, since this getter does not create the wrapper lazily.
        return tVarAccessSubNodeList;
    }

    /**
     * Sets the value of the tVarAccessSubNodeList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TVarAccessNodeType.TVarAccessSubNodeList }
     *     
     */
    public void setTVarAccessSubNodeList(TVarAccessNodeType.TVarAccessSubNodeList value) {
        this.tVarAccessSubNodeList = value;
    }


    /**
     * <p>Java class for the anonymous list of sub nodes of a tVarAccessNodeType.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tSubNode"
    })
    public static class TVarAccessSubNodeList {

        // This field stays null until getTSubNode is first called. An untouched list and an
        // explicitly empty list therefore both marshal as no tSubNode entries.
        protected List<TVarAccessNodeType> tSubNode;

        /**
         * Gets the value of the tSubNode property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the tSubNode property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getTSubNode().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link TVarAccessNodeType }
         * 
         * 
         */

        public List<TVarAccessNodeType> getTSubNode() {
            // The list is created lazily, so getTSubNode never returns null. Calling it on a fresh
            // wrapper installs an empty ArrayList that is then kept.
            if (tSubNode == null) {
                tSubNode = new ArrayList<TVarAccessNodeType>();
            }
            // This returns the live internal list, so adding or removing through it changes the
            // node tree directly; there is no setter to replace the list.
            return this.tSubNode;
        }

    }

}
