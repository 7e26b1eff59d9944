package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Head complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Head", propOrder = {
    "headConfig",
    "triggermanager",
    "framemanager"
})
public class Head {

    // Field access means JAXB fills this field directly during unmarshalling, not through the
    // setter.
    @XmlElement(required = true)
    protected HeadConfig headConfig;
    @XmlElement(required = true)
    protected TriggerManager triggermanager;
    @XmlElement(required = true)
    protected FrameManager framemanager;
    // Every type in this package carries its own fsst attribute; this one belongs to Head, not to
    // its children.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the headConfig property.
     * 
     * @return
     *     possible object is
     *     {@link HeadConfig }
     *     
     */
    public HeadConfig getHeadConfig() {
        // Null if the headConfig element was absent and validation was off.
        return headConfig;
    }

    /**
     * Sets the value of the headConfig property.
     * 
     * @param value
     *     allowed object is
     *     {@link HeadConfig }
     *     
     */
    public void setHeadConfig(HeadConfig value) {
        this.headConfig = value;
    }

    /**
     * Gets the value of the triggermanager property.
     * 
     * @return
     *     possible object is
     *     {@link TriggerManager }
     *     
     */
    public TriggerManager getTriggermanager() {
        return triggermanager;
    }

    /**
     * Sets the value of the triggermanager property.
     * 
     * @param value
     *     allowed object is
     *     {@link TriggerManager }
     *     
     */
    public void setTriggermanager(TriggerManager value) {
        this.triggermanager = value;
    }

    /**
     * Gets the value of the framemanager property.
     * 
     * @return
     *     possible object is
     *     {@link FrameManager }
     *     
     */
    public FrameManager getFramemanager() {
        return framemanager;
    }

    /**
     * Sets the value of the framemanager property.
     * 
     * @param value
     *     allowed object is
     *     {@link FrameManager }
     *     
     */
    public void setFramemanager(FrameManager value) {
        this.framemanager = value;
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
