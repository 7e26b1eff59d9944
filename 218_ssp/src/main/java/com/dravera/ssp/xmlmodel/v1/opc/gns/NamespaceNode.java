package com.dravera.ssp.xmlmodel.v1.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A recursive tree node. SubNamespaceNode holds child nodes of this same type, so the depth is
 * bounded only by the document.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamespaceNode", propOrder = { "nodeName", "isNotBrowsable", "dynamicInfo", "lnsAccessString", "serviceType", "iec61131Type", "subNamespaceNode" })
public class NamespaceNode {

	// Only NodeName and fsst are required. Every other single-valued element may be null after
	// reading a document.
	@XmlElement(name = "NodeName", required = true)
	protected StringDC nodeName;
	// Stored as a StringDC, not a boolean. Its meaning depends on the value carried inside
	// StringDC.
	@XmlElement(name = "IsNotBrowsable")
	protected StringDC isNotBrowsable;
	@XmlElement(name = "DynamicInfo")
	protected DynamicInfo dynamicInfo;
	// Repeated LNSAccessString elements with no wrapper. The order in the list is the order in the
	// document.
	@XmlElement(name = "LNSAccessString")
	protected List<StringDC> lnsAccessString;
	@XmlElement(name = "ServiceType")
	protected StringDC serviceType;
	@XmlElement(name = "IEC61131Type")
	protected StringDC iec61131Type;
	// Child nodes are repeated SubNamespaceNode elements. A node that refers back to an ancestor
	// would make marshalling recurse without end.
	@XmlElement(name = "SubNamespaceNode")
	protected List<NamespaceNode> subNamespaceNode;
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;

	/**
	 * Gets the value of the nodeName property.
	 * 
	 * @return possible object is {@link StringDC }
	 * 
	 */
	public StringDC getNodeName() {
		return nodeName;
	}

	/**
	 * Sets the value of the nodeName property.
	 * 
	 * @param value allowed object is {@link StringDC }
	 * 
	 */
	public void setNodeName(StringDC value) {
		this.nodeName = value;
	}

	/**
	 * Gets the value of the isNotBrowsable property.
	 * 
	 * @return possible object is {@link StringDC }
	 * 
	 */
	public StringDC getIsNotBrowsable() {
		return isNotBrowsable;
	}

	/**
	 * Sets the value of the isNotBrowsable property.
	 * 
	 * @param value allowed object is {@link StringDC }
	 * 
	 */
	public void setIsNotBrowsable(StringDC value) {
		this.isNotBrowsable = value;
	}

	/**
	 * Gets the value of the dynamicInfo property.
	 * 
	 * @return possible object is {@link DynamicInfo }
	 * 
	 */
	public DynamicInfo getDynamicInfo() {
		return dynamicInfo;
	}

	/**
	 * Sets the value of the dynamicInfo property.
	 * 
	 * @param value allowed object is {@link DynamicInfo }
	 * 
	 */
	public void setDynamicInfo(DynamicInfo value) {
		this.dynamicInfo = value;
	}

	/**
	 * Gets the value of the lnsAccessString property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the lnsAccessString property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getLNSAccessString().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link StringDC }
	 * 
	 * 
	 */
	public List<StringDC> getLNSAccessString() {
		// Created lazily, so the getter never returns null. Changes made to the returned list are
		// marshalled.
		if (lnsAccessString == null) {
			lnsAccessString = new ArrayList<StringDC>();
		}
		return this.lnsAccessString;
	}

	/**
	 * Gets the value of the serviceType property.
	 * 
	 * @return possible object is {@link StringDC }
	 * 
	 */
	public StringDC getServiceType() {
		return serviceType;
	}

	/**
	 * Sets the value of the serviceType property.
	 * 
	 * @param value allowed object is {@link StringDC }
	 * 
	 */
	public void setServiceType(StringDC value) {
		this.serviceType = value;
	}

	/**
	 * Gets the value of the iec61131Type property.
	 * 
	 * @return possible object is {@link StringDC }
	 * 
	 */
	public StringDC getIEC61131Type() {
		return iec61131Type;
	}

	/**
	 * Sets the value of the iec61131Type property.
	 * 
	 * @param value allowed object is {@link StringDC }
	 * 
	 */
	public void setIEC61131Type(StringDC value) {
		this.iec61131Type = value;
	}

	/**
	 * Gets the value of the subNamespaceNode property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the subNamespaceNode property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSubNamespaceNode().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link NamespaceNode }
	 * 
	 * 
	 */
	public List<NamespaceNode> getSubNamespaceNode() {
		// Created on first access, so walking the tree needs no null checks. A leaf node returns
		// an empty list.
		if (subNamespaceNode == null) {
			subNamespaceNode = new ArrayList<NamespaceNode>();
		}
		return this.subNamespaceNode;
	}

	/**
	 * Gets the value of the fsst property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Sets the value of the fsst property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}

}
