/*
 * Describes, for JAXB binding, one node of the variable-access tree. It has a required name list
 * and validity flag, followed by optional variable data, dynamic data and a list of sub-nodes.
 * Recursion runs through tVarAccessSubNodeList, whose entries each hold another
 * TVARACCESSNODETYPE, so a whole tree is read or written from a single root node. A node whose
 * sub-node list is null is a leaf. The class only stores values: each getter returns its field as
 * is and each setter replaces it.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TVARACCESSNODETYPE complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TVARACCESSNODETYPE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tNodeNameList" type="{}TLNSNODENAMELIST"/>
 *         &lt;element name="bAccessInfoValid" type="{}TLNSBOOLEAN"/>
 *         &lt;element name="tVariableData" type="{}TLNSVARIABLEDATA" minOccurs="0"/>
 *         &lt;element name="tDynamicData" type="{}TLNSDYNAMICDATA" minOccurs="0"/>
 *         &lt;element name="tVarAccessSubNodeList" type="{}TLNSVARACCESSSUBNODELIST" minOccurs="0"/>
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
@XmlType(name = "TVARACCESSNODETYPE", propOrder = {
    "tNodeNameList",
    "bAccessInfoValid",
    "tVariableData",
    "tDynamicData",
    "tVarAccessSubNodeList"
})
public class TVARACCESSNODETYPE {

    // Only the first two elements are required in the schema. The three fields after them have no
    // XmlElement annotation but are still mapped by field access. They are optional (minOccurs 0),
    // so null is a normal state for them and marshals to no element.
    @XmlElement(required = true)
    protected TLNSNODENAMELIST tNodeNameList;
    @XmlElement(required = true)
    protected TLNSBOOLEAN bAccessInfoValid;
    // The getter returns null whenever the element was absent, so code reading a node has to test
    // for null before using the variable data.
    protected TLNSVARIABLEDATA tVariableData;
    protected TLNSDYNAMICDATA tDynamicData;
    // A null value means no tVarAccessSubNodeList element is written. A non-null list with no
    // entries still writes an empty element that carries its own fsst attribute.
    protected TLNSVARACCESSSUBNODELIST tVarAccessSubNodeList;
    // Each node carries its own required fsst attribute, separate from those on its sub-node list
    // and on that list's entries.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tNodeNameList property.
     * 
     * @return
     *     possible object is
     *     {@link TLNSNODENAMELIST }
     *     
     */
    public TLNSNODENAMELIST getTNodeNameList() {
        return tNodeNameList;
    }

    /**
     * Sets the value of the tNodeNameList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TLNSNODENAMELIST }
     *     
     */
    public void setTNodeNameList(TLNSNODENAMELIST value) {
        this.tNodeNameList = value;
    }

    /**
     * Gets the value of the bAccessInfoValid property.
     * 
     * @return
     *     possible object is
     *     {@link TLNSBOOLEAN }
     *     
     */
    public TLNSBOOLEAN getBAccessInfoValid() {
        return bAccessInfoValid;
    }

    /**
     * Sets the value of the bAccessInfoValid property.
     * 
     * @param value
     *     allowed object is
     *     {@link TLNSBOOLEAN }
     *     
     */
    public void setBAccessInfoValid(TLNSBOOLEAN value) {
        this.bAccessInfoValid = value;
    }

    /**
     * Gets the value of the tVariableData property.
     * 
     * @return
     *     possible object is
     *     {@link TLNSVARIABLEDATA }
     *     
     */
    public TLNSVARIABLEDATA getTVariableData() {
        return tVariableData;
    }

    /**
     * Sets the value of the tVariableData property.
     * 
     * @param value
     *     allowed object is
     *     {@link TLNSVARIABLEDATA }
     *     
     */
    public void setTVariableData(TLNSVARIABLEDATA value) {
        this.tVariableData = value;
    }

    /**
     * Gets the value of the tDynamicData property.
     * 
     * @return
     *     possible object is
     *     {@link TLNSDYNAMICDATA }
     *     
     */
    public TLNSDYNAMICDATA getTDynamicData() {
        return tDynamicData;
    }

    /**
     * Sets the value of the tDynamicData property.
     * 
     * @param value
     *     allowed object is
     *     {@link TLNSDYNAMICDATA }
     *     
     */
    public void setTDynamicData(TLNSDYNAMICDATA value) {
        this.tDynamicData = value;
    }

    /**
     * Gets the value of the tVarAccessSubNodeList property.
     * 
     * @return
     *     possible object is
     *     {@link TLNSVARACCESSSUBNODELIST }
     *     
     */
    public TLNSVARACCESSSUBNODELIST getTVarAccessSubNodeList() {
        // Returns null for a leaf node, so code that descends the tree has to treat a null result
        // as the end of a branch.
        return tVarAccessSubNodeList;
    }

    /**
     * Sets the value of the tVarAccessSubNodeList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TLNSVARACCESSSUBNODELIST }
     *     
     */
    public void setTVarAccessSubNodeList(TLNSVARACCESSSUBNODELIST value) {
        // Replacing the sub-node list swaps the entire subtree beneath this node in one step, and
        // setting null turns the node into a leaf.
        this.tVarAccessSubNodeList = value;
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
