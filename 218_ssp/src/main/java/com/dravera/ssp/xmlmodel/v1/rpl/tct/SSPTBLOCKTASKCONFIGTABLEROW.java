/*
 * Binds one task row of the configuration table: seven scalar child elements, then repeated
 * consumption and production elements, then one interrupt and one output mask element, plus the
 * fsst attribute. JAXB writes them in propOrder sequence, whatever order the setters were called
 * in. Scalar and single-object members have getter and setter pairs, while the two repeated
 * members have only getters that create their lists on demand. A new row is therefore filled by
 * setting the scalars and adding entries to those lists.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTTIMEMSDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One task: its timing, the code it runs, the data it reads and writes, and the interrupt that
 * starts it if any.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u16TaskNumber",
    "u16TaskPriority",
    "tIntervalTime",
    "tWatchdogTime",
    "u32CodeIndex",
    "u32ProgramInstanceNumber",
    "u32MaximumStackUsage",
    "ssptblocktaskconfigtableconsumption",
    "ssptblocktaskconfigtableproduction",
    "ssptblocktaskconfigtableinterrupt",
    "ssptblocktaskconfigtableoutputmask"
})
public class SSPTBLOCKTASKCONFIGTABLEROW {

    @XmlElement(name = "u16TaskNumber", required = true)
    protected INT16UDC u16TaskNumber;
    @XmlElement(name = "u16TaskPriority", required = true)
    protected INT16UDC u16TaskPriority;
    // Interval and watchdog times both use SSPTTIMEMSDC; this class does not compare them, so any
    // pair of values is accepted.
    @XmlElement(name = "tIntervalTime", required = true)
    protected SSPTTIMEMSDC tIntervalTime;
    @XmlElement(name = "tWatchdogTime", required = true)
    protected SSPTTIMEMSDC tWatchdogTime;
    @XmlElement(name = "u32CodeIndex", required = true)
    protected INT32UDC u32CodeIndex;
    @XmlElement(name = "u32ProgramInstanceNumber", required = true)
    protected INT32UDC u32ProgramInstanceNumber;
    @XmlElement(name = "u32MaximumStackUsage", required = true)
    protected INT32UDC u32MaximumStackUsage;
    // Each list entry becomes one SSPTBLOCKTASKCONFIGTABLECONSUMPTION element; for example, a list
    // of three entries is written as three consecutive elements right after u32MaximumStackUsage
    // and before any production element.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLECONSUMPTION", required = true)
    protected List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> ssptblocktaskconfigtableconsumption;
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEPRODUCTION", required = true)
    protected List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> ssptblocktaskconfigtableproduction;
    // Unlike the two lists, the interrupt is a single object; null leaves its element out on
    // writing, and a row read without that element also has null here.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEINTERRUPT", required = true)
    protected SSPTBLOCKTASKCONFIGTABLEINTERRUPT ssptblocktaskconfigtableinterrupt;
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK", required = true)
    protected SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK ssptblocktaskconfigtableoutputmask;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT16UDC getU16TaskNumber() {
        return u16TaskNumber;
    }

    public void setU16TaskNumber(INT16UDC value) {
        this.u16TaskNumber = value;
    }

    public INT16UDC getU16TaskPriority() {
        return u16TaskPriority;
    }

    public void setU16TaskPriority(INT16UDC value) {
        this.u16TaskPriority = value;
    }

    public SSPTTIMEMSDC getTIntervalTime() {
        return tIntervalTime;
    }

    public void setTIntervalTime(SSPTTIMEMSDC value) {
        this.tIntervalTime = value;
    }

    public SSPTTIMEMSDC getTWatchdogTime() {
        return tWatchdogTime;
    }

    public void setTWatchdogTime(SSPTTIMEMSDC value) {
        this.tWatchdogTime = value;
    }

    public INT32UDC getU32CodeIndex() {
        return u32CodeIndex;
    }

    public void setU32CodeIndex(INT32UDC value) {
        this.u32CodeIndex = value;
    }

    public INT32UDC getU32ProgramInstanceNumber() {
        return u32ProgramInstanceNumber;
    }

    public void setU32ProgramInstanceNumber(INT32UDC value) {
        this.u32ProgramInstanceNumber = value;
    }

    public INT32UDC getU32MaximumStackUsage() {
        return u32MaximumStackUsage;
    }

    public void setU32MaximumStackUsage(INT32UDC value) {
        this.u32MaximumStackUsage = value;
    }

    // Returns the live list; changes through it are seen by the marshaller and by every later
    // call, because the same list object is returned each time.
    public List<SSPTBLOCKTASKCONFIGTABLECONSUMPTION> getSSPTBLOCKTASKCONFIGTABLECONSUMPTION() {
        if (ssptblocktaskconfigtableconsumption == null) {
            ssptblocktaskconfigtableconsumption = new ArrayList<SSPTBLOCKTASKCONFIGTABLECONSUMPTION>();
        }
        return this.ssptblocktaskconfigtableconsumption;
    }

    // Same lazy creation as the consumption list; after unmarshalling a row with no production
    // elements, the field is null until this is first called.
    public List<SSPTBLOCKTASKCONFIGTABLEPRODUCTION> getSSPTBLOCKTASKCONFIGTABLEPRODUCTION() {
        if (ssptblocktaskconfigtableproduction == null) {
            ssptblocktaskconfigtableproduction = new ArrayList<SSPTBLOCKTASKCONFIGTABLEPRODUCTION>();
        }
        return this.ssptblocktaskconfigtableproduction;
    }

    public SSPTBLOCKTASKCONFIGTABLEINTERRUPT getSSPTBLOCKTASKCONFIGTABLEINTERRUPT() {
        return ssptblocktaskconfigtableinterrupt;
    }

    // Stores the reference, so the interrupt object is shared with the caller and later changes to
    // it show up in this row.
    public void setSSPTBLOCKTASKCONFIGTABLEINTERRUPT(SSPTBLOCKTASKCONFIGTABLEINTERRUPT value) {
        this.ssptblocktaskconfigtableinterrupt = value;
    }

    public SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK getSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK() {
        return ssptblocktaskconfigtableoutputmask;
    }

    public void setSSPTBLOCKTASKCONFIGTABLEOUTPUTMASK(SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK value) {
        this.ssptblocktaskconfigtableoutputmask = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
