/*
 * Binds an event routing table through JAXB: a count element, then repeated row elements, each
 * holding an IP address as a number and an event broker id. The count is a separate field from the
 * row list and is not computed from it, so code that writes the table keeps the two in step
 * itself.
 */
package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The event brokers that events are routed to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSPNMEVENTROUTELIST", propOrder = {
    "u32Count",
    "sspnmeventrouterow"
})
public class TSSPNMEVENTROUTELIST {

    @XmlElement(name = "u32Count", required = true)
    protected long u32Count;
    @XmlElement(name = "SSP_NM_EVENT_ROUTE_ROW", required = true)
    protected List<TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW> sspnmeventrouterow;

    public long getU32Count() {
        return u32Count;
    }

    public void setU32Count(long value) {
        this.u32Count = value;
    }

    // Lazily creates an empty ArrayList and hands back the live list; an empty list marshals with
    // no row elements at all.
    public List<TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW> getSSPNMEVENTROUTEROW() {
        if (sspnmeventrouterow == null) {
            sspnmeventrouterow = new ArrayList<TSSPNMEVENTROUTELIST.SSPNMEVENTROUTEROW>();
        }
        return this.sspnmeventrouterow;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "u32IpAddress",
        "u32EventBrokerId"
    })
    public static class SSPNMEVENTROUTEROW {

        // The address is kept as a plain long rather than as text, so no address format check
        // happens here.
        @XmlElement(name = "u32IpAddress", required = true)
        protected long u32IpAddress;
        @XmlElement(name = "u32EventBrokerId", required = true)
        protected long u32EventBrokerId;

        public long getU32IpAddress() {
            return u32IpAddress;
        }

        public void setU32IpAddress(long value) {
            this.u32IpAddress = value;
        }

        public long getU32EventBrokerId() {
            return u32EventBrokerId;
        }

        public void setU32EventBrokerId(long value) {
            this.u32EventBrokerId = value;
        }

    }

}
