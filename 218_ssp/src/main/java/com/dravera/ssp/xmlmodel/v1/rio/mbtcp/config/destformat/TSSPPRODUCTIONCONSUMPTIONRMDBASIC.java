/*
 * Binds a SSPIDTypeDC identifier and two INT16UDC values, u16DataLength and u16DataOffset, plus
 * the fsst attribute. The same type serves as the production and consumption blocks of raw
 * protocols and as the entries of consumption lists.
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
@XmlType(name = "TSSPPRODUCTIONCONSUMPTIONRMDBASIC", propOrder = {
    "tsspid",
    "u16DataLength",
    "u16DataOffset"
})
public class TSSPPRODUCTIONCONSUMPTIONRMDBASIC {

    @XmlElement(name = "tSSPID", required = true)
    protected SSPIDTypeDC tsspid;
    // Length and offset are independent fields. This class does not check that they fit together
    // or stay within any range.
    @XmlElement(name = "u16DataLength", required = true)
    protected INT16UDC u16DataLength;
    @XmlElement(name = "u16DataOffset", required = true)
    protected INT16UDC u16DataOffset;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public SSPIDTypeDC getTSSPID() {
        return tsspid;
    }

    public void setTSSPID(SSPIDTypeDC value) {
        this.tsspid = value;
    }

    public INT16UDC getU16DataLength() {
        return u16DataLength;
    }

    public void setU16DataLength(INT16UDC value) {
        this.u16DataLength = value;
    }

    public INT16UDC getU16DataOffset() {
        return u16DataOffset;
    }

    public void setU16DataOffset(INT16UDC value) {
        this.u16DataOffset = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
