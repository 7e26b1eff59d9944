/*
 * Holds two TBOOLDC switches, bReceiveInSequence and then bSendOnlyIfModified, plus the fsst
 * attribute. Both raw TCP and raw UDP connections embed this type as tSndRcvBehaviour.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSENDRECEIVEBEHAVIOURRMDBASIC", propOrder = {
    "bReceiveInSequence",
    "bSendOnlyIfModified"
})
public class TSENDRECEIVEBEHAVIOURRMDBASIC {

    // Each flag is a TBOOLDC object rather than a boolean, so an absent value is null, and callers
    // must check for null before reading it. The two flags are independent; setting one does not
    // touch the other.
    @XmlElement(name = "bReceiveInSequence", required = true)
    protected TBOOLDC bReceiveInSequence;
    @XmlElement(name = "bSendOnlyIfModified", required = true)
    protected TBOOLDC bSendOnlyIfModified;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TBOOLDC getBReceiveInSequence() {
        return bReceiveInSequence;
    }

    public void setBReceiveInSequence(TBOOLDC value) {
        this.bReceiveInSequence = value;
    }

    public TBOOLDC getBSendOnlyIfModified() {
        return bSendOnlyIfModified;
    }

    public void setBSendOnlyIfModified(TBOOLDC value) {
        this.bSendOnlyIfModified = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
