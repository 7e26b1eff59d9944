package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Identification of SSP resource
 * 
 * <p>
 * Java class for SSPIDType_DC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPIDType_DC", propOrder = { "sspidName", "sspidAlgorithm", "sspidmd5" })
@XmlSeeAlso({ SSPIDChannelType.class })
public class SSPIDTypeDC {

    // All three elements are required and are written in the order name, algorithm, MD5.
    @XmlElement(name = "SSPIDName", required = true)
    protected StringDC sspidName;
    @XmlElement(name = "SSPIDAlgorithm", required = true)
    protected SSPIDAlgorithmTypeDC sspidAlgorithm;
    // Holds the MD5 value; which input it was computed from is given by sspidAlgorithm.
    @XmlElement(name = "SSPIDMD5", required = true)
    protected SSPTSSPIDDC sspidmd5;
    // Subclasses such as SSPIDChannelType add attributes beside this one, and XmlSeeAlso lets JAXB
    // bind them.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Identifier descriping the SSP object
     * 
     * @return possible object is {@link StringDC }
     * 
     */
    public StringDC getSSPIDName() {
        return sspidName;
    }

    /**
     * Sets the value of the sspidName property.
     * 
     * @param value allowed object is {@link StringDC }
     * 
     */
    public void setSSPIDName(StringDC value) {
        this.sspidName = value;
    }

    /**
     * Gets the value of the sspidAlgorithm property.
     * 
     * @return possible object is {@link SSPIDAlgorithmTypeDC }
     * 
     */
    public SSPIDAlgorithmTypeDC getSSPIDAlgorithm() {
        return sspidAlgorithm;
    }

    /**
     * Sets the value of the sspidAlgorithm property.
     * 
     * @param value allowed object is {@link SSPIDAlgorithmTypeDC }
     * 
     */
    public void setSSPIDAlgorithm(SSPIDAlgorithmTypeDC value) {
        this.sspidAlgorithm = value;
    }

    /**
     * Gets the value of the sspidmd5 property.
     * 
     * @return possible object is {@link SSPTSSPIDDC }
     * 
     */
    public SSPTSSPIDDC getSSPIDMD5() {
        return sspidmd5;
    }

    /**
     * Sets the value of the sspidmd5property.
     * 
     * @param value allowed object is {@link SSPTSSPIDDC }
     * 
     */
    public void setSSPIDMD5(SSPTSSPIDDC value) {
        this.sspidmd5 = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
