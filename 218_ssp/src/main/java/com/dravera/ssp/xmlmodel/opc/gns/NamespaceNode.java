package com.dravera.ssp.xmlmodel.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The seven child elements are written in this fixed order. Only NodeName is required; the others
 * may be absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamespaceNode", propOrder = {
    "nodeName",
    "isNotBrowsable",
    "dynamicInfo",
    "lnsAccessString",
    "serviceType",
    "iec61131Type",
    "subNamespaceNode"
})
public class NamespaceNode {

    @XmlElement(name = "NodeName", required = true)
    protected StringDC nodeName;
    // Stored as a StringDC wrapper, not a boolean. Any interpretation of its content is left to
    // the caller.
    @XmlElement(name = "IsNotBrowsable")
    protected StringDC isNotBrowsable;
    @XmlElement(name = "DynamicInfo")
    protected DynamicInfo dynamicInfo;
    // Repeated optional element. Zero entries means no LNSAccessString elements are written.
    @XmlElement(name = "LNSAccessString")
    protected List<StringDC> lnsAccessString;
    @XmlElement(name = "ServiceType")
    protected StringDC serviceType;
    @XmlElement(name = "IEC61131Type")
    protected StringDC iec61131Type;
    // Recursive list of child nodes. Marshalling follows the tree to any depth, and a node that
    // appears in its own subtree would make that traversal loop forever.
    @XmlElement(name = "SubNamespaceNode")
    protected List<NamespaceNode> subNamespaceNode;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der nodeName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getNodeName() {
        return nodeName;
    }

    /**
     * Legt den Wert der nodeName-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setNodeName(StringDC value) {
        this.nodeName = value;
    }

    /**
     * Ruft den Wert der isNotBrowsable-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getIsNotBrowsable() {
        return isNotBrowsable;
    }

    /**
     * Legt den Wert der isNotBrowsable-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setIsNotBrowsable(StringDC value) {
        this.isNotBrowsable = value;
    }

    /**
     * Ruft den Wert der dynamicInfo-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link DynamicInfo }
     *     
     */
    public DynamicInfo getDynamicInfo() {
        return dynamicInfo;
    }

    /**
     * Legt den Wert der dynamicInfo-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link DynamicInfo }
     *     
     */
    public void setDynamicInfo(DynamicInfo value) {
        this.dynamicInfo = value;
    }

    /**
     * Gets the value of the lnsAccessString property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the lnsAccessString property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLNSAccessString().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StringDC }
     * 
     * 
     */
    public List<StringDC> getLNSAccessString() {
        // Created on first read, so an absent element and an empty list look the same to callers.
        if (lnsAccessString == null) {
            lnsAccessString = new ArrayList<StringDC>();
        }
        return this.lnsAccessString;
    }

    /**
     * Ruft den Wert der serviceType-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getServiceType() {
        return serviceType;
    }

    /**
     * Legt den Wert der serviceType-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setServiceType(StringDC value) {
        this.serviceType = value;
    }

    /**
     * Ruft den Wert der iec61131Type-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getIEC61131Type() {
        return iec61131Type;
    }

    /**
     * Legt den Wert der iec61131Type-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setIEC61131Type(StringDC value) {
        this.iec61131Type = value;
    }

    /**
     * Gets the value of the subNamespaceNode property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the subNamespaceNode property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSubNamespaceNode().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NamespaceNode }
     * 
     * 
     */
    public List<NamespaceNode> getSubNamespaceNode() {
        // Same lazy creation as the other lists. Calling this getter while walking the tree
        // allocates an empty list at every leaf node.
        if (subNamespaceNode == null) {
            subNamespaceNode = new ArrayList<NamespaceNode>();
        }
        // Returns the live list. Changes to it alter the tree in place.
        return this.subNamespaceNode;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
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
     * Legt den Wert der fsst-Eigenschaft fest.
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
