/*
 * Describes one production or consumption entry: an SSPIDTypeDC element, an offset and a length as
 * INT16UST, a TBOOLEANRM flag, and an fsst attribute. The same type serves as the tDataProduction
 * and tDataConsumption elements of TUSINGBLOCKSINSTANCERMCOMBINED. It also serves as the list item
 * type in TSSPPRODUCTIONCONSUMPTIONLISTRMEXTENDED.
 */
package com.dravera.ssp.xmlmodel.v2.rio.mbtcp.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists the Java field name tsspid, not the XML name tSSPID. Using the XML name there
 * would make JAXBContext creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TSSPPRODUCTIONCONSUMPTIONRMBASIC", propOrder = {
    "tsspid",
    "u16DataOffset",
    "u16DataLength",
    "bAsCompactArray"
})
public class TSSPPRODUCTIONCONSUMPTIONRMBASIC {

    // The element name is given explicitly, so the XML keeps tSSPID while the field is lower case.
    // The accessors getTSSPID and setTSSPID play no part in binding under field access.
    @XmlElement(name = "tSSPID", required = true)
    protected SSPIDTypeDC tsspid;
    @XmlElement(name = "u16DataOffset", required = true)
    protected INT16UST u16DataOffset;
    // This class checks no relation between offset and length. For example, an offset of 10 and a
    // length of 0 are stored and written unchanged.
    @XmlElement(name = "u16DataLength", required = true)
    protected INT16UST u16DataLength;
    // A null flag is omitted on marshal rather than written as false.
    @XmlElement(name = "bAsCompactArray", required = true)
    protected TBOOLEANRM bAsCompactArray;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public SSPIDTypeDC getTSSPID() {
        return tsspid;
    }

    public void setTSSPID(SSPIDTypeDC value) {
        this.tsspid = value;
    }

    public INT16UST getU16DataOffset() {
        return u16DataOffset;
    }

    public void setU16DataOffset(INT16UST value) {
        this.u16DataOffset = value;
    }

    public INT16UST getU16DataLength() {
        return u16DataLength;
    }

    public void setU16DataLength(INT16UST value) {
        this.u16DataLength = value;
    }

    public TBOOLEANRM getBAsCompactArray() {
        return bAsCompactArray;
    }

    public void setBAsCompactArray(TBOOLEANRM value) {
        this.bAsCompactArray = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
