package com.dravera.pas.services.core.ddfservice.model.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DDFType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DDFType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="GeneralFileInfo" type="{}GeneralFileInfoType"/>
 *         &lt;element name="PlatformSpecificPart" type="{}PlatformSpecificPartType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DDFType", propOrder = {
    "generalFileInfo",
    "platformSpecificPart"
})
public class DDFType {

    // Both child elements are required in the schema, but the getters return null until they are
    // set or unmarshalled.
    @XmlElement(name = "GeneralFileInfo", required = true)
    protected GeneralFileInfoType generalFileInfo;
    @XmlElement(name = "PlatformSpecificPart", required = true)
    protected PlatformSpecificPartType platformSpecificPart;

    /**
     * Gets the value of the generalFileInfo property.
     * 
     * @return
     *     possible object is
     *     {@link GeneralFileInfoType }
     *     
     */
    public GeneralFileInfoType getGeneralFileInfo() {
        return generalFileInfo;
    }

    /**
     * Sets the value of the generalFileInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link GeneralFileInfoType }
     *     
     */
    public void setGeneralFileInfo(GeneralFileInfoType value) {
        this.generalFileInfo = value;
    }

    /**
     * Gets the value of the platformSpecificPart property.
     * 
     * @return
     *     possible object is
     *     {@link PlatformSpecificPartType }
     *     
     */
    public PlatformSpecificPartType getPlatformSpecificPart() {
        return platformSpecificPart;
    }

    /**
     * Sets the value of the platformSpecificPart property.
     * 
     * @param value
     *     allowed object is
     *     {@link PlatformSpecificPartType }
     *     
     */
    public void setPlatformSpecificPart(PlatformSpecificPartType value) {
        this.platformSpecificPart = value;
    }

}
