package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element holding three required lists in a fixed order: function references, external
 * references, then variable initializers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "functionRefList", "externalRefList", "varInitializerList" })
@XmlRootElement(name = "InstanceConfigurationList")
public class InstanceConfigurationList {

	// Required by the schema, but unlike the list getters this getter does not create a default,
	// so it returns null until it is set or unmarshalled.
	@XmlElement(name = "FunctionRefList", required = true)
	protected FunctionRefList functionRefList;
	// Null until set, and nothing here enforces the required flag when marshalling.
	@XmlElement(name = "ExternalRefList", required = true)
	protected ExternalRefList externalRefList;
	// Null until set, the same as the other two wrapper elements.
	@XmlElement(name = "VarInitializerList", required = true)
	protected VarInitializerList varInitializerList;

	/**
	 * Gets the value of the functionRefList property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link FunctionRefList }
	 *     
	 */
	public FunctionRefList getFunctionRefList() {
		return functionRefList;
	}

	/**
	 * Sets the value of the functionRefList property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link FunctionRefList }
	 *     
	 */
	public void setFunctionRefList(FunctionRefList value) {
		this.functionRefList = value;
	}

	/**
	 * Gets the value of the externalRefList property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ExternalRefList }
	 *     
	 */
	public ExternalRefList getExternalRefList() {
		return externalRefList;
	}

	/**
	 * Sets the value of the externalRefList property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ExternalRefList }
	 *     
	 */
	public void setExternalRefList(ExternalRefList value) {
		this.externalRefList = value;
	}

	/**
	 * Gets the value of the varInitializerList property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link VarInitializerList }
	 *     
	 */
	public VarInitializerList getVarInitializerList() {
		return varInitializerList;
	}

	/**
	 * Sets the value of the varInitializerList property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link VarInitializerList }
	 *     
	 */
	public void setVarInitializerList(VarInitializerList value) {
		this.varInitializerList = value;
	}


	// Wrapper for ExternalRef entries, each written as an "ExternalRef" element.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "externalRef" })
	public static class ExternalRefList {

		@XmlElement(name = "ExternalRef")
		protected List<ExternalRef> externalRef;

		/**
		 * Gets the value of the externalRef property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the externalRef property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * <pre>
		 *    getExternalRef().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link ExternalRef }
		 * 
		 * 
		 */
		public List<ExternalRef> getExternalRef() {
			// Lazily created, so an absent list reads as empty rather than null.
			if (externalRef == null) {
				externalRef = new ArrayList<ExternalRef>();
			}
			return this.externalRef;
		}


		// An external reference adds a name and a memory location to the LocalName and
		// InstancePath attributes it inherits.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "")
		public static class ExternalRef
		    extends InstanceConfigurationValue
		{

			@XmlAttribute(name = "Name", required = true)
			protected String name;
			/**
			 * Read and written through Locationclass constant names. An unknown value in the XML
			 * does not map to a constant.
			 */
			@XmlAttribute(name = "MemLocation", required = true)
			protected Locationclass memLocation;

			/**
			 * Gets the value of the name property.
			 * 
			 * @return
			 *     possible object is
			 *     {@link String }
			 *     
			 */
			public String getName() {
				return name;
			}

			/**
			 * Sets the value of the name property.
			 * 
			 * @param value
			 *     allowed object is
			 *     {@link String }
			 *     
			 */
			public void setName(String value) {
				this.name = value;
			}

			/**
			 * Gets the value of the memLocation property.
			 * 
			 * @return
			 *     possible object is
			 *     {@link Locationclass }
			 *     
			 */
			public Locationclass getMemLocation() {
				return memLocation;
			}

			/**
			 * Sets the value of the memLocation property.
			 * 
			 * @param value
			 *     allowed object is
			 *     {@link Locationclass }
			 *     
			 */
			public void setMemLocation(Locationclass value) {
				this.memLocation = value;
			}

		}

	}


	// Wrapper for ReferencedInstance entries, each written as a "ReferencedInstance" element.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "referencedInstance" })
	public static class FunctionRefList {

		@XmlElement(name = "ReferencedInstance")
		protected List<ReferencedInstance> referencedInstance;

		/**
		 * Gets the value of the referencedInstance property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the referencedInstance property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * <pre>
		 *    getReferencedInstance().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link ReferencedInstance }
		 * 
		 * 
		 */
		public List<ReferencedInstance> getReferencedInstance() {
			// Lazily created, so callers always get a live, non-null list.
			if (referencedInstance == null) {
				referencedInstance = new ArrayList<ReferencedInstance>();
			}
			return this.referencedInstance;
		}


		// Links an instance to a function reference by name and to a task number, together with
		// the inherited LocalName and InstancePath.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "")
		public static class ReferencedInstance
		    extends InstanceConfigurationValue
		{
			@XmlAttribute(name = "Name", required = true)
			protected String name;
			@XmlAttribute(name = "FunctionRefName", required = true)
			protected String functionRefName;
			/**
			 * A primitive int, so a reference built in code without a task number marshals it as
			 * 0.
			 */
			@XmlAttribute(name = "TaskNumber", required = true)
			protected int taskNumber;

			/**
			 * Gets the value of the name property.
			 * 
			 * @return
			 *     possible object is
			 *     {@link String }
			 *     
			 */
			public String getName() {
				return name;
			}

			/**
			 * Sets the value of the name property.
			 * 
			 * @param value
			 *     allowed object is
			 *     {@link String }
			 *     
			 */
			public void setName(String value) {
				this.name = value;
			}

			/**
			 * Gets the value of the functionRefName property.
			 * 
			 * @return
			 *     possible object is
			 *     {@link String }
			 *     
			 */
			public String getFunctionRefName() {
				return functionRefName;
			}

			/**
			 * Sets the value of the functionRefName property.
			 * 
			 * @param value
			 *     allowed object is
			 *     {@link String }
			 *     
			 */
			public void setFunctionRefName(String value) {
				this.functionRefName = value;
			}

			/**
			 * Gets the value of the taskNumber property.
			 * 
			 */
			public int getTaskNumber() {
				return taskNumber;
			}

			/**
			 * Sets the value of the taskNumber property.
			 * 
			 */
			public void setTaskNumber(int value) {
				this.taskNumber = value;
			}

		}

	}


	// Wrapper for Initializer entries, each written as an "Initializer" element.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "initializer" })
	public static class VarInitializerList {

		@XmlElement(name = "Initializer")
		protected List<Initializer> initializer;

		/**
		 * Gets the value of the initializer property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the initializer property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * <pre>
		 *    getInitializer().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link Initializer }
		 * 
		 * 
		 */
		public List<Initializer> getInitializer() {
			// Lazily created, so callers always get a live, non-null list.
			if (initializer == null) {
				initializer = new ArrayList<Initializer>();
			}
			return this.initializer;
		}


		// An initializer value for the instance named by the inherited LocalName and InstancePath
		// attributes.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "")
		public static class Initializer
		    extends InstanceConfigurationValue
		{

			/**
			 * Held as text, with no parsing or type check against the target variable.
			 */
			@XmlAttribute(name = "Value", required = true)
			protected String value;

			/**
			 * Gets the value of the value property.
			 * 
			 * @return
			 *     possible object is
			 *     {@link String }
			 *     
			 */
			public String getValue() {
				return value;
			}

			/**
			 * Sets the value of the value property.
			 * 
			 * @param value
			 *     allowed object is
			 *     {@link String }
			 *     
			 */
			public void setValue(String value) {
				this.value = value;
			}

		}

	}

}
