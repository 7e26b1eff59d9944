package com.dravera.ssp.xmlmodel.v1.com.eventbroker;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "remoteRoutingPreconfiguredTable",
    "receiverGroupListConfig"
})
@XmlRootElement(name = "EBConfig")
public class EBConfig
{

    // This class is an anonymous type bound to the root element EBConfig, so it can be marshalled
    // directly without a JAXBElement wrapper. The preconfigured table is mandatory and always
    // comes first, as fixed by propOrder.
    @XmlElement(name = "RemoteRoutingPreconfiguredTable", required = true)
    protected RemoteRoutingPreconfiguredTable remoteRoutingPreconfiguredTable;
    // This is an optional, repeated element with no wrapper element. It is exposed only through
    // the lazily created live list below.
    @XmlElement(name = "ReceiverGroupListConfig")
    protected List<ReceiverGroupListConfig> receiverGroupListConfig;
    // "fsst" is written as an XML attribute, not as a child element. It is required by the schema,
    // but a null value is simply left out when marshalling.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the remoteRoutingPreconfiguredTable property.
     * 
     * @return
     *     possible object is
     *     {@link RemoteRoutingPreconfiguredTable }
     *     
     */
    public RemoteRoutingPreconfiguredTable getRemoteRoutingPreconfiguredTable()
    {
        return remoteRoutingPreconfiguredTable;
    }

    /**
     * Sets the value of the remoteRoutingPreconfiguredTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link RemoteRoutingPreconfiguredTable }
     *     
     */
    public void setRemoteRoutingPreconfiguredTable(RemoteRoutingPreconfiguredTable value)
    {
        this.remoteRoutingPreconfiguredTable = value;
    }

    /**
     * Gets the value of the receiverGroupListConfig property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the receiverGroupListConfig property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReceiverGroupListConfig().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReceiverGroupListConfig }
     * 
     * 
     */
    public List<ReceiverGroupListConfig> getReceiverGroupListConfig()
    {
        // Creating the list on first access means an EBConfig with no ReceiverGroupListConfig
        // elements still returns an empty list and never null.
        if (receiverGroupListConfig == null)
        {
            receiverGroupListConfig = new ArrayList<ReceiverGroupListConfig>();
        }
        return this.receiverGroupListConfig;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst()
    {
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
    public void setFsst(String value)
    {
        this.fsst = value;
    }

}
