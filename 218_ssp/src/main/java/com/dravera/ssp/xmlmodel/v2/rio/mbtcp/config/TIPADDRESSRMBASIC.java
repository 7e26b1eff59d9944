/*
 * Binds an XML element whose text content is an address string and which carries a required fsst
 * attribute. TIPCOMMPARTNERRMBASIC, TIPCONNECTIONRMEXTENDED and TMULTICASTLISTENRMEXTENDED use
 * this type for every address they hold.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TIPADDRESSRMBASIC", propOrder = {
    "value"
})
public class TIPADDRESSRMBASIC {

    // The element's text content is kept as a raw string, and nothing here checks its format.
    @XmlValue
    protected String value;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
