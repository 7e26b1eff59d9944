/*
 * Identifies a remote communication partner by an address element and an INT16UDC port, written in
 * that order, plus fsst. TIPCONNECTIONRMDEXTENDED uses it as tCommunicationPartner.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIPCOMMPARTNERRMDBASIC", propOrder = {
    "tipAddress",
    "u16Port"
})
public class TIPCOMMPARTNERRMDBASIC {

    // propOrder lists the Java field name tipAddress, while the XML element is tIPAddress. If the
    // field is renamed, propOrder must change with it, or JAXB rejects the mapping.
    @XmlElement(name = "tIPAddress", required = true)
    protected TIPADDRESSRMDBASIC tipAddress;
    @XmlElement(name = "u16Port", required = true)
    protected INT16UDC u16Port;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TIPADDRESSRMDBASIC getTIPAddress() {
        return tipAddress;
    }

    public void setTIPAddress(TIPADDRESSRMDBASIC value) {
        this.tipAddress = value;
    }

    public INT16UDC getU16Port() {
        return u16Port;
    }

    public void setU16Port(INT16UDC value) {
        this.u16Port = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
