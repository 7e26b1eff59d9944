package com.dravera.ssp.xmlmodel.v1.opc.gns;

import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the global nameservice entries as repeated EntityInfo elements, plus the fsst attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GlobalNS", propOrder = { "entityInfo" })
public class GlobalNS {

	// The schema requires at least one EntityInfo element, but the list may still be empty in
	// memory. An empty list marshals to no elements.
	@XmlElement(name = "EntityInfo", required = true)
	protected List<GlobalNS.EntityInfo> entityInfo;
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;

	/**
	 * Gets the value of the entityInfo property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the entityInfo property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getEntityInfo().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link GlobalNS.EntityInfo }
	 * 
	 * 
	 */
	public List<GlobalNS.EntityInfo> getEntityInfo() {
		// Created lazily, so this getter never returns null. Callers add entries to the returned
		// live list.
		if (entityInfo == null) {
			entityInfo = new ArrayList<GlobalNS.EntityInfo>();
		}
		return this.entityInfo;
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

	// An anonymous nested type, used only inside GlobalNS. Its three elements are written in the
	// order given in propOrder.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "namespaceRef", "lnsConfigID", "lnsAddress" })
	public static class EntityInfo {

		// The element names use upper case, such as LNSConfigID, while the Java fields are camel
		// case. The getters follow the element names.
		@XmlElement(name = "NamespaceRef", required = true)
		protected StringDC namespaceRef;
		@XmlElement(name = "LNSConfigID", required = true)
		protected SSPTSSPIDDC lnsConfigID;
		@XmlElement(name = "LNSAddress", required = true)
		protected SSPIDTypeDC lnsAddress;
		// anySimpleType marks the attribute in the schema as untyped text, so any string value
		// passes through as it is.
		@XmlAttribute(name = "fsst", required = true)
		@XmlSchemaType(name = "anySimpleType")
		protected String fsst;

		/**
		 * Gets the value of the namespaceRef property.
		 * 
		 * @return possible object is {@link StringDC }
		 * 
		 */
		public StringDC getNamespaceRef() {
			return namespaceRef;
		}

		/**
		 * Sets the value of the namespaceRef property.
		 * 
		 * @param value allowed object is {@link StringDC }
		 * 
		 */
		public void setNamespaceRef(StringDC value) {
			this.namespaceRef = value;
		}

		/**
		 * Gets the value of the lnsConfigID property.
		 * 
		 * @return possible object is {@link SSPTSSPIDDC }
		 * 
		 */
		public SSPTSSPIDDC getLNSConfigID() {
			return lnsConfigID;
		}

		/**
		 * Sets the value of the lnsConfigID property.
		 * 
		 * @param value allowed object is {@link SSPTSSPIDDC }
		 * 
		 */
		public void setLNSConfigID(SSPTSSPIDDC value) {
			this.lnsConfigID = value;
		}

		/**
		 * Gets the value of the lnsAddress property.
		 * 
		 * @return possible object is {@link SSPIDTypeDC }
		 * 
		 */
		public SSPIDTypeDC getLNSAddress() {
			return lnsAddress;
		}

		/**
		 * Sets the value of the lnsAddress property.
		 * 
		 * @param value allowed object is {@link SSPIDTypeDC }
		 * 
		 */
		public void setLNSAddress(SSPIDTypeDC value) {
			this.lnsAddress = value;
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

}
