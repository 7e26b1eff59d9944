package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for SSPIDChannelType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDChannelType")
public class SSPIDChannelType extends SSPIDTypeDC {

    /**
     * A primitive long: a missing chid attribute reads as 0. It is written after the attributes
     * inherited from SSPIDTypeDC.
     */
    @XmlAttribute(name = "chid", required = true)
    protected long chid;

    /**
     * Gets the value of the chid property.
     * 
     */
    public long getChid() {
        return chid;
    }

    /**
     * Sets the value of the chid property.
     * 
     */
    public void setChid(long value) {
        this.chid = value;
    }

}
