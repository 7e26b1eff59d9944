/*
 * Maps the SSPTBLOCKTASKCONFIGTABLE element: a list of SSPTBLOCKTASKCONFIGTABLEROW entries, one
 * TBOOLDC flag and seven INT16UDC event fields, plus the fsst attribute. The rows are written
 * first, and the flag and the event fields follow in the order propOrder lists them. The class
 * holds values only and makes no lookup between the event fields and the rows.
 */
package com.dravera.ssp.xmlmodel.rpl.tct;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The task configuration table: one row per task and the tasks that run on events.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ssptblocktaskconfigtablerow",
    "bOnlineChangeAllowed",
    "u16StartEventTask",
    "u16StopEventTask",
    "u16BeforeResetEventTask",
    "u16AfterResetEventTask",
    "u16ShutDownResetEventTask",
    "u16Div0EventTask",
    "u16OutOfBoundsEventTask"
})
public class SSPTBLOCKTASKCONFIGTABLE {

    // Rows are repeated SSPTBLOCKTASKCONFIGTABLEROW elements directly under this element, with no
    // wrapper element, and they keep their document order in the list.
    @XmlElement(name = "SSPTBLOCKTASKCONFIGTABLEROW", required = true)
    protected List<SSPTBLOCKTASKCONFIGTABLEROW> ssptblocktaskconfigtablerow;
    // Wrapped in TBOOLDC rather than a Java boolean, so a missing element leaves null instead of
    // false.
    @XmlElement(name = "bOnlineChangeAllowed", required = true)
    protected TBOOLDC bOnlineChangeAllowed;
    // The seven event fields share the INT16UDC wrapper, which is also the type the row uses for
    // u16TaskNumber. Each is a separate required element, written in the order shown.
    @XmlElement(name = "u16StartEventTask", required = true)
    protected INT16UDC u16StartEventTask;
    @XmlElement(name = "u16StopEventTask", required = true)
    protected INT16UDC u16StopEventTask;
    @XmlElement(name = "u16BeforeResetEventTask", required = true)
    protected INT16UDC u16BeforeResetEventTask;
    @XmlElement(name = "u16AfterResetEventTask", required = true)
    protected INT16UDC u16AfterResetEventTask;
    // The element name is u16ShutDownResetEventTask with its capitals exactly as written. Changing
    // the case breaks the match with existing documents.
    @XmlElement(name = "u16ShutDownResetEventTask", required = true)
    protected INT16UDC u16ShutDownResetEventTask;
    @XmlElement(name = "u16Div0EventTask", required = true)
    protected INT16UDC u16Div0EventTask;
    @XmlElement(name = "u16OutOfBoundsEventTask", required = true)
    protected INT16UDC u16OutOfBoundsEventTask;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Creates the row list on the first call and returns it live, so rows are added through this
    // list. A table read without rows gives an empty list.
    public List<SSPTBLOCKTASKCONFIGTABLEROW> getSSPTBLOCKTASKCONFIGTABLEROW() {
        if (ssptblocktaskconfigtablerow == null) {
            ssptblocktaskconfigtablerow = new ArrayList<SSPTBLOCKTASKCONFIGTABLEROW>();
        }
        return this.ssptblocktaskconfigtablerow;
    }

    public TBOOLDC getBOnlineChangeAllowed() {
        return bOnlineChangeAllowed;
    }

    public void setBOnlineChangeAllowed(TBOOLDC value) {
        this.bOnlineChangeAllowed = value;
    }

    public INT16UDC getU16StartEventTask() {
        return u16StartEventTask;
    }

    public void setU16StartEventTask(INT16UDC value) {
        this.u16StartEventTask = value;
    }

    public INT16UDC getU16StopEventTask() {
        return u16StopEventTask;
    }

    public void setU16StopEventTask(INT16UDC value) {
        this.u16StopEventTask = value;
    }

    public INT16UDC getU16BeforeResetEventTask() {
        return u16BeforeResetEventTask;
    }

    public void setU16BeforeResetEventTask(INT16UDC value) {
        this.u16BeforeResetEventTask = value;
    }

    public INT16UDC getU16AfterResetEventTask() {
        return u16AfterResetEventTask;
    }

    public void setU16AfterResetEventTask(INT16UDC value) {
        this.u16AfterResetEventTask = value;
    }

    public INT16UDC getU16ShutDownResetEventTask() {
        return u16ShutDownResetEventTask;
    }

    public void setU16ShutDownResetEventTask(INT16UDC value) {
        this.u16ShutDownResetEventTask = value;
    }

    public INT16UDC getU16Div0EventTask() {
        return u16Div0EventTask;
    }

    public void setU16Div0EventTask(INT16UDC value) {
        this.u16Div0EventTask = value;
    }

    public INT16UDC getU16OutOfBoundsEventTask() {
        return u16OutOfBoundsEventTask;
    }

    public void setU16OutOfBoundsEventTask(INT16UDC value) {
        this.u16OutOfBoundsEventTask = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
