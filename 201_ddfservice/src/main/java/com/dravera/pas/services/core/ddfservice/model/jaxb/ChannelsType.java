package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ChannelsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ChannelsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ChannelID" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ChannelSpecificDocConverter" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChannelsType", propOrder = {
    "channelID",
    "channelSpecificDocConverter"
})
public class ChannelsType {

    // In this type the channel ID is held as a string, while
    // ChannelSpecificEntityInstanceNamesType holds it as an int. Any code that compares the two
    // must convert one of them first.
    @XmlElement(name = "ChannelID", required = true)
    protected String channelID;
    // The field is required in the schema only. The object itself may hold null until it is
    // populated.
    @XmlElement(name = "ChannelSpecificDocConverter", required = true)
    protected String channelSpecificDocConverter;

    /**
     * Gets the value of the channelID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChannelID() {
        return channelID;
    }

    /**
     * Sets the value of the channelID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChannelID(String value) {
        // The value is stored as given, with no trimming or number check.
        this.channelID = value;
    }

    /**
     * Gets the value of the channelSpecificDocConverter property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChannelSpecificDocConverter() {
        return channelSpecificDocConverter;
    }

    /**
     * Sets the value of the channelSpecificDocConverter property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChannelSpecificDocConverter(String value) {
        this.channelSpecificDocConverter = value;
    }

}
