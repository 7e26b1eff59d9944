package com.dravera.pas.services.core.ddfservice.model.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * propOrder fixes the order of the child elements; id is an attribute, so it does not appear in
 * the list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SystemPartType", propOrder = {
        "numberOfChannels",
        "entityInstanceName",
        "channelSpecificEntityInstanceNames",
        "phase",
        "commonSystemPartProperties",
        "specificSystemPartProperties"
})
public class SystemPartType {

    // Primitive, so it defaults to 0; nothing here ties it to the size of
    // channelSpecificEntityInstanceNames.
    @XmlElement(name = "NumberOfChannels")
    protected int numberOfChannels;
    @XmlElement(name = "EntityInstanceName", required = true)
    protected String entityInstanceName;
    @XmlElement(name = "ChannelSpecificEntityInstanceNames", required = true)
    protected List<ChannelSpecificEntityInstanceNamesType> channelSpecificEntityInstanceNames;
    // Boxed Integer, so an absent Phase stays null instead of 0.
    @XmlElement(name = "Phase")
    protected Integer phase;
    @XmlElement(name = "CommonSystemPartProperties", required = true)
    protected CommonSystemPartPropertiesType commonSystemPartProperties;
    @XmlElement(name = "SpecificSystemPartProperties", required = true)
    protected SpecificSystemPartPropertiesType specificSystemPartProperties;
    // Marked XmlID, so the value must be unique within the document for IDREF resolution; the
    // collapsing adapter trims the value and folds runs of internal whitespace before it is
    // stored.
    @XmlAttribute(name = "id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    /**
     * Ruft den Wert der numberOfChannels-Eigenschaft ab.
     */
    public int getNumberOfChannels() {
        return numberOfChannels;
    }

    /**
     * Legt den Wert der numberOfChannels-Eigenschaft fest.
     */
    public void setNumberOfChannels(int value) {
        this.numberOfChannels = value;
    }

    /**
     * Ruft den Wert der entityInstanceName-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEntityInstanceName() {
        return entityInstanceName;
    }

    /**
     * Legt den Wert der entityInstanceName-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEntityInstanceName(String value) {
        this.entityInstanceName = value;
    }

    /**
     * Gets the value of the channelSpecificEntityInstanceNames property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the channelSpecificEntityInstanceNames property.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getChannelSpecificEntityInstanceNames().add(newItem);
     * </pre>
     * <p>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ChannelSpecificEntityInstanceNamesType }
     */
    public List<ChannelSpecificEntityInstanceNamesType> getChannelSpecificEntityInstanceNames() {
        // Never returns null; the list is empty when the document has no such elements, although
        // the field is marked required.
        if (channelSpecificEntityInstanceNames == null) {
            channelSpecificEntityInstanceNames = new ArrayList<>();
        }
        return this.channelSpecificEntityInstanceNames;
    }

    /**
     * Ruft den Wert der phase-Eigenschaft ab.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getPhase() {
        return phase;
    }

    /**
     * Legt den Wert der phase-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setPhase(Integer value) {
        this.phase = value;
    }

    /**
     * Ruft den Wert der commonSystemPartProperties-Eigenschaft ab.
     *
     * @return possible object is
     * {@link CommonSystemPartPropertiesType }
     */
    public CommonSystemPartPropertiesType getCommonSystemPartProperties() {
        return commonSystemPartProperties;
    }

    /**
     * Legt den Wert der commonSystemPartProperties-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link CommonSystemPartPropertiesType }
     */
    public void setCommonSystemPartProperties(CommonSystemPartPropertiesType value) {
        this.commonSystemPartProperties = value;
    }

    /**
     * Ruft den Wert der specificSystemPartProperties-Eigenschaft ab.
     *
     * @return possible object is
     * {@link SpecificSystemPartPropertiesType }
     */
    public SpecificSystemPartPropertiesType getSpecificSystemPartProperties() {
        return specificSystemPartProperties;
    }

    /**
     * Legt den Wert der specificSystemPartProperties-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link SpecificSystemPartPropertiesType }
     */
    public void setSpecificSystemPartProperties(SpecificSystemPartPropertiesType value) {
        this.specificSystemPartProperties = value;
    }

    /**
     * Ruft den Wert der id-Eigenschaft ab.
     *
     * @return possible object is
     * {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Legt den Wert der id-Eigenschaft fest.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

}
