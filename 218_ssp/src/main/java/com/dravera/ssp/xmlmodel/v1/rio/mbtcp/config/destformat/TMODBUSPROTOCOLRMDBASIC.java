/*
 * Collects Modbus protocol settings: a nested timeout block, a burst-request flag and an INT8UDC
 * unit identifier, written in that order, plus fsst. The timeout is itself a
 * TCOMMUNICATIONTIMEOUTRMDBASIC, so its enable flag and value sit one level deeper than the other
 * settings.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSPROTOCOLRMDBASIC", propOrder = {
    "tTimeout",
    "bMultipleFramesBurstRequests",
    "u8UnitID"
})
public class TMODBUSPROTOCOLRMDBASIC {

    // Reading the timeout value takes two steps, getTTimeout().getU32TimeoutValue(), and either
    // step may return null if the document omitted that element.
    @XmlElement(name = "tTimeout", required = true)
    protected TCOMMUNICATIONTIMEOUTRMDBASIC tTimeout;
    // A TBOOLDC element rather than a boolean, so an absent element means null.
    @XmlElement(name = "bMultipleFramesBurstRequests", required = true)
    protected TBOOLDC bMultipleFramesBurstRequests;
    @XmlElement(name = "u8UnitID", required = true)
    protected INT8UDC u8UnitID;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TCOMMUNICATIONTIMEOUTRMDBASIC getTTimeout() {
        return tTimeout;
    }

    public void setTTimeout(TCOMMUNICATIONTIMEOUTRMDBASIC value) {
        this.tTimeout = value;
    }

    public TBOOLDC getBMultipleFramesBurstRequests() {
        return bMultipleFramesBurstRequests;
    }

    public void setBMultipleFramesBurstRequests(TBOOLDC value) {
        this.bMultipleFramesBurstRequests = value;
    }

    public INT8UDC getU8UnitID() {
        return u8UnitID;
    }

    public void setU8UnitID(INT8UDC value) {
        this.u8UnitID = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
