/*
 * Holds a Java boolean as element text beside the required fsst attribute; JAXB writes it as true
 * or false.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TBOOLEANRM", propOrder = {
    "value"
})
public class TBOOLEANRM {

    @XmlValue
    protected boolean value;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Named isValue after the JavaBeans rule for boolean getters; a new object reports false.
    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
