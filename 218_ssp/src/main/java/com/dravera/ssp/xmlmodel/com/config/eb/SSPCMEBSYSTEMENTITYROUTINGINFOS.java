/*
 * JAXB model of a list of TSystemEntityRoutingInfo entries, each pairing a system entity id with
 * an event broker id and a channel number. It has the same shape as the event broker routing list,
 * with a required fsst attribute on the root and on every entry. The getter creates the entry list
 * lazily and returns it live for callers to fill.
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
 * The event broker each system entity is reached through, per channel.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tSystemEntityRoutingInfo"
})
@XmlRootElement(name = "SSPCMEBSYSTEMENTITYROUTINGINFOS")
public class SSPCMEBSYSTEMENTITYROUTINGINFOS {

    // Optional repeated element whose XML name starts with a lower-case t. The field is null until
    // it is unmarshalled or created by the getter.
    @XmlElement(name = "tSystemEntityRoutingInfo")
    protected List<SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo> tSystemEntityRoutingInfo;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // There is no setter. The first call stores a new empty list, and every later call returns
    // that same list.
    public List<SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo> getTSystemEntityRoutingInfo() {
        if (tSystemEntityRoutingInfo == null) {
            tSystemEntityRoutingInfo = new ArrayList<SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo>();
        }
        return this.tSystemEntityRoutingInfo;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

    // propOrder fixes the child order of each entry: tSystemEntityId comes before tEventBrokerId.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tSystemEntityId", "tEventBrokerId"
    })
    public static class TSystemEntityRoutingInfo {

        @XmlElement(name = "tSystemEntityId", required = true)
        protected SSPIDTypeDC tSystemEntityId;
        @XmlElement(name = "tEventBrokerId", required = true)
        protected SSPIDTypeDC tEventBrokerId;
        // Held in a long so that the full unsignedInt range, up to 4294967295, fits. Being a
        // primitive, it defaults to 0 and is always written, even when it was never set.
        @XmlAttribute(name = "chid", required = true)
        @XmlSchemaType(name = "unsignedInt")
        protected long chid;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        public SSPIDTypeDC getTSystemEntityId() {
            return tSystemEntityId;
        }

        public void setTSystemEntityId(SSPIDTypeDC value) {
            this.tSystemEntityId = value;
        }

        public SSPIDTypeDC getTEventBrokerId() {
            return tEventBrokerId;
        }

        public void setTEventBrokerId(SSPIDTypeDC value) {
            this.tEventBrokerId = value;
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
