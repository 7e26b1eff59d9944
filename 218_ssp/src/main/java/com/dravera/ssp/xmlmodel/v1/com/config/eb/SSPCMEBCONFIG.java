/*
 * Root of the event broker configuration tree, bound to an SSPCMEBCONFIG element. One logical id
 * is paired with any number of physical ids of type SSPIDChannelType. Two routing tables follow:
 * SSPCMEBSYSTEMENTITYROUTINGINFOS and SSPCMEBEVENTBROKERROUTINGINFOS. A
 * SspEbLogicalPhysicalRouting block comes last. propOrder fixes that child order when writing, and
 * all values live in plain fields that JAXB sets directly.
 */
package com.dravera.ssp.xmlmodel.v1.com.config.eb;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Content of an event broker configuration document: the ids of the event broker and how events are
 * routed to system entities and to other event brokers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tEventBrokerLogicalId",
    "tEventBrokerPhysicalId",
    "sspcmebsystementityroutinginfos",
    "sspcmebeventbrokerroutinginfos",
    "sspEbLogicalPhysicalRouting"
})
@XmlRootElement(name = "SSPCMEBCONFIG")
public class SSPCMEBCONFIG {

    // Exactly one logical id, unlike the list of physical ids below.
    @XmlElement(name = "tEventBrokerLogicalId", required = true)
    protected SSPIDTypeDC tEventBrokerLogicalId;
    // A list, so one logical broker id can sit beside several physical ids. Each entry becomes one
    // tEventBrokerPhysicalId element, so three entries write three consecutive elements.
    @XmlElement(name = "tEventBrokerPhysicalId", required = true)
    protected List<SSPIDChannelType> tEventBrokerPhysicalId;
    // Both routing tables are single wrapper objects; each of their entries carries its own chid
    // attribute.
    @XmlElement(name = "SSPCMEBSYSTEMENTITYROUTINGINFOS", required = true)
    protected SSPCMEBSYSTEMENTITYROUTINGINFOS sspcmebsystementityroutinginfos;
    @XmlElement(name = "SSPCMEBEVENTBROKERROUTINGINFOS", required = true)
    protected SSPCMEBEVENTBROKERROUTINGINFOS sspcmebeventbrokerroutinginfos;
    // The XML name begins with an upper-case S while the field begins lower-case. The name written
    // comes from the annotation, not from the field.
    @XmlElement(name = "SspEbLogicalPhysicalRouting", required = true)
    protected SspEbLogicalPhysicalRouting sspEbLogicalPhysicalRouting;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public SSPIDTypeDC getTEventBrokerLogicalId() {
        return tEventBrokerLogicalId;
    }

    public void setTEventBrokerLogicalId(SSPIDTypeDC value) {
        this.tEventBrokerLogicalId = value;
    }

    // Creates the list on demand and returns the field itself. There is no setter, so entries are
    // added to the returned list.
    public List<SSPIDChannelType> getTEventBrokerPhysicalId() {
        if (tEventBrokerPhysicalId == null) {
            tEventBrokerPhysicalId = new ArrayList<SSPIDChannelType>();
        }
        return this.tEventBrokerPhysicalId;
    }

    public SSPCMEBSYSTEMENTITYROUTINGINFOS getSSPCMEBSYSTEMENTITYROUTINGINFOS() {
        return sspcmebsystementityroutinginfos;
    }

    public void setSSPCMEBSYSTEMENTITYROUTINGINFOS(SSPCMEBSYSTEMENTITYROUTINGINFOS value) {
        this.sspcmebsystementityroutinginfos = value;
    }

    public SSPCMEBEVENTBROKERROUTINGINFOS getSSPCMEBEVENTBROKERROUTINGINFOS() {
        return sspcmebeventbrokerroutinginfos;
    }

    public void setSSPCMEBEVENTBROKERROUTINGINFOS(SSPCMEBEVENTBROKERROUTINGINFOS value) {
        this.sspcmebeventbrokerroutinginfos = value;
    }

    public SspEbLogicalPhysicalRouting getSspEbLogicalPhysicalRouting() {
        return sspEbLogicalPhysicalRouting;
    }

    public void setSspEbLogicalPhysicalRouting(SspEbLogicalPhysicalRouting value) {
        this.sspEbLogicalPhysicalRouting = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
