package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GeneralFileInfoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GeneralFileInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FileRevision" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="CheckSum" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GeneralFileInfoType", propOrder = {
    "fileRevision",
    "checkSum"
})
public class GeneralFileInfoType {

    // Both values are plain strings. No revision format is parsed and no checksum is checked in
    // this class.
    @XmlElement(name = "FileRevision", required = true)
    protected String fileRevision;
    // The checksum is stored as given and never compared with the file contents here.
    @XmlElement(name = "CheckSum", required = true)
    protected String checkSum;

    /**
     * Gets the value of the fileRevision property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFileRevision() {
        return fileRevision;
    }

    /**
     * Sets the value of the fileRevision property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFileRevision(String value) {
        this.fileRevision = value;
    }

    /**
     * Gets the value of the checkSum property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCheckSum() {
        return checkSum;
    }

    /**
     * Sets the value of the checkSum property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCheckSum(String value) {
        this.checkSum = value;
    }

}
