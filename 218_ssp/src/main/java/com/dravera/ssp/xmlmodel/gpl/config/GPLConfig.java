package com.dravera.ssp.xmlmodel.gpl.config;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTTIMEMSDC;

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
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}tGatewayConfig"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tGatewayConfig" })
@XmlRootElement(name = "GPLConfig")
public class GPLConfig {

	// This is serialized as a child element named tGatewayConfig, the field name, because no name
	// is given. The marshaller does not enforce required, so a null value simply omits the
	// element.
	@XmlElement(required = true)
	protected TGatewayConfig tGatewayConfig;
	// fsst is a required attribute. A null value is left out when marshalling, which produces
	// output that fails schema validation.
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;
	// Because chid is a primitive long, an absent attribute reads back as 0. A missing chid
	// therefore cannot be told apart from an explicit zero.
	@XmlAttribute(name = "chid", required = true)
	protected long chid;

	/**
	 * Gets the value of the tGatewayConfig property.
	 * 
	 * @return possible object is {@link TGatewayConfig }
	 * 
	 */
	public TGatewayConfig getTGatewayConfig() {
		// This returns the held instance itself and not a copy, so changes made through the result
		// show up in this object.
		return tGatewayConfig;
	}

	/**
	 * Sets the value of the tGatewayConfig property.
	 * 
	 * @param value
	 *            allowed object is {@link TGatewayConfig }
	 * 
	 */
	public void setTGatewayConfig(TGatewayConfig value) {
		this.tGatewayConfig = value;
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
	 * Gets the value of the chid property.
	 * 
	 */
	public long getChid() {
		// This is never null and defaults to 0 when the attribute is unset.
		return chid;
	}

	/**
	 * Sets the value of the chid property.
	 * 
	 */
	public void setChid(long value) {
		this.chid = value;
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
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="ConfigAssigned_RPL" type="SSPIDTypeDC"/>
	 *         &lt;element name="Config_NameServer" type="SSPDocRefDC"/>
	 *         &lt;element name="Config_MaxClients" type="INT16UDC"/>
	 *         &lt;element name="Config_PollingInterval" type="SSPTTIMEMSDC"/>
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
	@XmlType(name = "", propOrder = { "configAssignedRPL", "configNameServer",
			"configMaxClients", "configPollingInterval" })
	public static class TGatewayConfig {

		// The XML element names use underscores, for example ConfigAssigned_RPL. The Java names
		// drop them, and the propOrder on the class refers to the Java field names.
		@XmlElement(name = "ConfigAssigned_RPL", required = true)
		protected SSPIDTypeDC configAssignedRPL;
		@XmlElement(name = "Config_NameServer", required = true)
		protected SSPDocRefDC configNameServer;
		// Config_MaxClients is wrapped in INT16UDC rather than held as a Java primitive. It can
		// therefore be null, in which case the element is omitted on output.
		@XmlElement(name = "Config_MaxClients", required = true)
		protected INT16UDC configMaxClients;
		// propOrder fixes this element to come last when marshalling. Reordering the fields has no
		// effect on the output order.
		@XmlElement(name = "Config_PollingInterval", required = true)
		protected SSPTTIMEMSDC configPollingInterval;
		// This fsst is a separate attribute from GPLConfig's fsst. Setting one does not set the
		// other.
		@XmlAttribute(name = "fsst", required = true)
		protected String fsst;

		/**
		 * Gets the value of the configAssignedRPL property.
		 * 
		 * @return possible object is {@link SSPIDTypeDC }
		 * 
		 */
		public SSPIDTypeDC getConfigAssignedRPL() {
			return configAssignedRPL;
		}

		/**
		 * Sets the value of the configAssignedRPL property.
		 * 
		 * @param value
		 *            allowed object is {@link SSPIDTypeDC }
		 * 
		 */
		public void setConfigAssignedRPL(SSPIDTypeDC value) {
			this.configAssignedRPL = value;
		}

		/**
		 * Gets the value of the configNameServer property.
		 * 
		 * @return possible object is {@link SSPDocRefDC }
		 * 
		 */
		public SSPDocRefDC getConfigNameServer() {
			return configNameServer;
		}

		/**
		 * Sets the value of the configNameServer property.
		 * 
		 * @param value
		 *            allowed object is {@link SSPDocRefDC }
		 * 
		 */
		public void setConfigNameServer(SSPDocRefDC value) {
			this.configNameServer = value;
		}

		/**
		 * Gets the value of the configMaxClients property.
		 * 
		 * @return possible object is {@link INT16UDC }
		 * 
		 */
		public INT16UDC getConfigMaxClients() {
			return configMaxClients;
		}

		/**
		 * Sets the value of the configMaxClients property.
		 * 
		 * @param value
		 *            allowed object is {@link INT16UDC }
		 * 
		 */
		public void setConfigMaxClients(INT16UDC value) {
			this.configMaxClients = value;
		}

		/**
		 * Gets the value of the configPollingInterval property.
		 * 
		 * @return possible object is {@link SSPTTIMEMSDC }
		 * 
		 */
		public SSPTTIMEMSDC getConfigPollingInterval() {
			return configPollingInterval;
		}

		/**
		 * Sets the value of the configPollingInterval property.
		 * 
		 * @param value
		 *            allowed object is {@link SSPTTIMEMSDC }
		 * 
		 */
		public void setConfigPollingInterval(SSPTTIMEMSDC value) {
			this.configPollingInterval = value;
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
