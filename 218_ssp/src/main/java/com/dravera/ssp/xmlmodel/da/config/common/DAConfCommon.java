package com.dravera.ssp.xmlmodel.da.config.common;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDChannelType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}LogicalDeviceApplication_ID"/>
 *         &lt;element ref="{}PhysicalDeviceApplication_ID" maxOccurs="unbounded"/>
 *         &lt;element ref="{}DeviceApplicationType_ID" maxOccurs="unbounded"/>
 *         &lt;element ref="{}DiagnosticRT_ID"/>
 *         &lt;element ref="{}ProjectServer_ID"/>
 *         &lt;element ref="{}DAConfigSpecificDoc_ID"/>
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
@XmlType(name = "", propOrder = {
    "logicalDeviceApplicationID",
    "physicalDeviceApplicationID",
    "deviceApplicationTypeID",
    "diagnosticRTID",
    "projectServerID",
    "daConfigSpecificDocID"
})
@XmlRootElement(name = "DAConfCommon")
public class DAConfCommon {

    // Field access is set by @XmlAccessorType(FIELD), so JAXB reads and writes these fields
    // directly and skips the accessors below. Renaming a field is harmless only while its
    // @XmlElement name stays the same, but the propOrder list on the class must be renamed along
    // with it.
    @XmlElement(name = "LogicalDeviceApplication_ID", required = true)
    protected SSPIDTypeDC logicalDeviceApplicationID;
    // JAXB fills this list straight through the field when it unmarshals. The getter's lazy
    // creation covers only objects built in code. After unmarshalling, the field can still be null
    // if no PhysicalDeviceApplication_ID elements were read.
    @XmlElement(name = "PhysicalDeviceApplication_ID", required = true)
    protected List<SSPIDChannelType> physicalDeviceApplicationID;
    // Same rules as the list above. Marshalling writes the entries in list order, and it writes
    // them after every PhysicalDeviceApplication_ID entry, because propOrder fixes that order.
    @XmlElement(name = "DeviceApplicationType_ID", required = true)
    protected List<SSPIDChannelType> deviceApplicationTypeID;
    // Setting required = true shapes only the schema and the metadata. Marshalling a null value
    // here does not throw; the element is just left out unless validation is turned on.
    @XmlElement(name = "DiagnosticRT_ID", required = true)
    protected SSPIDTypeDC diagnosticRTID;
    @XmlElement(name = "ProjectServer_ID", required = true)
    protected SSPIDTypeDC projectServerID;
    // The getter and setter for this field are spelled getDAConfigSpecificDocID and
    // setDAConfigSpecificDocID, not in the field's casing. With field access, this has no effect
    // on the XML binding.
    @XmlElement(name = "DAConfigSpecificDoc_ID", required = true)
    protected SSPDocRefDC daConfigSpecificDocID;
    // This is written as an attribute of DAConfCommon, not as a child element, so it stays outside
    // propOrder. A null value is left out when marshalling, even though the attribute is required.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the logicalDeviceApplicationID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getLogicalDeviceApplicationID() {
        return logicalDeviceApplicationID;
    }

    /**
     * Sets the value of the logicalDeviceApplicationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setLogicalDeviceApplicationID(SSPIDTypeDC value) {
        this.logicalDeviceApplicationID = value;
    }

    /**
     * Gets the value of the physicalDeviceApplicationID property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the physicalDeviceApplicationID property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPhysicalDeviceApplicationID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPIDChannelType }
     * 
     * 
     */
    public List<SSPIDChannelType> getPhysicalDeviceApplicationID() {
        // A null check on first access means callers never get null and can add items straight to
        // the result. An empty list marshals to zero elements, the same as null.
        if (physicalDeviceApplicationID == null) {
            // A plain ArrayList is not synchronized. Sharing one instance across threads that
            // change the list needs outside locking.
            physicalDeviceApplicationID = new ArrayList<SSPIDChannelType>();
        }
        // This hands back the field itself, not a copy. Changes the caller makes later show up in
        // the next marshal.
        return this.physicalDeviceApplicationID;
    }

    /**
     * Gets the value of the deviceApplicationTypeID property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deviceApplicationTypeID property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDeviceApplicationTypeID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPIDChannelType }
     * 
     * 
     */
    public List<SSPIDChannelType> getDeviceApplicationTypeID() {
        // Same lazy creation as getPhysicalDeviceApplicationID. A list is created only on the
        // first call and is reused from then on.
        if (deviceApplicationTypeID == null) {
            deviceApplicationTypeID = new ArrayList<SSPIDChannelType>();
        }
        return this.deviceApplicationTypeID;
    }

    /**
     * Gets the value of the diagnosticRTID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getDiagnosticRTID() {
        return diagnosticRTID;
    }

    /**
     * Sets the value of the diagnosticRTID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setDiagnosticRTID(SSPIDTypeDC value) {
        this.diagnosticRTID = value;
    }

    /**
     * Gets the value of the projectServerID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public SSPIDTypeDC getProjectServerID() {
        return projectServerID;
    }

    /**
     * Sets the value of the projectServerID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setProjectServerID(SSPIDTypeDC value) {
        this.projectServerID = value;
    }

    /**
     * Gets the value of the daConfigSpecificDocID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPDocRefDC }
     *     
     */
    public SSPDocRefDC getDAConfigSpecificDocID() {
        return daConfigSpecificDocID;
    }

    /**
     * Sets the value of the daConfigSpecificDocID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPDocRefDC }
     *     
     */
    public void setDAConfigSpecificDocID(SSPDocRefDC value) {
        this.daConfigSpecificDocID = value;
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
