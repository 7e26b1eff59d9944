/*
 * Holds one channel's default data as four ordered lists of FSDataUnion entries plus a required
 * fsst attribute. JAXB reads and writes the fields directly and emits the lists in the propOrder
 * sequence atStatus, atPII, atControl, atPIO.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FSChannelDefault", propOrder = {
    "atStatus",
    "atPII",
    "atControl",
    "atPIO"
})
public class FSChannelDefault {

    protected List<FSDataUnion> atStatus;
    protected List<FSDataUnion> atPII;
    protected List<FSDataUnion> atControl;
    protected List<FSDataUnion> atPIO;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Each list getter creates an empty ArrayList on its first call and afterwards returns that
    // same live list, so callers add entries through it. There are no list setters, and a list
    // that is never fetched stays null and is written as no elements.
    public List<FSDataUnion> getAtStatus() {
        if (atStatus == null) {
            atStatus = new ArrayList<FSDataUnion>();
        }
        return this.atStatus;
    }

    public List<FSDataUnion> getAtPII() {
        if (atPII == null) {
            atPII = new ArrayList<FSDataUnion>();
        }
        return this.atPII;
    }

    public List<FSDataUnion> getAtControl() {
        if (atControl == null) {
            atControl = new ArrayList<FSDataUnion>();
        }
        return this.atControl;
    }

    public List<FSDataUnion> getAtPIO() {
        if (atPIO == null) {
            atPIO = new ArrayList<FSDataUnion>();
        }
        return this.atPIO;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
