/*
 * Binds the send-side PDO mapping table through JAXB: a count element followed by row elements,
 * each giving a PDO number, a packet id and a cycle multiplier. Compared with the receive table,
 * its rows carry a cycle multiplier instead of a timeout and a sender address. The count is stored
 * apart from the list and is not derived from it.
 */
package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps each standard PDO the controller sends to its packet id.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSPNMTXPDOIDMAPPING", propOrder = {
    "u32Count",
    "sspnmtxpdoidmappingrow"
})
public class TSSPNMTXPDOIDMAPPING {

    @XmlElement(name = "u32Count", required = true)
    protected long u32Count;
    @XmlElement(name = "SSP_NM_TX_PDO_ID_MAPPING_ROW", required = true)
    protected List<TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW> sspnmtxpdoidmappingrow;

    public long getU32Count() {
        return u32Count;
    }

    public void setU32Count(long value) {
        this.u32Count = value;
    }

    // Lazy creation means a table read from XML without rows still returns an empty list here
    // rather than null.
    public List<TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW> getSSPNMTXPDOIDMAPPINGROW() {
        if (sspnmtxpdoidmappingrow == null) {
            sspnmtxpdoidmappingrow = new ArrayList<TSSPNMTXPDOIDMAPPING.SSPNMTXPDOIDMAPPINGROW>();
        }
        return this.sspnmtxpdoidmappingrow;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "u16pdoNumber",
        "u32pid",
        "u16CycleMultiplier"
    })
    public static class SSPNMTXPDOIDMAPPINGROW {

        @XmlElement(name = "u16PDONumber", required = true)
        protected int u16pdoNumber;
        @XmlElement(name = "u32PID", required = true)
        protected long u32pid;
        // Primitive int, so it reads as 0 when the element is missing; no range check is made on
        // the value.
        @XmlElement(name = "u16CycleMultiplier", required = true)
        protected int u16CycleMultiplier;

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

        public int getU16CycleMultiplier() {
            return u16CycleMultiplier;
        }

        public void setU16CycleMultiplier(int value) {
            this.u16CycleMultiplier = value;
        }

    }

}
