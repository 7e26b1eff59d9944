/*
 * Pairs a required INT16UST module number with the STChannelDefault entries for that module and a
 * required fsst attribute. The channel list is created on its first read.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.st;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "STModuleDefault", propOrder = {
    "u16ModuleNumber",
    "atChannel"
})
public class STModuleDefault
{

    @XmlElement(required = true)
    protected INT16UST u16ModuleNumber;
    // Although this field is marked required, unmarshalling a module with no channels leaves it
    // null. getAtChannel then returns a new empty list, so callers never get null from it.
    @XmlElement(required = true)
    protected List<STChannelDefault> atChannel;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Returns the stored reference, which is null until it is set or unmarshalled.
    public INT16UST getU16ModuleNumber()
    {
        return u16ModuleNumber;
    }

    public void setU16ModuleNumber(INT16UST value)
    {
        this.u16ModuleNumber = value;
    }

    public List<STChannelDefault> getAtChannel()
    {
        if (atChannel == null) {
            atChannel = new ArrayList<STChannelDefault>();
        }
        return this.atChannel;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value)
    {
        this.fsst = value;
    }

}
