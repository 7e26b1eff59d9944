/*
 * Binds one SSPTBLOCKVARCONFIGGLOBALREFERENCE element as a pair of INT32UDC offsets plus an fsst
 * attribute. propOrder puts the source in the local instance first and the destination in the
 * global instance second.
 */
package com.dravera.ssp.xmlmodel.rpl.vc;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A reference from a variable of a local instance to a variable of the global instance.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "u32OffsetOfSourceInLocalInstance", "u32OffsetOfDestinationInGlobalInstance"
})
public class SSPTBLOCKVARCONFIGGLOBALREFERENCE {

    // The required flag marks the element as mandatory only in a generated schema. The setters
    // accept null, and a null field is simply left out when the element is written.
    @XmlElement(name = "u32OffsetOfSourceInLocalInstance", required = true)
    protected INT32UDC u32OffsetOfSourceInLocalInstance;
    @XmlElement(name = "u32OffsetOfDestinationInGlobalInstance", required = true)
    protected INT32UDC u32OffsetOfDestinationInGlobalInstance;
    // fsst is an attribute, so it is written on the element tag and is not part of propOrder.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT32UDC getU32OffsetOfSourceInLocalInstance() {
        return u32OffsetOfSourceInLocalInstance;
    }

    public void setU32OffsetOfSourceInLocalInstance(INT32UDC value) {
        this.u32OffsetOfSourceInLocalInstance = value;
    }

    public INT32UDC getU32OffsetOfDestinationInGlobalInstance() {
        return u32OffsetOfDestinationInGlobalInstance;
    }

    public void setU32OffsetOfDestinationInGlobalInstance(INT32UDC value) {
        this.u32OffsetOfDestinationInGlobalInstance = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
