package com.dravera.ssp.xmlmodel.v1.ps.ddl;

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
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="Step" maxOccurs="unbounded"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="DeviceList"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;complexContent&gt;
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                           &lt;sequence&gt;
 *                             &lt;element name="Device" maxOccurs="unbounded"&gt;
 *                               &lt;complexType&gt;
 *                                 &lt;complexContent&gt;
 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                                     &lt;sequence&gt;
 *                                       &lt;element name="ProjectServerId" type="{}SSPIDTypeDC"/&gt;
 *                                       &lt;element name="ProjectServerConfigurationDocumentId" type="{}SSPDocRefDC"/&gt;
 *                                       &lt;element name="DeviceManagerId" type="{}SSPIDTypeDC"/&gt;
 *                                       &lt;element name="GroupId" type="{}SSPIDTypeDC"/&gt;
 *                                       &lt;element name="DeviceRootDocumentId" type="{}SSPDocRefDC"/&gt;
 *                                       &lt;element name="DeviceManagerConfigId" type="{}SSPDocRefDC"/&gt;
 *                                     &lt;/sequence&gt;
 *                                     &lt;attribute name="fsst" use="required" /&gt;
 *                                   &lt;/restriction&gt;
 *                                 &lt;/complexContent&gt;
 *                               &lt;/complexType&gt;
 *                             &lt;/element&gt;
 *                           &lt;/sequence&gt;
 *                           &lt;attribute name="fsst" use="required" /&gt;
 *                         &lt;/restriction&gt;
 *                       &lt;/complexContent&gt;
 *                     &lt;/complexType&gt;
 *                   &lt;/element&gt;
 *                 &lt;/sequence&gt;
 *                 &lt;attribute name="fsst" use="required" /&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="fsst" use="required" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "step" })
@XmlRootElement(name = "DocumentDistributionList")
public class DocumentDistributionList {

	// The list is created lazily in getStep(), so this field stays null until that getter runs or
	// the unmarshaller fills it. Code in this class should read it through getStep() rather than
	// the field, or it must handle null.
	@XmlElement(name = "Step", required = true)
	protected List<DocumentDistributionList.Step> step;
	// Required only in the schema. Nothing here enforces it, so a document built in code can carry
	// a null fsst, and the marshaller then omits the attribute rather than failing.
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;

