/*
 * Binds one node of the variable-access tree: a required name list and access-valid flag, then
 * three optional parts, namely variable data, dynamic data and a list of child nodes. The child
 * list wraps further instances of this same type, so an unmarshalled document becomes a tree of
 * these objects. Its leaves are the nodes that have no tVarAccessSubNodeList or an empty one. JAXB
 * binds the fields directly and writes them in propOrder sequence.
 */
package com.dravera.ssp.xmlmodel.lns.varaccess.tree.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TDVARACCESSNODETYPE complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="TDVARACCESSNODETYPE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tNodeNameList" type="{}TDLNSNODENAMELIST"/>
 *         &lt;element name="bAccessInfoValid" type="{}TBOOL_DC"/>
 *         &lt;element name="tVariableData" type="{}TDLNSVARIABLEDATA" minOccurs="0"/>
 *         &lt;element name="tDynamicData" type="{}TDLNSDYNAMICDATA" minOccurs="0"/>
 *         &lt;element name="tVarAccessSubNodeList" type="{}TDLNSVARACCESSSUBNODELIST" minOccurs="0"/>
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
@XmlType(name = "TDVARACCESSNODETYPE", propOrder = {
    "tNodeNameList",
    "bAccessInfoValid",
    "tVariableData",
    "tDynamicData",
    "tVarAccessSubNodeList"
})
public class TDVARACCESSNODETYPE {

    // Nothing in this class checks the two required elements. Without schema validation, a parsed
    // node that lacks tNodeNameList or bAccessInfoValid keeps null in that field.
    @XmlElement(required = true)
    protected TDLNSNODENAMELIST tNodeNameList;
    @XmlElement(required = true)
    protected TBOOLDC bAccessInfoValid;
    // These three fields carry no @XmlElement, so their element names come from the field names
    // and they are optional. Each is null when its element is absent from the input, and each is
    // left out of the output while null.
    protected TDLNSVARIABLEDATA tVariableData;
    protected TDLNSDYNAMICDATA tDynamicData;
    protected TDLNSVARACCESSSUBNODELIST tVarAccessSubNodeList;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tNodeNameList property.
     * 
     * @return
     *     possible object is
     *     {@link TDLNSNODENAMELIST }
     *     
     */
    public TDLNSNODENAMELIST getTNodeNameList() {
        return tNodeNameList;
    }

    /**
     * Sets the value of the tNodeNameList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TDLNSNODENAMELIST }
     *     
     */
    public void setTNodeNameList(TDLNSNODENAMELIST value) {
        this.tNodeNameList = value;
    }

    /**
     * Gets the value of the bAccessInfoValid property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getBAccessInfoValid() {
        return bAccessInfoValid;
    }

    /**
     * Sets the value of the bAccessInfoValid property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setBAccessInfoValid(TBOOLDC value) {
        this.bAccessInfoValid = value;
    }

    /**
     * Gets the value of the tVariableData property.
     * 
     * @return
     *     possible object is
     *     {@link TDLNSVARIABLEDATA }
     *     
     */
    public TDLNSVARIABLEDATA getTVariableData() {
        // tVariableData and tDynamicData are independent of each other: a node may have either,
        // both or neither, and nothing here ties them to bAccessInfoValid.
        return tVariableData;
    }

    /**
     * Sets the value of the tVariableData property.
     * 
     * @param value
     *     allowed object is
     *     {@link TDLNSVARIABLEDATA }
     *     
     */
    public void setTVariableData(TDLNSVARIABLEDATA value) {
        this.tVariableData = value;
    }

    /**
     * Gets the value of the tDynamicData property.
     * 
     * @return
     *     possible object is
     *     {@link TDLNSDYNAMICDATA }
     *     
     */
    public TDLNSDYNAMICDATA getTDynamicData() {
        return tDynamicData;
    }

    /**
     * Sets the value of the tDynamicData property.
     * 
     * @param value
     *     allowed object is
     *     {@link TDLNSDYNAMICDATA }
     *     
     */
    public void setTDynamicData(TDLNSDYNAMICDATA value) {
        this.tDynamicData = value;
    }

    /**
     * Gets the value of the tVarAccessSubNodeList property.
     * 
     * @return
     *     possible object is
     *     {@link TDLNSVARACCESSSUBNODELIST }
     *     
     */
    public TDLNSVARACCESSSUBNODELIST getTVarAccessSubNodeList() {
        // Returns null when the node has no children. Code walking the tree checks for null here
        // before calling getTVarAccessSubNodeListEntry, and it stops at a null or empty list. The
        // tree must stay acyclic, and nothing here stops a node from being set into its own
        // subtree.
        return tVarAccessSubNodeList;
    }

    /**
     * Sets the value of the tVarAccessSubNodeList property.
     * 
     * @param value
     *     allowed object is
     *     {@link TDLNSVARACCESSSUBNODELIST }
     *     
     */
    public void setTVarAccessSubNodeList(TDLNSVARACCESSSUBNODELIST value) {
        // Passing null detaches the whole child subtree from this node. The detached
        // TDLNSVARACCESSSUBNODELIST is neither copied nor altered.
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
