package com.dravera.ssp.xmlmodel.com.eventbroker;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für ReceiverGroupListConfig complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReceiverGroupListConfig", propOrder = { "tReceiverGroupId", "receiverListConfig" })
public class ReceiverGroupListConfig {

	// No name is given, so the XML element is tReceiverGroupId exactly as the field is spelled.
	@XmlElement(required = true)
	protected SSPIDTypeDC tReceiverGroupId;
	// A single required element, unlike the list of groups in EBConfig, so each group holds
	// exactly one receiver list.
	@XmlElement(name = "ReceiverListConfig", required = true)
	protected ReceiverListConfig receiverListConfig;
	// A fsst attribute appears both here and on EBConfig; each element carries its own value, and
	// nothing in these classes ties them together.
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der tReceiverGroupId-Eigenschaft ab.
	 * 
	 * @return possible object is {@link SSPIDTypeDC }
	 * 
	 */
	public SSPIDTypeDC getTReceiverGroupId() {
		// May return null when the element was missing, since required is not enforced on
		// unmarshalling without a schema.
		return tReceiverGroupId;
	}

	/**
	 * Legt den Wert der tReceiverGroupId-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link SSPIDTypeDC }
	 * 
	 */
	public void setTReceiverGroupId(SSPIDTypeDC value) {
		this.tReceiverGroupId = value;
	}

	/**
	 * Ruft den Wert der receiverListConfig-Eigenschaft ab.
	 * 
	 * @return possible object is {@link ReceiverListConfig }
	 * 
	 */
	public ReceiverListConfig getReceiverListConfig() {
		return receiverListConfig;
	}

	/**
	 * Legt den Wert der receiverListConfig-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link ReceiverListConfig }
	 * 
	 */
	public void setReceiverListConfig(ReceiverListConfig value) {
		this.receiverListConfig = value;
	}

	/**
	 * Ruft den Wert der fsst-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Legt den Wert der fsst-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}

}
