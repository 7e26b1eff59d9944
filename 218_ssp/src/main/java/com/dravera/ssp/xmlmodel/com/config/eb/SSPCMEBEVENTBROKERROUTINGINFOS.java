/*
 * JAXB model of a list of EventBrokerRoutingInfo entries, each pairing an event broker id with a
 * network manager id and a channel number. The root and every entry carry a required fsst
 * attribute. The entry list is created lazily by its getter and filled by callers through the
 * returned live list.
 */
package com.dravera.ssp.xmlmodel.com.config.eb;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * The network manager each event broker is reached through, per channel.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "eventBrokerRoutingInfo"
})
@XmlRootElement(name = "SSPCMEBEVENTBROKERROUTINGINFOS")
public class SSPCMEBEVENTBROKERROUTINGINFOS {

    // Optional repeated element, so a root with no entries is valid. The field is null until
    // unmarshalling fills it or the getter creates it.
    @XmlElement(name = "EventBrokerRoutingInfo")
    protected List<SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo> eventBrokerRoutingInfo;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public List<SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo> getEventBrokerRoutingInfo() {
        if (eventBrokerRoutingInfo == null) {
            eventBrokerRoutingInfo = new ArrayList<SSPCMEBEVENTBROKERROUTINGINFOS.EventBrokerRoutingInfo>();
        }
        return this.eventBrokerRoutingInfo;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

    // propOrder fixes the child order of each entry: tEventBrokerId comes before
    // tNetworkManagerId.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tEventBrokerId", "tNetworkManagerId"
    })
    public static class EventBrokerRoutingInfo {

        @XmlElement(name = "tEventBrokerId", required = true)
        protected SSPIDTypeDC tEventBrokerId;
        @XmlElement(name = "tNetworkManagerId", required = true)
        protected SSPIDTypeDC tNetworkManagerId;
        // chid is an XML unsignedInt held in a Java long, because an int cannot hold values above
        // 2147483647, while 0 to 4294967295 all fit in a long. As a primitive it defaults to 0, so
        // an entry built without setChid is written with chid 0 instead of leaving the attribute
        // out.
        @XmlAttribute(name = "chid", required = true)
        @XmlSchemaType(name = "unsignedInt")
        protected long chid;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        public SSPIDTypeDC getTEventBrokerId() {
            return tEventBrokerId;
        }

        public void setTEventBrokerId(SSPIDTypeDC value) {
            this.tEventBrokerId = value;
        }

        public SSPIDTypeDC getTNetworkManagerId() {
            return tNetworkManagerId;
        }

        public void setTNetworkManagerId(SSPIDTypeDC value) {
            this.tNetworkManagerId = value;
        }

        public long getChid() {
            return chid;
        }

        public void setChid(long value) {
            this.chid = value;
        }

        public String getFsst() {
            return fsst;
        }

        public void setFsst(String value) {
            this.fsst = value;
        }

    }

}
