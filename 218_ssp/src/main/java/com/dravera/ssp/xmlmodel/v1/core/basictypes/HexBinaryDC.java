/*
 * Binds an element whose text is the byte content, together with a required fsst attribute.
 */
package com.dravera.ssp.xmlmodel.v1.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.HexBinaryAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Raw bytes, written as hexBinary text (two hex digits per byte).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HexBinary_DC", propOrder = {
    "value"
})
public class HexBinaryDC {

    // HexBinaryAdapter converts between text and byte[] in both directions. For example, the bytes
    // 0x0A, 0xFF marshal as 0AFF, and parsing accepts either letter case.
    @XmlValue
    @XmlJavaTypeAdapter(HexBinaryAdapter.class)
    @XmlSchemaType(name = "hexBinary")
    protected byte[] value;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Returns the stored array itself, so changing its bytes changes what is later marshalled.
    public byte[] getValue() {
        return value;
    }

    public void setValue(byte[] value) {
        this.value = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
