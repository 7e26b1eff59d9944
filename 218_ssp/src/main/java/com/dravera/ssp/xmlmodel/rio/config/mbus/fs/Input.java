package com.dravera.ssp.xmlmodel.rio.config.mbus.fs;

import com.dravera.ssp.xmlmodel.core.basictypes.INT8UFS;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Both elements are required and are written in the order input count, then clock.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Input", propOrder = {"u8NoOfInput", "u8Clock"})
public class Input {

    // This is a required element, so a null value gives output that fails schema validation, even
    // though marshalling itself does not stop it.
    @XmlElement(required = true)
    protected INT8UFS u8NoOfInput;
    // This is required in the same way as the input count, and it is written after it because of
    // the propOrder.
    @XmlElement(required = true)
    protected INT8UFS u8Clock;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Ruft den Wert der u8NoOfInput-Eigenschaft ab.
     *
     * @return possible object is {@link INT8UFS }
     *
     */
    public INT8UFS getU8NoOfInput() {
        return u8NoOfInput;
    }

    /**
     * Legt den Wert der u8NoOfInput-Eigenschaft fest.
     *
     * @param value allowed object is {@link INT8UFS }
     *
     */
    public void setU8NoOfInput(INT8UFS value) {
        this.u8NoOfInput = value;
    }

    /**
     * Ruft den Wert der u8Clock-Eigenschaft ab.
     *
     * @return possible object is {@link INT8UFS }
     *
     */
    public INT8UFS getU8Clock() {
        return u8Clock;
    }

    /**
     * Legt den Wert der u8Clock-Eigenschaft fest.
     *
     * @param value allowed object is {@link INT8UFS }
     *
     */
    public void setU8Clock(INT8UFS value) {
        this.u8Clock = value;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
