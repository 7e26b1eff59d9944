package com.dravera.ssp.xmlmodel.v2.ps.ddl;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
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
 * Document-Distribution-List: eine Folge von Steps, deren DeviceList die Geräte
 * mit ihren Dokumentreferenzen enthält.
 * 
 * <p>Java-Klasse für anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "step"
})
@XmlRootElement(name = "DocumentDistributionList")
public class DocumentDistributionList {

    // With field access, JAXB reads and writes this field directly and bypasses getStep(). After
    // unmarshalling it can still be null, so code should go through getStep() rather than the
    // field. The required flag affects schema generation and validation when a schema is set;
    // without a schema an input with no Step elements is not rejected.
    @XmlElement(name = "Step", required = true)
    protected List<DocumentDistributionList.Step> step;
    // The required flag is not enforced when unmarshalling without a schema, so fsst can be null
    // on a list read from a document that leaves the attribute out. The same holds for every fsst
    // attribute in the nested classes.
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
        // The list is created on first access, so callers never see null. A list with no steps and
        // a list never touched look the same to callers, since both are empty.
        if (step == null) {
            // The new list is kept in the field, so later additions through the returned reference
            // are marshalled with this object.
            step = new ArrayList<DocumentDistributionList.Step>();
        }
        // The live list is returned, not a copy. Removing or reordering entries changes the output
        // order of the Step elements.
        return this.step;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFsst() {
        // Returns whatever was unmarshalled or set, including null. No format is checked here.
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFsst(String value) {
        // The value is stored as given, with no check. A null value leaves the required attribute
        // out when marshalling without validation.
        this.fsst = value;
    }


    /**
     * <p>Java-Klasse für anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "deviceList"
    })
    public static class Step {

        // One DeviceList per step is bound as a single reference, not a list. A second DeviceList
        // in the input is not kept separately, and a missing one leaves this field null.
        @XmlElement(name = "DeviceList", required = true)
        protected DocumentDistributionList.Step.DeviceList deviceList;
        // The step's own fsst attribute, kept separate from the list-level and device-level
        // attributes of the same name.
        @XmlAttribute(name = "fsst", required = true)
        protected String fsst;

        /**
         * Ruft den Wert der deviceList-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link DocumentDistributionList.Step.DeviceList }
         *     
         */
        public DocumentDistributionList.Step.DeviceList getDeviceList() {
            // May return null when the input had no DeviceList element, since no lazy creation
            // happens here, unlike the list getters.
            return deviceList;
        }

        /**
         * Legt den Wert der deviceList-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link DocumentDistributionList.Step.DeviceList }
         *     
         */
        public void setDeviceList(DocumentDistributionList.Step.DeviceList value) {
            // Replaces the whole device list of this step. The previous instance is no longer
            // referenced from this step.
            this.deviceList = value;
        }

        /**
         * Ruft den Wert der fsst-Eigenschaft ab.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getFsst() {
            // Returns the stored attribute value unchanged, possibly null.
            return fsst;
        }

        /**
         * Legt den Wert der fsst-Eigenschaft fest.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setFsst(String value) {
            // Stored as given, with no validation.
            this.fsst = value;
        }


        /**
         * <p>Java-Klasse für anonymous complex type.
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "device"
        })
        public static class DeviceList {

            // Bound by field access like the step list. Use getDevice() so a null field is
            // replaced by an empty list.
            @XmlElement(name = "Device", required = true)
            protected List<DocumentDistributionList.Step.DeviceList.Device> device;
            // Attribute of the DeviceList element itself, not of its devices.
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
                // Lazy creation keeps the accessor from returning null even when the input had no
                // Device elements.
                if (device == null) {
                    // The field holds the new list, so devices added through the returned
                    // reference are part of this DeviceList.
                    device = new ArrayList<DocumentDistributionList.Step.DeviceList.Device>();
                }
                // The live list is returned. Its order decides the order of Device elements on
                // output.
                return this.device;
            }

            /**
             * Ruft den Wert der fsst-Eigenschaft ab.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getFsst() {
                // Returns the stored attribute value, possibly null.
                return fsst;
            }

            /**
             * Legt den Wert der fsst-Eigenschaft fest.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setFsst(String value) {
                // Stored without checks.
                this.fsst = value;
            }


            /**
             * <p>Java-Klasse für anonymous complex type.
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "projectServerId",
                "projectServerConfigurationDocumentId",
                "deviceManagerId",
                "groupId",
                "deviceRootDocumentId",
                "deviceManagerConfigId",
                "bindToSd"
            })
            public static class Device {

                // The propOrder above fixes the element sequence when marshalling. Renaming a
                // field requires updating propOrder too, or JAXBContext creation fails.
                @XmlElement(name = "ProjectServerId", required = true)
                protected SSPIDTypeDC projectServerId;
                // A document reference, unlike the three identifier fields typed SSPIDTypeDC.
                @XmlElement(name = "ProjectServerConfigurationDocumentId", required = true)
                protected SSPDocRefDC projectServerConfigurationDocumentId;
                // Required in the schema, but null is possible after unmarshalling without
                // validation.
                @XmlElement(name = "DeviceManagerId", required = true)
                protected SSPIDTypeDC deviceManagerId;
                // Same identifier type as projectServerId and deviceManagerId. Only the field name
                // tells them apart.
                @XmlElement(name = "GroupId", required = true)
                protected SSPIDTypeDC groupId;
                // A document reference held as SSPDocRefDC.
                @XmlElement(name = "DeviceRootDocumentId", required = true)
                protected SSPDocRefDC deviceRootDocumentId;
                // Despite the Id suffix, this is typed as a document reference, not as an
                // SSPIDTypeDC identifier.
                @XmlElement(name = "DeviceManagerConfigId", required = true)
                protected SSPDocRefDC deviceManagerConfigId;
                // Held as INT32UDC rather than a Java boolean or int. Reading the number goes
                // through that type.
                @XmlElement(name = "BindToSd", required = true)
                protected INT32UDC bindToSd;
                // The device's own fsst attribute, independent of the enclosing DeviceList and
                // Step attributes.
                @XmlAttribute(name = "fsst", required = true)
                protected String fsst;

                /**
                 * Ruft den Wert der projectServerId-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link SSPIDTypeDC }
                 *     
                 */
                public SSPIDTypeDC getProjectServerId() {
                    // Returns the stored reference, not a copy. Changes to it affect this device.
                    return projectServerId;
                }

                /**
                 * Legt den Wert der projectServerId-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link SSPIDTypeDC }
                 *     
                 */
                public void setProjectServerId(SSPIDTypeDC value) {
                    // Stores the reference as given. Sharing one instance between devices makes
                    // later changes visible in all of them.
                    this.projectServerId = value;
                }

                /**
                 * Ruft den Wert der projectServerConfigurationDocumentId-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link SSPDocRefDC }
                 *     
                 */
                public SSPDocRefDC getProjectServerConfigurationDocumentId() {
                    // Returns the stored reference, possibly null.
                    return projectServerConfigurationDocumentId;
                }

                /**
                 * Legt den Wert der projectServerConfigurationDocumentId-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link SSPDocRefDC }
                 *     
                 */
                public void setProjectServerConfigurationDocumentId(SSPDocRefDC value) {
                    // Stores the reference as given, without copying.
                    this.projectServerConfigurationDocumentId = value;
                }

                /**
                 * Ruft den Wert der deviceManagerId-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link SSPIDTypeDC }
                 *     
                 */
                public SSPIDTypeDC getDeviceManagerId() {
                    // Returns the stored reference, possibly null.
                    return deviceManagerId;
                }

                /**
                 * Legt den Wert der deviceManagerId-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link SSPIDTypeDC }
                 *     
                 */
                public void setDeviceManagerId(SSPIDTypeDC value) {
                    // Stores the reference as given.
                    this.deviceManagerId = value;
                }

                /**
                 * Ruft den Wert der groupId-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link SSPIDTypeDC }
                 *     
                 */
                public SSPIDTypeDC getGroupId() {
                    // Returns the stored reference, possibly null.
                    return groupId;
                }

                /**
                 * Legt den Wert der groupId-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link SSPIDTypeDC }
                 *     
                 */
                public void setGroupId(SSPIDTypeDC value) {
                    // Stores the reference as given.
                    this.groupId = value;
                }

                /**
                 * Ruft den Wert der deviceRootDocumentId-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link SSPDocRefDC }
                 *     
                 */
                public SSPDocRefDC getDeviceRootDocumentId() {
                    // Returns the stored reference, possibly null.
                    return deviceRootDocumentId;
                }

                /**
                 * Legt den Wert der deviceRootDocumentId-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link SSPDocRefDC }
                 *     
                 */
                public void setDeviceRootDocumentId(SSPDocRefDC value) {
                    // Stores the reference as given.
                    this.deviceRootDocumentId = value;
                }

                /**
                 * Ruft den Wert der deviceManagerConfigId-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link SSPDocRefDC }
                 *     
                 */
                public SSPDocRefDC getDeviceManagerConfigId() {
                    // Returns the stored reference, possibly null.
                    return deviceManagerConfigId;
                }

                /**
                 * Legt den Wert der deviceManagerConfigId-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link SSPDocRefDC }
                 *     
                 */
                public void setDeviceManagerConfigId(SSPDocRefDC value) {
                    // Stores the reference as given.
                    this.deviceManagerConfigId = value;
                }

                /**
                 * Ruft den Wert der bindToSd-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link INT32UDC }
                 *     
                 */
                public INT32UDC getBindToSd() {
                    // Returns the INT32UDC wrapper itself, possibly null.
                    return bindToSd;
                }

                /**
                 * Legt den Wert der bindToSd-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link INT32UDC }
                 *     
                 */
                public void setBindToSd(INT32UDC value) {
                    // Stores the wrapper as given. No range is checked here.
                    this.bindToSd = value;
                }

                /**
                 * Ruft den Wert der fsst-Eigenschaft ab.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getFsst() {
                    // Returns the stored attribute value, possibly null.
                    return fsst;
                }

                /**
                 * Legt den Wert der fsst-Eigenschaft fest.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setFsst(String value) {
                    // Stored without checks.
                    this.fsst = value;
                }

            }

        }

    }

}
