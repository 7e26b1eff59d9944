/*
 * Groups a timeout enable flag and a timeout value, each a wrapped type with its own attribute,
 * under one element with a required string attribute. The two fields are independent, and nothing
 * here makes the value depend on whether the flag is set.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TCOMMUNICATIONTIMEOUTRMBASIC", propOrder = {
    "bTimeoutEnabled",
    "u32TimeoutValue"
})
public class TCOMMUNICATIONTIMEOUTRMBASIC {

    // Held as a TBOOLEANRM object, so reading the flag means calling isValue on it, and the field
    // is null when unset.
    @XmlElement(name = "bTimeoutEnabled", required = true)
    protected TBOOLEANRM bTimeoutEnabled;
    @XmlElement(name = "u32TimeoutValue", required = true)
    protected INT32UST u32TimeoutValue;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TBOOLEANRM getBTimeoutEnabled() {
        return bTimeoutEnabled;
    }

    public void setBTimeoutEnabled(TBOOLEANRM value) {
        this.bTimeoutEnabled = value;
    }

    public INT32UST getU32TimeoutValue() {
        return u32TimeoutValue;
    }

    public void setU32TimeoutValue(INT32UST value) {
        this.u32TimeoutValue = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
