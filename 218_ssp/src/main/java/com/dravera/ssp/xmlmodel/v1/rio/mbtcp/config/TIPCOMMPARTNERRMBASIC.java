/*
 * Describes a communication partner as an IP address element followed by a port element, plus a
 * required string attribute; the address reuses TIPADDRESSRMBASIC.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIPCOMMPARTNERRMBASIC", propOrder = {
    "tipAddress",
    "u16Port"
})
public class TIPCOMMPARTNERRMBASIC {

    // Java field tipAddress maps to element tIPAddress; the name attribute, not the field name,
    // sets the XML spelling.
    @XmlElement(name = "tIPAddress", required = true)
    protected TIPADDRESSRMBASIC tipAddress;
    // The port is kept as an INT16UST object, so an unset port is null.
    @XmlElement(name = "u16Port", required = true)
    protected INT16UST u16Port;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TIPADDRESSRMBASIC getTIPAddress() {
        return tipAddress;
    }

    public void setTIPAddress(TIPADDRESSRMBASIC value) {
        this.tipAddress = value;
    }

    public INT16UST getU16Port() {
        return u16Port;
    }

    public void setU16Port(INT16UST value) {
        this.u16Port = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
