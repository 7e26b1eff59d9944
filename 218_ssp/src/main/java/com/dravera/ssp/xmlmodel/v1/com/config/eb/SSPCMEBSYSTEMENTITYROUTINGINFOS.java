/*
 * Binds the table that ties each system entity id to an event broker id, as held by SSPCMEBCONFIG.
 * Each TSystemEntityRoutingInfo entry carries the entity id, the broker id, an entity type and an
 * INT16UDC snapshot number as child elements. chid and fsst are its attributes. The outer class
 * only wraps the repeated entries and adds its own fsst.
 */
package com.dravera.ssp.xmlmodel.v1.com.config.eb;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tSystemEntityRoutingInfo"
})
public class SSPCMEBSYSTEMENTITYROUTINGINFOS {

    // Null until the document supplies entries or the getter is first called; there is no setter.
    @XmlElement(name = "tSystemEntityRoutingInfo", required = true)
    protected List<SSPCMEBSYSTEMENTITYROUTINGINFOS.TSystemEntityRoutingInfo> tSystemEntityRoutingInfo;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Returns the live list, creating it when null, so callers always get a list they can add
    // entries to.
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

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "tSystemEntityId",
        "tEventBrokerId",
        "tSystemEntityType",
        "u16ServiceVersionSnapshotNr"
    })
    public static class TSystemEntityRoutingInfo {

        @XmlElement(name = "tSystemEntityId", required = true)
        protected SSPIDTypeDC tSystemEntityId;
        @XmlElement(name = "tEventBrokerId", required = true)
        protected SSPIDTypeDC tEventBrokerId;
        // The entity type is an id of the same SSPIDTypeDC type as the two ids above, not an enum,
        // so any id value is accepted here.
        @XmlElement(name = "tSystemEntityType", required = true)
        protected SSPIDTypeDC tSystemEntityType;
        // INT16UDC keeps its number in an int so the whole unsignedShort range fits: 65535 stays
        // 65535 instead of turning into -1 as it would in a short.
        @XmlElement(name = "u16ServiceVersionSnapshotNr", required = true)
        protected INT16UDC u16ServiceVersionSnapshotNr;
        // A missing chid attribute leaves this primitive at 0, the same as an explicit 0.
        @XmlAttribute(name = "chid", required = true)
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

        public SSPIDTypeDC getTSystemEntityType() {
            return tSystemEntityType;
        }

        public void setTSystemEntityType(SSPIDTypeDC value) {
            this.tSystemEntityType = value;
        }

        public INT16UDC getU16ServiceVersionSnapshotNr() {
            return u16ServiceVersionSnapshotNr;
        }

        public void setU16ServiceVersionSnapshotNr(INT16UDC value) {
            this.u16ServiceVersionSnapshotNr = value;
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
