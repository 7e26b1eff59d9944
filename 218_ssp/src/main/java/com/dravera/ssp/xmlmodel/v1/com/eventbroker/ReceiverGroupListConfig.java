package com.dravera.ssp.xmlmodel.v1.com.eventbroker;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReceiverGroupListConfig complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReceiverGroupListConfig", propOrder = {
    "tReceiverGroupId",
    "receiverListConfig"
})
public class ReceiverGroupListConfig
{

    // With no name given, the element name is the field name "tReceiverGroupId", including the
    // leading lowercase t. Renaming the field changes the XML.
    @XmlElement(required = true)
    protected SSPIDTypeDC tReceiverGroupId;
    // This is a single mandatory ReceiverListConfig element, not a list, so each group holds
    // exactly one receiver list.
    @XmlElement(name = "ReceiverListConfig", required = true)
    protected ReceiverListConfig receiverListConfig;
    // This is an attribute of the same name as EBConfig's fsst attribute, but it is set separately
    // on each group. Nothing here copies or checks one value against the other.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tReceiverGroupId property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getTReceiverGroupId()
    {
        return tReceiverGroupId;
    }

    /**
     * Sets the value of the tReceiverGroupId property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setTReceiverGroupId(SSPIDTypeDC value)
    {
        this.tReceiverGroupId = value;
    }

    /**
     * Gets the value of the receiverListConfig property.
     * 
     * @return
     *     possible object is
     *     {@link ReceiverListConfig }
     *     
     */
    public ReceiverListConfig getReceiverListConfig()
    {
        return receiverListConfig;
    }

    /**
     * Sets the value of the receiverListConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReceiverListConfig }
     *     
     */
    public void setReceiverListConfig(ReceiverListConfig value)
    {
        this.receiverListConfig = value;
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
