/*
 * Holds four register-range blocks, tRegisterRange0, 1, 3 and 4, each of its own class, plus fsst;
 * propOrder writes them in exactly that order. Ranges 0 and 4 carry both a consumption list and a
 * production list, while ranges 1 and 3 carry only a consumption list. All the lists share
 * TSSPPRODUCTIONCONSUMPTIONLISTRMDEXTENDED. Because each range has its own class, adding a range
 * means adding a class, a field, an accessor pair and a propOrder entry.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSMAPPINGTABLERMDEXTENDED", propOrder = {
    "tRegisterRange0",
    "tRegisterRange1",
    "tRegisterRange3",
    "tRegisterRange4"
})
public class TMODBUSMAPPINGTABLERMDEXTENDED {

    // Each setter takes its own range type, so passing a range object to the wrong field does not
    // compile.
    @XmlElement(name = "tRegisterRange0", required = true)
    protected TMODBUSREGISTERRANGE0RMDEXTENDED tRegisterRange0;
    @XmlElement(name = "tRegisterRange1", required = true)
    protected TMODBUSREGISTERRANGE1RMDEXTENDED tRegisterRange1;
    @XmlElement(name = "tRegisterRange3", required = true)
    protected TMODBUSREGISTERRANGE3RMDEXTENDED tRegisterRange3;
    @XmlElement(name = "tRegisterRange4", required = true)
    protected TMODBUSREGISTERRANGE4RMDEXTENDED tRegisterRange4;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TMODBUSREGISTERRANGE0RMDEXTENDED getTRegisterRange0() {
        return tRegisterRange0;
    }

    public void setTRegisterRange0(TMODBUSREGISTERRANGE0RMDEXTENDED value) {
        this.tRegisterRange0 = value;
    }

    public TMODBUSREGISTERRANGE1RMDEXTENDED getTRegisterRange1() {
        return tRegisterRange1;
    }

    public void setTRegisterRange1(TMODBUSREGISTERRANGE1RMDEXTENDED value) {
        this.tRegisterRange1 = value;
    }

    public TMODBUSREGISTERRANGE3RMDEXTENDED getTRegisterRange3() {
        return tRegisterRange3;
    }

    public void setTRegisterRange3(TMODBUSREGISTERRANGE3RMDEXTENDED value) {
        this.tRegisterRange3 = value;
    }

    public TMODBUSREGISTERRANGE4RMDEXTENDED getTRegisterRange4() {
        return tRegisterRange4;
    }

    public void setTRegisterRange4(TMODBUSREGISTERRANGE4RMDEXTENDED value) {
        this.tRegisterRange4 = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
