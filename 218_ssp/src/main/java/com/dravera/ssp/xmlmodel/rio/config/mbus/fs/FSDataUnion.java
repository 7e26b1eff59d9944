/*
 * Carries one data entry of a channel default: a required u8NoOfData element, six optional value
 * slots of different typed wrappers that can each be set on their own, and a required fsst
 * attribute. JAXB accesses the fields directly, so the plain getters and setters only serve Java
 * callers.
 */
package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SFS;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FSDataUnion", propOrder = {
    "u8NoOfData",
    "u8Data",
    "u16Data",
    "u32Data",
    "s8Data",
    "s16Data",
    "s32Data"
})
public class FSDataUnion {

    // Only u8NoOfData is declared required. The six fields after it may each be null, and a null
    // field is left out when marshalled. No code here ties the slots to u8NoOfData or limits how
    // many are set at once.
    @XmlElement(required = true)
    protected INT8UFS u8NoOfData;
    protected INT8UFS u8Data;
    protected INT16UFS u16Data;
    protected INT32UFS u32Data;
    protected INT8SFS s8Data;
    protected INT16SFS s16Data;
    protected INT32SFS s32Data;
    // The setters store the reference as given, with no null or format check, so this class does
    // not enforce the required flags on u8NoOfData and fsst.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public INT8UFS getU8NoOfData() {
        return u8NoOfData;
    }

    public void setU8NoOfData(INT8UFS value) {
        this.u8NoOfData = value;
    }

    public INT8UFS getU8Data() {
        return u8Data;
    }

    public void setU8Data(INT8UFS value) {
        this.u8Data = value;
    }

    public INT16UFS getU16Data() {
        return u16Data;
    }

    public void setU16Data(INT16UFS value) {
        this.u16Data = value;
    }

    public INT32UFS getU32Data() {
        return u32Data;
    }

    public void setU32Data(INT32UFS value) {
        this.u32Data = value;
    }

    public INT8SFS getS8Data() {
        return s8Data;
    }

    public void setS8Data(INT8SFS value) {
        this.s8Data = value;
    }

    public INT16SFS getS16Data() {
        return s16Data;
    }

    public void setS16Data(INT16SFS value) {
        this.s16Data = value;
    }

    public INT32SFS getS32Data() {
        return s32Data;
    }

    public void setS32Data(INT32SFS value) {
        this.s32Data = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
