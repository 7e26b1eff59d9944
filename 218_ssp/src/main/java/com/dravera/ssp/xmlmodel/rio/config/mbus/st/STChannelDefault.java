/*
 * Holds four lists of STDataUnion values and a required fsst attribute for one channel entry
 * inside STModuleDefault. JAXB fills the fields directly, and each list is created on its first
 * read through its getter.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.st;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access JAXB bypasses the getters, so a channel unmarshalled without atStatus elements
 * keeps a null field until getAtStatus is called. propOrder fixes the output order as atStatus,
 * atPII, atControl, atPIO.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "STChannelDefault", propOrder = {
    "atStatus",
    "atPII",
    "atControl",
    "atPIO"
})
public class STChannelDefault
{

    protected List<STDataUnion> atStatus;
    protected List<STDataUnion> atPII;
    protected List<STDataUnion> atControl;
    protected List<STDataUnion> atPIO;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Returns the live list, not a copy, so callers add or remove entries through it. None of the
    // four lists has a setter.
    public List<STDataUnion> getAtStatus()
    {
        if (atStatus == null) {
            atStatus = new ArrayList<STDataUnion>();
        }
        return this.atStatus;
    }

    public List<STDataUnion> getAtPII()
    {
        if (atPII == null) {
            atPII = new ArrayList<STDataUnion>();
        }
        return this.atPII;
    }

    public List<STDataUnion> getAtControl()
    {
        if (atControl == null) {
            atControl = new ArrayList<STDataUnion>();
        }
        return this.atControl;
    }

    public List<STDataUnion> getAtPIO()
    {
        if (atPIO == null) {
            atPIO = new ArrayList<STDataUnion>();
        }
        return this.atPIO;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value)
    {
        this.fsst = value;
    }

}
