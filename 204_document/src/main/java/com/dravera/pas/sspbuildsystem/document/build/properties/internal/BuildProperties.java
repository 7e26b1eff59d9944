package com.dravera.pas.sspbuildsystem.document.build.properties.internal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BuildProperties complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BuildProperties">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="deviceName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="documentDistributionList" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="buildCRC" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="projectCRC" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BuildProperties")
public class BuildProperties {

    /**
     * Each field maps to an XML attribute of the same name, so renaming a field changes the file
     * format and old files stop filling it in.
     */
    @XmlAttribute
    protected String deviceName;
    @XmlAttribute
    protected String documentDistributionList;
    @XmlAttribute
    protected String buildCRC;
    @XmlAttribute
    protected String projectCRC;

    /**
     * Gets the value of the deviceName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDeviceName() {
        // Null when the attribute was absent from the file or never set.
        return deviceName;
    }

    /**
     * Sets the value of the deviceName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDeviceName(String value) {
        // Null is allowed and drops the attribute from the written XML.
        this.deviceName = value;
    }

    /**
     * Gets the value of the documentDistributionList property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentDistributionList() {
        return documentDistributionList;
    }

    /**
     * Sets the value of the documentDistributionList property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentDistributionList(String value) {
        this.documentDistributionList = value;
    }

    /**
     * Gets the value of the buildCRC property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBuildCRC() {
        // Returned exactly as stored; no checksum is computed or checked here.
        return buildCRC;
    }

    /**
     * Sets the value of the buildCRC property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBuildCRC(String value) {
        // Stored as text, so any format the caller chooses is kept unchanged.
        this.buildCRC = value;
    }

    /**
     * Gets the value of the projectCRC property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProjectCRC() {
        // Returned exactly as stored, or null when the attribute was absent.
        return projectCRC;
    }

    /**
     * Sets the value of the projectCRC property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProjectCRC(String value) {
        this.projectCRC = value;
    }

}
