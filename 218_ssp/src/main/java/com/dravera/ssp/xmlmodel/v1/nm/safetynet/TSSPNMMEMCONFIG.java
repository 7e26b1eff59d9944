/*
 * Holds three reservation counts as a flat JAXB type, written in the order given by propOrder,
 * with no nested types or lists.
 */
package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The sizes the controller reserves for the standard part of the safety network.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSPNMMEMCONFIG", propOrder = {
    "u32NumberOfTxPDOs",
    "u32NumberOfRxPDOs",
    "u32NumberOfEventRoutes"
})
public class TSSPNMMEMCONFIG {

    // All three fields are primitive longs: a missing element leaves 0, and the setters accept any
    // long, including negatives, without checking.
    @XmlElement(name = "u32NumberOfTxPDOs", required = true)
    protected long u32NumberOfTxPDOs;
    @XmlElement(name = "u32NumberOfRxPDOs", required = true)
    protected long u32NumberOfRxPDOs;
    @XmlElement(name = "u32NumberOfEventRoutes", required = true)
    protected long u32NumberOfEventRoutes;

    public long getU32NumberOfTxPDOs() {
        return u32NumberOfTxPDOs;
    }

    // Plain assignment; this class does not check these counts against the row counts of the
    // mapping tables in this package.
    public void setU32NumberOfTxPDOs(long value) {
        this.u32NumberOfTxPDOs = value;
    }

    public long getU32NumberOfRxPDOs() {
        return u32NumberOfRxPDOs;
    }

    public void setU32NumberOfRxPDOs(long value) {
        this.u32NumberOfRxPDOs = value;
    }

    public long getU32NumberOfEventRoutes() {
        return u32NumberOfEventRoutes;
    }

    public void setU32NumberOfEventRoutes(long value) {
        this.u32NumberOfEventRoutes = value;
    }

}
