package com.dravera.ssp.xmlmodel.ps.ddl;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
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
 *         &lt;element name="Step" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="DeviceList">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="Device" maxOccurs="unbounded">
 *                               &lt;complexType>
 *                                 &lt;complexContent>
 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                                     &lt;sequence>
 *                                       &lt;element name="ProjectServerId" type="{}SSPIDTypeDC"/>
 *                                       &lt;element name="ProjectServerConfigurationDocumentId" type="{}SSPDocRefDC"/>
 *                                       &lt;element name="DeviceManagerId" type="{}SSPIDTypeDC"/>
 *                                       &lt;element name="GroupId" type="{}SSPIDTypeDC"/>
 *                                       &lt;element name="DeviceRootDocumentId" type="{}SSPDocRefDC"/>
 *                                     &lt;/sequence>
 *                                     &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                                   &lt;/restriction>
 *                                 &lt;/complexContent>
 *                               &lt;/complexType>
 *                             &lt;/element>
 *                           &lt;/sequence>
 *                           &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *                 &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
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
@XmlType(name = "", propOrder = { "step" })
@XmlRootElement(name = "DocumentDistributionList")
public class DocumentDistributionList {

    // The schema requires one or more Steps. An empty list marshals to a bare root that a
    // validating reader rejects. The list order is kept as the document order of the steps.
    @XmlElement(name = "Step", required = true)
    protected List<DocumentDistributionList.Step> step;
    // A null fsst is left out of the output instead of causing an error, so it must be set
    // explicitly before writing.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the step property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the step property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStep().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DocumentDistributionList.Step }
     * 
     * 
     */
    public List<DocumentDistributionList.Step> getStep() {
        // Lazy creation means callers never get null, but a freshly created list is empty and
        // still fails the one-or-more rule until filled.
        if (step == null) {
            step = new ArrayList<DocumentDistributionList.Step>();
        }
        // Returns the live list, with no copy and no setter. Adding and removing entries here
        // changes what gets marshalled.
        return this.step;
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
     *         &lt;element name="DeviceList">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="Device" maxOccurs="unbounded">
     *                     &lt;complexType>
     *                       &lt;complexContent>
     *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                           &lt;sequence>
     *                             &lt;element name="ProjectServerId" type="{}SSPIDTypeDC"/>
     *                             &lt;element name="ProjectServerConfigurationDocumentId" type="{}SSPDocRefDC"/>
     *                             &lt;element name="DeviceManagerId" type="{}SSPIDTypeDC"/>
     *                             &lt;element name="GroupId" type="{}SSPIDTypeDC"/>
     *                             &lt;element name="DeviceRootDocumentId" type="{}SSPDocRefDC"/>
     *                           &lt;/sequence>
     *                           &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *                         &lt;/restriction>
     *                       &lt;/complexContent>
     *                     &lt;/complexType>
     *                   &lt;/element>
     *                 &lt;/sequence>
     *                 &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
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
    @XmlType(name = "", propOrder = { "deviceList" })
    public static class Step {

        // This is a single required child, not a list. If it is null, the Step is written without
        // its DeviceList and breaks the schema.
        @XmlElement(name = "DeviceList", required = true)
        protected DocumentDistributionList.Step.DeviceList deviceList;
        // This fsst belongs to the Step level and is separate from the root's fsst and from each
        // Device's fsst.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Gets the value of the deviceList property.
         * 
         * @return
         *     possible object is
         *     {@link DocumentDistributionList.Step.DeviceList }
         *     
         */
        public DocumentDistributionList.Step.DeviceList getDeviceList() {
            return deviceList;
        }

        /**
         * Sets the value of the deviceList property.
         * 
         * @param value
         *     allowed object is
         *     {@link DocumentDistributionList.Step.DeviceList }
         *     
         */
        public void setDeviceList(DocumentDistributionList.Step.DeviceList value) {
            this.deviceList = value;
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
         *         &lt;element name="Device" maxOccurs="unbounded">
         *           &lt;complexType>
         *             &lt;complexContent>
         *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *                 &lt;sequence>
         *                   &lt;element name="ProjectServerId" type="{}SSPIDTypeDC"/>
         *                   &lt;element name="ProjectServerConfigurationDocumentId" type="{}SSPDocRefDC"/>
         *                   &lt;element name="DeviceManagerId" type="{}SSPIDTypeDC"/>
         *                   &lt;element name="GroupId" type="{}SSPIDTypeDC"/>
         *                   &lt;element name="DeviceRootDocumentId" type="{}SSPDocRefDC"/>
         *                 &lt;/sequence>
         *                 &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *               &lt;/restriction>
         *             &lt;/complexContent>
         *           &lt;/complexType>
         *         &lt;/element>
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
        @XmlType(name = "", propOrder = { "device" })
        public static class DeviceList {

            // Devices hold at least one entry per the schema. An empty list gives a DeviceList
            // element with no children.
            @XmlElement(name = "Device", required = true)
            protected List<DocumentDistributionList.Step.DeviceList.Device> device;
            @XmlAttribute(name = "fsst", required = true)
            protected String fsst;

            /**
             * Gets the value of the device property.
             * 
             * <p>
             * This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the device property.
             * 
             * <p>
             * For example, to add a new item, do as follows:
             * <pre>
             *    getDevice().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link DocumentDistributionList.Step.DeviceList.Device }
             * 
             * 
             */
            public List<DocumentDistributionList.Step.DeviceList.Device> getDevice() {
                // Same lazy pattern as getStep: the result is never null, and an empty list and a
                // missing element are treated alike.
                if (device == null) {
                    device = new ArrayList<DocumentDistributionList.Step.DeviceList.Device>();
                }
                // This is the live list. Each Device added here must have all five child elements
                // set for its output to be valid.
                return this.device;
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
             *         &lt;element name="ProjectServerId" type="{}SSPIDTypeDC"/>
             *         &lt;element name="ProjectServerConfigurationDocumentId" type="{}SSPDocRefDC"/>
             *         &lt;element name="DeviceManagerId" type="{}SSPIDTypeDC"/>
             *         &lt;element name="GroupId" type="{}SSPIDTypeDC"/>
             *         &lt;element name="DeviceRootDocumentId" type="{}SSPDocRefDC"/>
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
            @XmlType(name = "", propOrder = { "projectServerId", "projectServerConfigurationDocumentId", "deviceManagerId", "groupId", "deviceRootDocumentId" })
            public static class Device {

                // All five children are required and are written in the propOrder sequence. Adding
                // a field without listing it in propOrder makes JAXBContext creation fail.
                @XmlElement(name = "ProjectServerId", required = true)
                protected SSPIDTypeDC projectServerId;
                // This refers to a separate ProjectServerConfiguration document by reference, not
                // by embedding it.
                @XmlElement(name = "ProjectServerConfigurationDocumentId", required = true)
                protected SSPDocRefDC projectServerConfigurationDocumentId;
                // It uses the same SSPIDTypeDC type as ProjectServerId, so mixing up the two ids
                // cannot be caught by the type system.
                @XmlElement(name = "DeviceManagerId", required = true)
                protected SSPIDTypeDC deviceManagerId;
                @XmlElement(name = "GroupId", required = true)
                protected SSPIDTypeDC groupId;
                // Like the other required children, this may be null after reading unvalidated
                // input.
                @XmlElement(name = "DeviceRootDocumentId", required = true)
                protected SSPDocRefDC deviceRootDocumentId;
                // The required flag only affects the generated schema. Null here is silently
                // omitted on marshal.
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                /**
                 * Gets the value of the projectServerId property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link SSPIDTypeDC }
                 *     
                 */
                public SSPIDTypeDC getProjectServerId() {
                    return projectServerId;
                }

                /**
                 * Sets the value of the projectServerId property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link SSPIDTypeDC }
                 *     
                 */
                public void setProjectServerId(SSPIDTypeDC value) {
                    this.projectServerId = value;
                }

                /**
                 * Gets the value of the projectServerConfigurationDocumentId property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link SSPDocRefDC }
                 *     
                 */
                public SSPDocRefDC getProjectServerConfigurationDocumentId() {
                    return projectServerConfigurationDocumentId;
                }

                /**
                 * Sets the value of the projectServerConfigurationDocumentId property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link SSPDocRefDC }
                 *     
                 */
                public void setProjectServerConfigurationDocumentId(SSPDocRefDC value) {
                    this.projectServerConfigurationDocumentId = value;
                }

                /**
                 * Gets the value of the deviceManagerId property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link SSPIDTypeDC }
                 *     
                 */
                public SSPIDTypeDC getDeviceManagerId() {
                    return deviceManagerId;
                }

                /**
                 * Sets the value of the deviceManagerId property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link SSPIDTypeDC }
                 *     
                 */
                public void setDeviceManagerId(SSPIDTypeDC value) {
                    this.deviceManagerId = value;
                }

                /**
                 * Gets the value of the groupId property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link SSPIDTypeDC }
                 *     
                 */
                public SSPIDTypeDC getGroupId() {
                    return groupId;
                }

                /**
                 * Sets the value of the groupId property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link SSPIDTypeDC }
                 *     
                 */
                public void setGroupId(SSPIDTypeDC value) {
                    this.groupId = value;
                }

                /**
                 * Gets the value of the deviceRootDocumentId property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link SSPDocRefDC }
                 *     
                 */
                public SSPDocRefDC getDeviceRootDocumentId() {
                    return deviceRootDocumentId;
                }

                /**
                 * Sets the value of the deviceRootDocumentId property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link SSPDocRefDC }
                 *     
                 */
                public void setDeviceRootDocumentId(SSPDocRefDC value) {
                    this.deviceRootDocumentId = value;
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

        }

    }

}
