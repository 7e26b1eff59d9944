/*
 * Binds a PDO data entry table to XML through JAXB. The table is a count element followed by
 * repeated row elements, in the order fixed by propOrder. Each row pairs a PDO number with an
 * offset and a length. The count is a separate field from the row list, and nothing here derives
 * one from the other, so code that builds the table sets both itself.
 */
package com.dravera.ssp.xmlmodel.v1.nm.safetynet;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The data consumption entries of the standard PDOs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSPNMDCF", propOrder = {
    "u32Count",
    "sspnmappdcfrow"
})
public class TSSPNMDCF {

    // Primitive long, so an absent element leaves 0 after unmarshalling rather than null.
    @XmlElement(name = "u32Count", required = true)
    protected long u32Count;
    @XmlElement(name = "SSP_NM_APP_DCF_ROW", required = true)
    protected List<TSSPNMDCF.SSPNMAPPDCFROW> sspnmappdcfrow;

    public long getU32Count() {
        return u32Count;
    }

    public void setU32Count(long value) {
        this.u32Count = value;
    }

    // Creates the list on first use and returns the live list, so callers add rows through it;
    // there is no setter for the list.
    public List<TSSPNMDCF.SSPNMAPPDCFROW> getSSPNMAPPDCFROW() {
        if (sspnmappdcfrow == null) {
            sspnmappdcfrow = new ArrayList<TSSPNMDCF.SSPNMAPPDCFROW>();
        }
        return this.sspnmappdcfrow;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "u16pdoNumber",
        "u32Offset",
        "u32Length"
    })
    public static class SSPNMAPPDCFROW {

        @XmlElement(name = "u16PDONumber", required = true)
        protected int u16pdoNumber;
        @XmlElement(name = "u32Offset", required = true)
        protected long u32Offset;
        @XmlElement(name = "u32Length", required = true)
        protected long u32Length;

        public int getU16PDONumber() {
            return u16pdoNumber;
        }

        public void setU16PDONumber(int value) {
            this.u16pdoNumber = value;
        }

        public long getU32Offset() {
            return u32Offset;
        }

        public void setU32Offset(long value) {
            this.u32Offset = value;
        }

        public long getU32Length() {
            return u32Length;
        }

        public void setU32Length(long value) {
            this.u32Length = value;
        }

    }

}
