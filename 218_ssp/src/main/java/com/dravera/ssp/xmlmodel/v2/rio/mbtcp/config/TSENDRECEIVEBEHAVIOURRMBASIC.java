/*
 * Groups three TBOOLEANRM flags with an fsst attribute. propOrder writes them as child elements in
 * the order bReceiveInSequence, bSendOnlyIfModified, bAcceptShortData. Both the raw TCP and the
 * raw UDP connection entries use this type for their tSndRcvBehaviour element.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSENDRECEIVEBEHAVIOURRMBASIC", propOrder = {
    "bReceiveInSequence",
    "bSendOnlyIfModified",
    "bAcceptShortData"
})
public class TSENDRECEIVEBEHAVIOURRMBASIC {

    // Each flag is a TBOOLEANRM object rather than a Java boolean. An unset flag is therefore null
    // and is left out on marshal instead of defaulting to false.
    @XmlElement(name = "bReceiveInSequence", required = true)
    protected TBOOLEANRM bReceiveInSequence;
    @XmlElement(name = "bSendOnlyIfModified", required = true)
    protected TBOOLEANRM bSendOnlyIfModified;
    @XmlElement(name = "bAcceptShortData", required = true)
    protected TBOOLEANRM bAcceptShortData;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TBOOLEANRM getBReceiveInSequence() {
        return bReceiveInSequence;
    }

    // Stores the reference without copying, so one TBOOLEANRM passed to several setters is shared
    // by all of them.
    public void setBReceiveInSequence(TBOOLEANRM value) {
        this.bReceiveInSequence = value;
    }

    public TBOOLEANRM getBSendOnlyIfModified() {
        return bSendOnlyIfModified;
    }

    public void setBSendOnlyIfModified(TBOOLEANRM value) {
        this.bSendOnlyIfModified = value;
    }

    public TBOOLEANRM getBAcceptShortData() {
        return bAcceptShortData;
    }

    public void setBAcceptShortData(TBOOLEANRM value) {
        this.bAcceptShortData = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
