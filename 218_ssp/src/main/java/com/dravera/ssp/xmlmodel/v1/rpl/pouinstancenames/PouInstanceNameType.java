/*
 * Holds one PouInstanceName entry whose three values are XML attributes read and written straight
 * from the fields. None is marked required, so any may stay null and is then left out when
 * marshalling.
 */
package com.dravera.ssp.xmlmodel.v1.rpl.pouinstancenames;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PouInstanceNameType")
public class PouInstanceNameType {

    @XmlAttribute(name = "name")
    protected String name;
    /**
     * HexBinaryAdapter converts between this byte array and a hex string; for example, bytes
     * {0x0A, 0xFF} are written as 0AFF, and reading 0AFF gives those two bytes back.
     */
    @XmlAttribute(name = "sspId")
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] sspId;
    @XmlAttribute(name = "sspIdName")
    protected String sspIdName;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public byte[] getSspId() {
        return sspId;
    }

    /**
     * Stores the caller's array itself without copying, so later changes to that array show up in
     * this object and in the marshalled output.
     */
    public void setSspId(byte[] value) {
        this.sspId = value;
    }

    public String getSspIdName() {
        return sspIdName;
    }

    public void setSspIdName(String value) {
        this.sspIdName = value;
    }

}
