/*
 * Binds an ETHERCATFSOEMODULE element holding sName, then u16FsoeAddress, plus the fsst attribute.
 * JAXB moves data straight between the XML and the protected fields. The accessors pass references
 * in and out unchanged and add no checks, so any constraint on the address value must be enforced
 * elsewhere.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UFS;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ETHERCATFSOEMODULE complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ETHERCATFSOEMODULE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sName" type="{}String_DC"/>
 *         &lt;element name="u16FsoeAddress" type="{}INT16U_FS"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ETHERCATFSOEMODULE", propOrder = {
    "sName",
    "u16FsoeAddress"
})
public class ETHERCATFSOEMODULE {

    // The element is named sName after this field, and it is written first, as propOrder requires.
    @XmlElement(required = true)
    protected StringDC sName;
    // This element is also named after its field and follows sName. The setter takes any INT16UFS
    // reference, null included, and performs no range check on the address.
    @XmlElement(required = true)
    protected INT16UFS u16FsoeAddress;
    // This is an attribute of the module element, outside propOrder, and is left out when null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the sName property.
     * 
     * @return
     *     possible object is
     *     {@link StringDC }
     *     
     */
    public StringDC getSName() {
        return sName;
    }

    /**
     * Sets the value of the sName property.
     * 
     * @param value
     *     allowed object is
     *     {@link StringDC }
     *     
     */
    public void setSName(StringDC value) {
        this.sName = value;
    }

    /**
     * Gets the value of the u16FsoeAddress property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UFS }
     *     
     */
    public INT16UFS getU16FsoeAddress() {
        // This returns the stored object itself, so changing it alters what this module marshals.
        return u16FsoeAddress;
    }

    /**
     * Sets the value of the u16FsoeAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UFS }
     *     
     */
    public void setU16FsoeAddress(INT16UFS value) {
        this.u16FsoeAddress = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
