/*
 * Collects the Modbus protocol settings of a connection: a unit ID, a flag for multiple frame
 * burst requests and a timeout element, under a required fsst attribute.
 * TMODBUSTCPCONNECTIONRMCOMBINED holds it as tModbusProtocol, and TRAWPROTOCOLRMEXTENDED uses the
 * same TCOMMUNICATIONTIMEOUTRMBASIC type for its own timeout.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSPROTOCOLRMBASIC", propOrder = {
    "u8UnitID",
    "bMultipleFramesBurstRequests",
    "tTimeout"
})
public class TMODBUSPROTOCOLRMBASIC {

    // The unit ID is an INT8UST element, not the INT16UST used for ports and Modbus addresses in
    // the sibling types.
    @XmlElement(name = "u8UnitID", required = true)
    protected INT8UST u8UnitID;
    @XmlElement(name = "bMultipleFramesBurstRequests", required = true)
    protected TBOOLEANRM bMultipleFramesBurstRequests;
    @XmlElement(name = "tTimeout", required = true)
    protected TCOMMUNICATIONTIMEOUTRMBASIC tTimeout;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT8UST getU8UnitID() {
        return u8UnitID;
    }

    public void setU8UnitID(INT8UST value) {
        this.u8UnitID = value;
    }

    public TBOOLEANRM getBMultipleFramesBurstRequests() {
        return bMultipleFramesBurstRequests;
    }

    public void setBMultipleFramesBurstRequests(TBOOLEANRM value) {
        this.bMultipleFramesBurstRequests = value;
    }

    public TCOMMUNICATIONTIMEOUTRMBASIC getTTimeout() {
        return tTimeout;
    }

    public void setTTimeout(TCOMMUNICATIONTIMEOUTRMBASIC value) {
        this.tTimeout = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
