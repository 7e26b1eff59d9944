/*
 * Configures the Modbus client side of a connection: a function code element, then one data access
 * block for transmission and one for reception, in the order propOrder gives. Both data access
 * fields share the type TMODBUSCLIENTDATAACCESSRMEXTENDED and differ only by element name, so
 * swapping the two setters would swap the directions without any error.
 * TMODBUSTCPCONNECTIONRMCOMBINED embeds this type as tModbusClient.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSCLIENTRMEXTENDED", propOrder = {
    "eFunctionCode",
    "tTransmissionDataAccess",
    "tReceptionDataAccess"
})
public class TMODBUSCLIENTRMEXTENDED {

    // The field name starts with a lower-case e, and propOrder must repeat that spelling exactly,
    // or JAXB rejects the class when it builds its context.
    @XmlElement(name = "eFunctionCode", required = true)
    protected TMODBUSCLIENTFUNCTIONCODESRMBASIC eFunctionCode;
    @XmlElement(name = "tTransmissionDataAccess", required = true)
    protected TMODBUSCLIENTDATAACCESSRMEXTENDED tTransmissionDataAccess;
    @XmlElement(name = "tReceptionDataAccess", required = true)
    protected TMODBUSCLIENTDATAACCESSRMEXTENDED tReceptionDataAccess;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TMODBUSCLIENTFUNCTIONCODESRMBASIC getEFunctionCode() {
        return eFunctionCode;
    }

    public void setEFunctionCode(TMODBUSCLIENTFUNCTIONCODESRMBASIC value) {
        this.eFunctionCode = value;
    }

    public TMODBUSCLIENTDATAACCESSRMEXTENDED getTTransmissionDataAccess() {
        return tTransmissionDataAccess;
    }

    public void setTTransmissionDataAccess(TMODBUSCLIENTDATAACCESSRMEXTENDED value) {
        this.tTransmissionDataAccess = value;
    }

    public TMODBUSCLIENTDATAACCESSRMEXTENDED getTReceptionDataAccess() {
        return tReceptionDataAccess;
    }

    public void setTReceptionDataAccess(TMODBUSCLIENTDATAACCESSRMEXTENDED value) {
        this.tReceptionDataAccess = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
