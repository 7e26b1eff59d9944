/*
 * JAXB reads one SSPIDName element followed by the SSPCHID elements, in the order propOrder fixes,
 * plus the fsst attribute. Each SSPCHID element becomes an instance of the nested class, carrying
 * its own algorithm element, its hashed id, its chid and its own fsst. Marshalling writes them
 * back in the same order.
 */
package com.dravera.ssp.xmlmodel.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A reference to another document: its name and one entry per channel.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPDocRef_DC", propOrder = {
    "sspidName",
    "sspchid"
})
public class SSPDocRefDC {

    @XmlElement(name = "SSPIDName", required = true)
    protected StringDC sspidName;
    // The list has no setter, so both JAXB and callers fill it through getSSPCHID.
    @XmlElement(name = "SSPCHID", required = true)
    protected List<SSPDocRefDC.SSPCHID> sspchid;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public StringDC getSSPIDName() {
        return sspidName;
    }

    public void setSSPIDName(StringDC value) {
        this.sspidName = value;
    }

    // Creates the list on the first call and returns that live list, so entries added to it are
    // marshalled. When no SSPCHID was read, it returns an empty list and never null.
    public List<SSPDocRefDC.SSPCHID> getSSPCHID() {
        if (sspchid == null) {
            sspchid = new ArrayList<SSPDocRefDC.SSPCHID>();
        }
        return this.sspchid;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

    /**
     * One channel of the referenced document: how its id is formed and the id itself.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "sspidAlgorithm",
        "sspidmd5"
    })
    public static class SSPCHID {

        @XmlElement(name = "SSPIDAlgorithm", required = true)
        protected SSPIDAlgorithmTypeDC sspidAlgorithm;
        // The element named SSPIDMD5 carries the digest bytes as hexBinary text through
        // SSPTSSPIDDC.
        @XmlElement(name = "SSPIDMD5", required = true)
        protected SSPTSSPIDDC sspidmd5;
        // chid is a primitive long, so a missing attribute leaves 0, and a new entry writes
        // chid="0".
        @XmlAttribute(name = "chid", required = true)
        protected long chid;
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        public SSPIDAlgorithmTypeDC getSSPIDAlgorithm() {
            return sspidAlgorithm;
        }

        public void setSSPIDAlgorithm(SSPIDAlgorithmTypeDC value) {
            this.sspidAlgorithm = value;
        }

        public SSPTSSPIDDC getSSPIDMD5() {
            return sspidmd5;
        }

        public void setSSPIDMD5(SSPTSSPIDDC value) {
            this.sspidmd5 = value;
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
