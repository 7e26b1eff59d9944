/*
 * Holds a u32MaxNumberOfSockets value followed by a repeating list of
 * TUSINGBLOCKSINSTANCERMCOMBINED entries, plus fsst. JAXB fills both fields directly. Java code
 * sets the count through its setter and edits the list through the lazily created getter.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TUSINGBLOCKSINSTANCELISTRMCOMBINED", propOrder = {
    "u32MaxNumberOfSockets",
    "tUdpUsingBlocksInstance"
})
public class TUSINGBLOCKSINSTANCELISTRMCOMBINED {

    // Nothing here compares this value with the size of the list. For example, three entries and a
    // value of 2 are stored and written unchanged.
    @XmlElement(name = "u32MaxNumberOfSockets", required = true)
    protected INT32UST u32MaxNumberOfSockets;
    // propOrder places this list after the socket count, so every tUdpUsingBlocksInstance element
    // follows it in the XML.
    @XmlElement(name = "tUdpUsingBlocksInstance", required = true)
    protected List<TUSINGBLOCKSINSTANCERMCOMBINED> tUdpUsingBlocksInstance;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32UST getU32MaxNumberOfSockets() {
        return u32MaxNumberOfSockets;
    }

    public void setU32MaxNumberOfSockets(INT32UST value) {
        this.u32MaxNumberOfSockets = value;
    }

    // Never returns null. With no setter, callers replace entries by using clear and addAll on the
    // returned list.
    public List<TUSINGBLOCKSINSTANCERMCOMBINED> getTUdpUsingBlocksInstance() {
        if (tUdpUsingBlocksInstance == null) {
            tUdpUsingBlocksInstance = new ArrayList<TUSINGBLOCKSINSTANCERMCOMBINED>();
        }
        return this.tUdpUsingBlocksInstance;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
