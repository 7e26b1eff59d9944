/*
 * Binds one XML element of type TMODBUSMAPPINGTABLERMEXTENDED to four register-range child objects
 * and a required fsst attribute. JAXB fills it on unmarshalling and reads it back on marshalling.
 * Each child is its own bound class, so the table is only a container that links the ranges
 * together.
 */
package com.dravera.ssp.xmlmodel.v1.rio.mbtcp.config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly, so the getters and setters below
 * serve program code only and any logic added to them is skipped during binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TMODBUSMAPPINGTABLERMEXTENDED", propOrder = {
    "tRegisterRange0",
    "tRegisterRange1",
    "tRegisterRange3",
    "tRegisterRange4"
})
public class TMODBUSMAPPINGTABLERMEXTENDED {

    // The propOrder list fixes the child order as ranges 0, 1, 3 and then 4; its entries must
    // match these field names, and the type has no range 2.
    @XmlElement(name = "tRegisterRange0", required = true)
    protected TMODBUSREGISTERRANGE0RMEXTENDED tRegisterRange0;
    @XmlElement(name = "tRegisterRange1", required = true)
    protected TMODBUSREGISTERRANGE1RMEXTENDED tRegisterRange1;
    @XmlElement(name = "tRegisterRange3", required = true)
    protected TMODBUSREGISTERRANGE3RMEXTENDED tRegisterRange3;
    @XmlElement(name = "tRegisterRange4", required = true)
    protected TMODBUSREGISTERRANGE4RMEXTENDED tRegisterRange4;
    // The attribute is marked required for the schema, but setFsst stores whatever it is given,
    // including null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public TMODBUSREGISTERRANGE0RMEXTENDED getTRegisterRange0() {
        return tRegisterRange0;
    }

    public void setTRegisterRange0(TMODBUSREGISTERRANGE0RMEXTENDED value) {
        this.tRegisterRange0 = value;
    }

    public TMODBUSREGISTERRANGE1RMEXTENDED getTRegisterRange1() {
        return tRegisterRange1;
    }

    public void setTRegisterRange1(TMODBUSREGISTERRANGE1RMEXTENDED value) {
        this.tRegisterRange1 = value;
    }

    public TMODBUSREGISTERRANGE3RMEXTENDED getTRegisterRange3() {
        return tRegisterRange3;
    }

    public void setTRegisterRange3(TMODBUSREGISTERRANGE3RMEXTENDED value) {
        this.tRegisterRange3 = value;
    }

    public TMODBUSREGISTERRANGE4RMEXTENDED getTRegisterRange4() {
        return tRegisterRange4;
    }

    public void setTRegisterRange4(TMODBUSREGISTERRANGE4RMEXTENDED value) {
        this.tRegisterRange4 = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
