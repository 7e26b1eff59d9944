/*
 * Carries a required u8NoOfData value, six optional wrapper fields from the INT8, INT16 and INT32
 * families, and the fsst attribute. The getters and setters store and return references without
 * checks, and JAXB reads and writes the fields directly.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.st;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SST;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UST;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * On output u8NoOfData comes first, then u8Data through s32Data in the listed order. Fields left
 * null are omitted from the element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "STDataUnion", propOrder = {
    "u8NoOfData",
    "u8Data",
    "u16Data",
    "u32Data",
    "s8Data",
    "s16Data",
    "s32Data"
})
public class STDataUnion
{

    // required is schema metadata only. setU8NoOfData accepts null, and nothing in this class
    // rejects a missing value.
    @XmlElement(required = true)
    protected INT8UST u8NoOfData;
    // Each setter assigns its own field, so several data fields can hold values at the same time.
    // Nothing here keeps them exclusive of one another.
    protected INT8UST u8Data;
    protected INT16UST u16Data;
    protected INT32UST u32Data;
    protected INT8SST s8Data;
    protected INT16SST s16Data;
    protected INT32SST s32Data;
    // fsst is written as an XML attribute, not a child element, and is marked required. setFsst
    // stores any string, including null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT8UST getU8NoOfData()
    {
        return u8NoOfData;
    }

    public void setU8NoOfData(INT8UST value)
    {
        this.u8NoOfData = value;
    }

    public INT8UST getU8Data()
    {
        return u8Data;
    }

    public void setU8Data(INT8UST value)
    {
        this.u8Data = value;
    }

    public INT16UST getU16Data()
    {
        return u16Data;
    }

    public void setU16Data(INT16UST value)
    {
        this.u16Data = value;
    }

    public INT32UST getU32Data()
    {
        return u32Data;
    }

    public void setU32Data(INT32UST value)
    {
        this.u32Data = value;
    }

    public INT8SST getS8Data()
    {
        return s8Data;
    }

    public void setS8Data(INT8SST value)
    {
        this.s8Data = value;
    }

    public INT16SST getS16Data()
    {
        return s16Data;
    }

    public void setS16Data(INT16SST value)
    {
        this.s16Data = value;
    }

    public INT32SST getS32Data()
    {
        return s32Data;
    }

    public void setS32Data(INT32SST value)
    {
        this.s32Data = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value)
    {
        this.fsst = value;
    }

}
