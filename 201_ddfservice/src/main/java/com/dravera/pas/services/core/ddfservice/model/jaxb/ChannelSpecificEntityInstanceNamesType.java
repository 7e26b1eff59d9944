package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ChannelSpecificEntityInstanceNamesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ChannelSpecificEntityInstanceNamesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ChannelID" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="ChannelSpecificEntityInstanceName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChannelSpecificEntityInstanceNamesType", propOrder = {
    "channelID",
    "channelSpecificEntityInstanceName"
})
public class ChannelSpecificEntityInstanceNamesType {

    // This field is a primitive int, so an unset channel ID reads as 0 rather than null. A real
    // channel ID of 0 looks the same as a missing one.
    @XmlElement(name = "ChannelID")
    protected int channelID;
    // The field is marked as required in the schema, but nothing in this class enforces it. It
    // stays null until it is set or unmarshalled.
    @XmlElement(name = "ChannelSpecificEntityInstanceName", required = true)
    protected String channelSpecificEntityInstanceName;

    /**
     * Gets the value of the channelID property.
     * 
     */
    public int getChannelID() {
        return channelID;
    }

    /**
     * Sets the value of the channelID property.
     * 
     */
    public void setChannelID(int value) {
        // This setter does no range check, so any int value is accepted.
        this.channelID = value;
    }

    /**
     * Gets the value of the channelSpecificEntityInstanceName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChannelSpecificEntityInstanceName() {
        return channelSpecificEntityInstanceName;
    }

    /**
     * Sets the value of the channelSpecificEntityInstanceName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChannelSpecificEntityInstanceName(String value) {
        this.channelSpecificEntityInstanceName = value;
    }

}
