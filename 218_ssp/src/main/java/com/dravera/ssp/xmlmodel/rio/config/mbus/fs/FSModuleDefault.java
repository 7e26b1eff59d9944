/*
 * Pairs a module number with the list of channel defaults for that module, plus a required fsst
 * attribute. FSDefaultValues collects these objects in its atModule list.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FSModuleDefault", propOrder = {"u16ModuleNumber", "atChannel"})
public class FSModuleDefault {

    @XmlElement(required = true)
    protected INT16UFS u16ModuleNumber;
    // atChannel is declared required, but it starts as null and getAtChannel creates it empty on
    // first use. Nothing here prevents marshalling a module that has no channels.
    @XmlElement(required = true)
    protected List<FSChannelDefault> atChannel;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT16UFS getU16ModuleNumber() {
        return u16ModuleNumber;
    }

    public void setU16ModuleNumber(INT16UFS value) {
        this.u16ModuleNumber = value;
    }

    public List<FSChannelDefault> getAtChannel() {
        if (atChannel == null) {
            atChannel = new ArrayList<FSChannelDefault>();
        }
        return this.atChannel;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
