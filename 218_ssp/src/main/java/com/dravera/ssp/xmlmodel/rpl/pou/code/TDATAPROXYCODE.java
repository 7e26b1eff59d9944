/*
 * Wraps the code of a POU as a single code child element, held in HexBinaryDC, plus the fsst
 * attribute. SSPTBLOCKPOUCODE holds one instance. With field access JAXB sets code directly, and a
 * missing code element leaves it null.
 */
package com.dravera.ssp.xmlmodel.rpl.pou.code;

import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "code"
})
public class TDATAPROXYCODE {

    @XmlElement(name = "code", required = true)
    protected HexBinaryDC code;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    public HexBinaryDC getCode() {
        return code;
    }

    public void setCode(HexBinaryDC value) {
        this.code = value;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
