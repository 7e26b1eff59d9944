package com.dravera.ssp.xmlmodel.com.eventbroker;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty type name makes this an anonymous type bound only through the EBConfig root element,
 * so it cannot be referenced by type name elsewhere.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	"remoteRoutingPreconfiguredTable",
	"receiverGroupListConfig"
})
@XmlRootElement(name = "EBConfig")
public class EBConfig {

	    // Required in the schema, but the getter can still return null for input read without
	    // validation.
	    @XmlElement(name = "RemoteRoutingPreconfiguredTable", required = true)
	    protected RemoteRoutingPreconfiguredTable remoteRoutingPreconfiguredTable;
	    // No required flag and a list type, so any number of ReceiverGroupListConfig elements,
	    // including none, is accepted.
	    @XmlElement(name = "ReceiverGroupListConfig")
	    protected List<ReceiverGroupListConfig> receiverGroupListConfig;
	    // Bound as an XML attribute, not a child element, so it is written on the EBConfig start
	    // tag.
	    @XmlAttribute(name = "fsst", required = true)
	    protected String fsst;

	    /**
	     * Ruft den Wert der remoteRoutingPreconfiguredTable-Eigenschaft ab.
	     * 
	     * @return
	     *     possible object is
	     *     {@link RemoteRoutingPreconfiguredTable }
	     *     
	     */
	    public RemoteRoutingPreconfiguredTable getRemoteRoutingPreconfiguredTable() {
	        return remoteRoutingPreconfiguredTable;
	    }

	    /**
	     * Legt den Wert der remoteRoutingPreconfiguredTable-Eigenschaft fest.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link RemoteRoutingPreconfiguredTable }
	     *     
	     */
	    public void setRemoteRoutingPreconfiguredTable(RemoteRoutingPreconfiguredTable value) {
	        this.remoteRoutingPreconfiguredTable = value;
	    }

	    /**
	     * Gets the value of the receiverGroupListConfig property.
	     * 
	     * <p>This accessor method returns a reference to the live list,
	     * not a snapshot. Therefore any modification you make to the
	     * returned list will be present inside the JAXB object.
	     * This is why there is not a <CODE>set</CODE> method for the receiverGroupListConfig property.
	     * 
	     * <p>For example, to add a new item, do as follows:
	     * <pre>
	     *    getReceiverGroupListConfig().add(newItem);
	     * </pre>
	     * 
	     * 
	     * <p>Objects of the following type(s) are allowed in the list
	     * {@link ReceiverGroupListConfig }
	     * 
	     * 
	     */
	    public List<ReceiverGroupListConfig> getReceiverGroupListConfig() {
	        // Lazy creation means callers never see null here; an EBConfig with no groups yields
	        // an empty list.
	        if (receiverGroupListConfig == null) {
	            receiverGroupListConfig = new ArrayList<ReceiverGroupListConfig>();
	        }
	        // The live list is returned; adding to it changes what is marshalled, and no setter
	        // exists to replace it.
	        return this.receiverGroupListConfig;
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
