/*
 * Groups a timeout enable flag and a timeout value, as TBOOLDC and INT32UDC child elements in that
 * order, plus fsst. TMODBUSPROTOCOLRMDBASIC embeds it as tTimeout.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCOMMUNICATIONTIMEOUTRMDBASIC", propOrder = {
    "bTimeoutEnabled",
    "u32TimeoutValue"
})
public class TCOMMUNICATIONTIMEOUTRMDBASIC {

    @XmlElement(name = "bTimeoutEnabled", required = true)
    protected TBOOLDC bTimeoutEnabled;
    // The value is stored whether or not bTimeoutEnabled is set. This class does not tie the two
    // together, so readers must check the flag themselves before using the value.
    @XmlElement(name = "u32TimeoutValue", required = true)
    protected INT32UDC u32TimeoutValue;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TBOOLDC getBTimeoutEnabled() {
        return bTimeoutEnabled;
    }

    public void setBTimeoutEnabled(TBOOLDC value) {
        this.bTimeoutEnabled = value;
    }

    public INT32UDC getU32TimeoutValue() {
        return u32TimeoutValue;
    }

    public void setU32TimeoutValue(INT32UDC value) {
        this.u32TimeoutValue = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
