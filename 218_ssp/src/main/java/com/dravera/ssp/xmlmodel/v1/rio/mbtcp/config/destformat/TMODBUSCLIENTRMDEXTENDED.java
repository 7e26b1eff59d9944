/*
 * Describes one Modbus client entry: a function-code element followed by a transmission block and
 * a reception data-access block, plus fsst. Both data-access fields share
 * TMODBUSCLIENTDATAACCESSRMDEXTENDED, so a change to that type alters both sides. Only the element
 * names tell the two apart in the XML.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSCLIENTRMDEXTENDED", propOrder = {
    "eFunctionCode",
    "tTransmissionDataAccess",
    "tReceptionDataAccess"
})
public class TMODBUSCLIENTRMDEXTENDED {

    // Holds a TMODBUSCLIENTFUNCTIONCODESRMDBASIC object, so reading the code means calling
    // getEFunctionCode().getValue(). That call throws NullPointerException if the element was
    // absent.
    @XmlElement(name = "eFunctionCode", required = true)
    protected TMODBUSCLIENTFUNCTIONCODESRMDBASIC eFunctionCode;
    @XmlElement(name = "tTransmissionDataAccess", required = true)
    protected TMODBUSCLIENTDATAACCESSRMDEXTENDED tTransmissionDataAccess;
    // The setters store the given reference as is. Passing the same object to both data-access
    // setters makes transmission and reception share one instance.
    @XmlElement(name = "tReceptionDataAccess", required = true)
    protected TMODBUSCLIENTDATAACCESSRMDEXTENDED tReceptionDataAccess;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TMODBUSCLIENTFUNCTIONCODESRMDBASIC getEFunctionCode() {
        return eFunctionCode;
    }

    public void setEFunctionCode(TMODBUSCLIENTFUNCTIONCODESRMDBASIC value) {
        this.eFunctionCode = value;
    }

    public TMODBUSCLIENTDATAACCESSRMDEXTENDED getTTransmissionDataAccess() {
        return tTransmissionDataAccess;
    }

    public void setTTransmissionDataAccess(TMODBUSCLIENTDATAACCESSRMDEXTENDED value) {
        this.tTransmissionDataAccess = value;
    }

    public TMODBUSCLIENTDATAACCESSRMDEXTENDED getTReceptionDataAccess() {
        return tReceptionDataAccess;
    }

    public void setTReceptionDataAccess(TMODBUSCLIENTDATAACCESSRMDEXTENDED value) {
        this.tReceptionDataAccess = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
