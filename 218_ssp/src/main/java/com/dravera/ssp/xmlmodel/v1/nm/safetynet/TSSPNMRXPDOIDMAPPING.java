/*
 * Binds the receive-side PDO mapping table through JAXB: a count element, then one row element per
 * PDO, each carrying a PDO number, a packet id, a timeout and a sender IP address in that element
 * order. The count is its own field and is not computed from the list size, so code that adds rows
 * also updates the count. The row type has an empty XmlType name, so it only appears nested inside
 * this table.
 */
package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps each standard PDO the controller receives to its packet id and sender.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSPNMRXPDOIDMAPPING", propOrder = {
    "u32Count",
    "sspnmrxpdoidmappingrow"
})
public class TSSPNMRXPDOIDMAPPING {

    @XmlElement(name = "u32Count", required = true)
    protected long u32Count;
    @XmlElement(name = "SSP_NM_RX_PDO_ID_MAPPING_ROW", required = true)
    protected List<TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW> sspnmrxpdoidmappingrow;

    public long getU32Count() {
        return u32Count;
    }

    public void setU32Count(long value) {
        this.u32Count = value;
    }

    // Creates the list on first call and returns the live list, which is the only way to add or
    // remove rows.
    public List<TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW> getSSPNMRXPDOIDMAPPINGROW() {
        if (sspnmrxpdoidmappingrow == null) {
            sspnmrxpdoidmappingrow = new ArrayList<TSSPNMRXPDOIDMAPPING.SSPNMRXPDOIDMAPPINGROW>();
        }
        return this.sspnmrxpdoidmappingrow;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "u16pdoNumber",
        "u32pid",
        "u16pdoTimeout",
        "u32IpAddress"
    })
    public static class SSPNMRXPDOIDMAPPINGROW {

        // The Java field names differ from the element names, so the name attributes, not the
        // fields, decide how each value is spelled in XML.
        @XmlElement(name = "u16PDONumber", required = true)
        protected int u16pdoNumber;
        @XmlElement(name = "u32PID", required = true)
        protected long u32pid;
        @XmlElement(name = "u16PDOTimeout", required = true)
        protected int u16pdoTimeout;
        @XmlElement(name = "u32IpAddress", required = true)
        protected long u32IpAddress;

        public int getU16PDONumber() {
            return u16pdoNumber;
        }

        public void setU16PDONumber(int value) {
            this.u16pdoNumber = value;
        }

        public long getU32PID() {
            return u32pid;
        }

        public void setU32PID(long value) {
            this.u32pid = value;
        }

        public int getU16PDOTimeout() {
            return u16pdoTimeout;
        }

        public void setU16PDOTimeout(int value) {
            this.u16pdoTimeout = value;
        }

        public long getU32IpAddress() {
            return u32IpAddress;
        }

        public void setU32IpAddress(long value) {
            this.u32IpAddress = value;
        }

    }

}