	/**
	 * Gets the value of the step property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the step property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getStep().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Step }
	 * 
	 * 
	 */
	public List<DocumentDistributionList.Step> getStep() {
		// Lazy creation means getStep() never returns null, and an empty list is a valid in-memory
		// state. The schema still expects at least one Step, and the marshaller does not enforce
		// that, so an empty list can still be written out.
		if (step == null) {
			step = new ArrayList<DocumentDistributionList.Step>();
		}
		// This returns the live list, not a copy. Callers add, remove or reorder Steps through it,
		// and the XML keeps that list order.
		return this.step;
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
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}


	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *       &lt;sequence&gt;
	 *         &lt;element name="DeviceList"&gt;
	 *           &lt;complexType&gt;
	 *             &lt;complexContent&gt;
	 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *                 &lt;sequence&gt;
	 *                   &lt;element name="Device" maxOccurs="unbounded"&gt;
	 *                     &lt;complexType&gt;
	 *                       &lt;complexContent&gt;
	 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *                           &lt;sequence&gt;
	 *                             &lt;element name="ProjectServerId" type="{}SSPIDTypeDC"/&gt;
	 *                             &lt;element name="ProjectServerConfigurationDocumentId" type="{}SSPDocRefDC"/&gt;
	 *                             &lt;element name="DeviceManagerId" type="{}SSPIDTypeDC"/&gt;
	 *                             &lt;element name="GroupId" type="{}SSPIDTypeDC"/&gt;
	 *                             &lt;element name="DeviceRootDocumentId" type="{}SSPDocRefDC"/&gt;
	 *                             &lt;element name="DeviceManagerConfigId" type="{}SSPDocRefDC"/&gt;
	 *                           &lt;/sequence&gt;
	 *                           &lt;attribute name="fsst" use="required" /&gt;
	 *                         &lt;/restriction&gt;
	 *                       &lt;/complexContent&gt;
	 *                     &lt;/complexType&gt;
	 *                   &lt;/element&gt;
	 *                 &lt;/sequence&gt;
	 *                 &lt;attribute name="fsst" use="required" /&gt;
	 *               &lt;/restriction&gt;
	 *             &lt;/complexContent&gt;
	 *           &lt;/complexType&gt;
	 *         &lt;/element&gt;
	 *       &lt;/sequence&gt;
	 *       &lt;attribute name="fsst" use="required" /&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "deviceList" })
	public static class Step {

		// Marked required for schema generation, but the field stays null until set or
		// unmarshalled, so callers of getDeviceList() must expect null.
		@XmlElement(name = "DeviceList", required = true)
		protected DocumentDistributionList.Step.DeviceList deviceList;

		// The same fsst attribute appears at every nesting level, each with its own value. Setting
		// it here does not affect the parent list or the child devices.
		@XmlAttribute(name = "fsst", required = true)
		protected String fsst;

		/**
		 * Gets the value of the deviceList property.
		 * 
		 * @return possible object is
		 *         {@link DocumentDistributionList.Step.DeviceList }
		 * 
		 */
		public DocumentDistributionList.Step.DeviceList getDeviceList() {
			return deviceList;
		}

		/**
		 * Sets the value of the deviceList property.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link DocumentDistributionList.Step.DeviceList }
		 * 
		 */
		public void setDeviceList(DocumentDistributionList.Step.DeviceList value) {
			this.deviceList = value;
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
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setFsst(String value) {
			this.fsst = value;
		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 * <p>
		 * The following schema fragment specifies the expected content
		 * contained within this class.
		 * 
		 * <pre>
		 * &lt;complexType&gt;
		 *   &lt;complexContent&gt;
		 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
		 *       &lt;sequence&gt;
		 *         &lt;element name="Device" maxOccurs="unbounded"&gt;
		 *           &lt;complexType&gt;
		 *             &lt;complexContent&gt;
		 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
		 *                 &lt;sequence&gt;
		 *                   &lt;element name="ProjectServerId" type="{}SSPIDTypeDC"/&gt;
		 *                   &lt;element name="ProjectServerConfigurationDocumentId" type="{}SSPDocRefDC"/&gt;
		 *                   &lt;element name="DeviceManagerId" type="{}SSPIDTypeDC"/&gt;
		 *                   &lt;element name="GroupId" type="{}SSPIDTypeDC"/&gt;
		 *                   &lt;element name="DeviceRootDocumentId" type="{}SSPDocRefDC"/&gt;
		 *                   &lt;element name="DeviceManagerConfigId" type="{}SSPDocRefDC"/&gt;
		 *                 &lt;/sequence&gt;
		 *                 &lt;attribute name="fsst" use="required" /&gt;
		 *               &lt;/restriction&gt;
		 *             &lt;/complexContent&gt;
		 *           &lt;/complexType&gt;
		 *         &lt;/element&gt;
		 *       &lt;/sequence&gt;
		 *       &lt;attribute name="fsst" use="required" /&gt;
		 *     &lt;/restriction&gt;
		 *   &lt;/complexContent&gt;
		 * &lt;/complexType&gt;
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "device" })
		public static class DeviceList {

			// Lazily created, as the step list is. Read it through getDevice() so an absent list
			// is seen as empty instead of null.
			@XmlElement(name = "Device", required = true)
			protected List<DocumentDistributionList.Step.DeviceList.Device> device;
			@XmlAttribute(name = "fsst", required = true)
			protected String fsst;

			/**
			 * Gets the value of the device property.
			 * 
			 * <p>
			 * This accessor method returns a reference to the live list, not a
			 * snapshot. Therefore any modification you make to the returned
			 * list will be present inside the JAXB object. This is why there is
			 * not a <CODE>set</CODE> method for the device property.
			 * 
			 * <p>
			 * For example, to add a new item, do as follows:
			 * 
			 * <pre>
			 * getDevice().add(newItem);
			 * </pre>
			 * 
			 * 
			 * <p>
			 * Objects of the following type(s) are allowed in the list
			 * {@link Device }
			 * 
			 * 
			 */
			public List<DocumentDistributionList.Step.DeviceList.Device> getDevice() {
				// Creating the list on first access lets callers append with getDevice().add(...)
				// without a null check. Zero devices still marshals to a DeviceList with no Device
				// children, which the schema does not allow.
				if (device == null) {
					device = new ArrayList<DocumentDistributionList.Step.DeviceList.Device>();
				}
				// This is the live backing list; changes made through it show up directly in the
				// marshalled output, in list order.
				return this.device;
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
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setFsst(String value) {
				this.fsst = value;
			}

			/**
			 * <p>
			 * Java class for anonymous complex type.
			 * 
			 * <p>
			 * The following schema fragment specifies the expected content
			 * contained within this class.
			 * 
			 * <pre>
			 * &lt;complexType&gt;
			 *   &lt;complexContent&gt;
			 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
			 *       &lt;sequence&gt;
			 *         &lt;element name="ProjectServerId" type="{}SSPIDTypeDC"/&gt;
			 *         &lt;element name="ProjectServerConfigurationDocumentId" type="{}SSPDocRefDC"/&gt;
			 *         &lt;element name="DeviceManagerId" type="{}SSPIDTypeDC"/&gt;
			 *         &lt;element name="GroupId" type="{}SSPIDTypeDC"/&gt;
			 *         &lt;element name="DeviceRootDocumentId" type="{}SSPDocRefDC"/&gt;
			 *         &lt;element name="DeviceManagerConfigId" type="{}SSPDocRefDC"/&gt;
			 *       &lt;/sequence&gt;
			 *       &lt;attribute name="fsst" use="required" /&gt;
			 *     &lt;/restriction&gt;
			 *   &lt;/complexContent&gt;
			 * &lt;/complexType&gt;
			 * </pre>
			 * 
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "projectServerId",
					"projectServerConfigurationDocumentId",
					"deviceManagerId", "groupId", "deviceRootDocumentId",
					"deviceManagerConfigId" })
			public static class Device {

				// The propOrder on this class fixes the output element order to match the schema
				// sequence. Renaming or reordering these fields without updating propOrder breaks
				// marshalling or schema validation.
				@XmlElement(name = "ProjectServerId", required = true)
				protected SSPIDTypeDC projectServerId;
				@XmlElement(name = "ProjectServerConfigurationDocumentId", required = true)
				protected SSPDocRefDC projectServerConfigurationDocumentId;
				@XmlElement(name = "DeviceManagerId", required = true)
				protected SSPIDTypeDC deviceManagerId;
				@XmlElement(name = "GroupId", required = true)
				protected SSPIDTypeDC groupId;
				@XmlElement(name = "DeviceRootDocumentId", required = true)
				protected SSPDocRefDC deviceRootDocumentId;
				@XmlElement(name = "DeviceManagerConfigId", required = true)
				protected SSPDocRefDC deviceManagerConfigId;
				// The schema requires this attribute, but the setter accepts null and nothing
				// checks it before marshalling.
				@XmlAttribute(name = "fsst", required = true)
				protected String fsst;

				/**
				 * Gets the value of the projectServerId property.
				 * 
				 * @return possible object is {@link SSPIDTypeDC }
				 * 
				 */
				public SSPIDTypeDC getProjectServerId() {
					return projectServerId;
				}

				/**
				 * Sets the value of the projectServerId property.
				 * 
				 * @param value
				 *            allowed object is {@link SSPIDTypeDC }
				 * 
				 */
				public void setProjectServerId(SSPIDTypeDC value) {
					this.projectServerId = value;
				}

				/**
				 * Gets the value of the
				 * projectServerConfigurationDocumentId property.
				 * 
				 * @return possible object is {@link SSPDocRefDC }
				 * 
				 */
				public SSPDocRefDC getProjectServerConfigurationDocumentId() {
					return projectServerConfigurationDocumentId;
				}

				/**
				 * Sets the value of the
				 * projectServerConfigurationDocumentId property.
				 * 
				 * @param value
				 *            allowed object is {@link SSPDocRefDC }
				 * 
				 */
				public void setProjectServerConfigurationDocumentId(
						SSPDocRefDC value) {
					this.projectServerConfigurationDocumentId = value;
				}

				/**
				 * Gets the value of the deviceManagerId property.
				 * 
				 * @return possible object is {@link SSPIDTypeDC }
				 * 
				 */
				public SSPIDTypeDC getDeviceManagerId() {
					return deviceManagerId;
				}

				/**
				 * Sets the value of the deviceManagerId property.
				 * 
				 * @param value
				 *            allowed object is {@link SSPIDTypeDC }
				 * 
				 */
				public void setDeviceManagerId(SSPIDTypeDC value) {
					this.deviceManagerId = value;
				}

				/**
				 * Gets the value of the groupId property.
				 * 
				 * @return possible object is {@link SSPIDTypeDC }
				 * 
				 */
				public SSPIDTypeDC getGroupId() {
					return groupId;
				}

				/**
				 * Sets the value of the groupId property.
				 * 
				 * @param value
				 *            allowed object is {@link SSPIDTypeDC }
				 * 
				 */
				public void setGroupId(SSPIDTypeDC value) {
					this.groupId = value;
				}

				/**
				 * Gets the value of the deviceRootDocumentId property.
				 * 
				 * @return possible object is {@link SSPDocRefDC }
				 * 
				 */
				public SSPDocRefDC getDeviceRootDocumentId() {
					return deviceRootDocumentId;
				}

				/**
				 * Sets the value of the deviceRootDocumentId property.
				 * 
				 * @param value
				 *            allowed object is {@link SSPDocRefDC }
				 * 
				 */
				public void setDeviceRootDocumentId(SSPDocRefDC value) {
					this.deviceRootDocumentId = value;
				}

				/**
				 * Gets the value of the deviceManagerConfigId property.
				 * 
				 * @return possible object is {@link SSPDocRefDC }
				 * 
				 */
				public SSPDocRefDC getDeviceManagerConfigId() {
					return deviceManagerConfigId;
				}

				/**
				 * Sets the value of the deviceManagerConfigId property.
				 * 
				 * @param value
				 *            allowed object is {@link SSPDocRefDC }
				 * 
				 */
				public void setDeviceManagerConfigId(SSPDocRefDC value) {
					this.deviceManagerConfigId = value;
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
				 * @param value
				 *            allowed object is {@link String }
				 * 
				 */
				public void setFsst(String value) {
					this.fsst = value;
				}

			}

		}

	}

}
