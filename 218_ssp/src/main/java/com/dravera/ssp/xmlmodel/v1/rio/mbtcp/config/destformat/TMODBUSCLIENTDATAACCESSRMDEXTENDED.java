/*
 * Describes one Modbus client data access: a tSSPID reference, a remote Modbus address and a
 * quantity, as elements in that order, plus fsst. TMODBUSCLIENTRMDEXTENDED uses this same type for
 * both its transmission and its reception side.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSCLIENTDATAACCESSRMDEXTENDED", propOrder = {
    "tsspid",
    "u16ModbusAddressRemote",
    "u16ModbusQuantity"
})
public class TMODBUSCLIENTDATAACCESSRMDEXTENDED {

    // propOrder spells the field tsspid, while the XML element is tSSPID; keep them in step when
    // renaming.
    @XmlElement(name = "tSSPID", required = true)
    protected SSPIDTypeDC tsspid;
    @XmlElement(name = "u16ModbusAddressRemote", required = true)
    protected INT16UDC u16ModbusAddressRemote;
    // Address and quantity are independent INT16UDC values, and nothing here checks that address
    // plus quantity stays within any range.
    @XmlElement(name = "u16ModbusQuantity", required = true)
    protected INT16UDC u16ModbusQuantity;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public SSPIDTypeDC getTSSPID() {
        return tsspid;
    }

    public void setTSSPID(SSPIDTypeDC value) {
        this.tsspid = value;
    }

    public INT16UDC getU16ModbusAddressRemote() {
        return u16ModbusAddressRemote;
    }

    public void setU16ModbusAddressRemote(INT16UDC value) {
        this.u16ModbusAddressRemote = value;
    }

    public INT16UDC getU16ModbusQuantity() {
        return u16ModbusQuantity;
    }

    public void setU16ModbusQuantity(INT16UDC value) {
        this.u16ModbusQuantity = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
