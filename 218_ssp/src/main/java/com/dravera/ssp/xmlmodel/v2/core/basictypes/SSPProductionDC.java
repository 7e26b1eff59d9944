package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java-Klasse für SSPProduction_DC complex type.
 * 
 * Die folgenden Schemafragmente geben den erwarteten Content an, der in dieser Klasse enthalten sind.
 * 
 * <pre>
 * &lt;complexType name="SSPProduction_DC"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="tProduction_ID" type="SSPIDType_DC"/&gt;
 *         &lt;element name="DefaultValidTime" type="INT32U_DC" minOccurs="0"/&gt;
 *         &lt;element name="Length" type="INT32U_DC" minOccurs="0"/&gt;
 *         &lt;element name="ListOfElements"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="Element" maxOccurs="unbounded"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;complexContent&gt;
 *                         &lt;extension base="SSPElement_DC"&gt;
 *                           &lt;sequence&gt;
 *                             &lt;element name="ValidBit" type="INT32U_DC" minOccurs="0"/&gt;
 *                           &lt;/sequence&gt;
 *                         &lt;/extension&gt;
 *                       &lt;/complexContent&gt;
 *                     &lt;/complexType&gt;
 *                   &lt;/element&gt;
 *                 &lt;/sequence&gt;
 *                 &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" /&gt;
 *                 &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" /&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPProduction_DC", propOrder = { "tProductionID", "defaultValidTime", "length", "listOfElements" })
public class SSPProductionDC {

	// Declared as SSPIDTypeDC, but @XmlSeeAlso on that class lets an SSPIDChannelType instance
	// appear here, written with an xsi:type marker.
	@XmlElement(name = "tProduction_ID", required = true)
	protected SSPIDTypeDC tProductionID;
	// Optional; null when absent.
	@XmlElement(name = "DefaultValidTime")
	protected INT32UDC defaultValidTime;
	@XmlElement(name = "Length")
	protected INT32UDC length;
	// Required by schema, but null when absent and unvalidated; callers must check before calling
	// getElement() on it.
	@XmlElement(name = "ListOfElements", required = true)
	protected ListOfElements listOfElements;
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der tProductionID-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link SSPIDTypeDC }
	 * 
	 */
	public SSPIDTypeDC getTProductionID() {
		return tProductionID;
	}

	/**
	 * Legt den Wert der tProductionID-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link SSPIDTypeDC }
	 * 
	 */
	public void setTProductionID(SSPIDTypeDC value) {
		this.tProductionID = value;
	}

	/**
	 * Ruft den Wert der defaultValidTime-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link INT32UDC }
	 * 
	 */
	public INT32UDC getDefaultValidTime() {
		return defaultValidTime;
	}

	/**
	 * Legt den Wert der defaultValidTime-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link INT32UDC }
	 * 
	 */
	public void setDefaultValidTime(INT32UDC value) {
		this.defaultValidTime = value;
	}

	/**
	 * Ruft den Wert der length-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link INT32UDC }
	 * 
	 */
	public INT32UDC getLength() {
		return length;
	}

	/**
	 * Legt den Wert der length-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link INT32UDC }
	 * 
	 */
	public void setLength(INT32UDC value) {
		this.length = value;
	}

	/**
	 * Ruft den Wert der listOfElements-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link SSPProductionDC.ListOfElements }
	 * 
	 */
	public ListOfElements getListOfElements() {
		return listOfElements;
	}

	/**
	 * Legt den Wert der listOfElements-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link SSPProductionDC.ListOfElements }
	 * 
	 */
	public void setListOfElements(ListOfElements value) {
		this.listOfElements = value;
	}

	/**
	 * Ruft den Wert der fsst-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 * 
	 */
	public String getFsst() {
		return fsst;
	}

	/**
	 * Legt den Wert der fsst-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 * 
	 */
	public void setFsst(String value) {
		this.fsst = value;
	}

	/**
	 * <p>
	 * Java-Klasse für anonymous complex type.
	 * 
	 * Die folgenden Schemafragmente geben den erwarteten Content an, der in dieser Klasse enthalten sind.
	 * 
	 * <pre>
	 * &lt;complexType&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *       &lt;sequence&gt;
	 *         &lt;element name="Element" maxOccurs="unbounded"&gt;
	 *           &lt;complexType&gt;
	 *             &lt;complexContent&gt;
	 *               &lt;extension base="SSPElement_DC"&gt;
	 *                 &lt;sequence&gt;
	 *                   &lt;element name="ValidBit" type="INT32U_DC" minOccurs="0"/&gt;
	 *                 &lt;/sequence&gt;
	 *               &lt;/extension&gt;
	 *             &lt;/complexContent&gt;
	 *           &lt;/complexType&gt;
	 *         &lt;/element&gt;
	 *       &lt;/sequence&gt;
	 *       &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}ID" /&gt;
	 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" /&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "element" })
	public static class ListOfElements {

		// The Element subclass adds ValidBit after the inherited SSPElementDC elements, as the
		// extension sequence requires.
		@XmlElement(name = "Element", required = true)
		protected List<Element> element;
		// The collapsing adapter trims and collapses whitespace before the value is registered as
		// an XML ID; IDs must be unique within a document for @XmlIDREF resolution to work.
		@XmlAttribute(name = "id")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		@XmlID
		@XmlSchemaType(name = "ID")
		protected String id;
		@XmlAttribute(name = "fsst", required = true)
		protected String fsst;

		/**
		 * Gets the value of the element property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the element property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getElement().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link SSPProductionDC.ListOfElements.Element }
		 * 
		 * 
		 */
		public List<Element> getElement() {
			// Created on first access so callers never receive null, even for an empty
			// ListOfElements.
			if (element == null) {
				element = new ArrayList<Element>();
			}
			// Live list; changes are marshalled directly.
			return this.element;
		}

		/**
		 * Ruft den Wert der id-Eigenschaft ab.
		 * 
		 * @return
		 *         possible object is
		 *         {@link String }
		 * 
		 */
		public String getId() {
			return id;
		}

		/**
		 * Legt den Wert der id-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link String }
		 * 
		 */
		public void setId(String value) {
			this.id = value;
		}

		/**
		 * Ruft den Wert der fsst-Eigenschaft ab.
		 * 
		 * @return
		 *         possible object is
		 *         {@link String }
		 * 
		 */
		public String getFsst() {
			return fsst;
		}

		/**
		 * Legt den Wert der fsst-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link String }
		 * 
		 */
		public void setFsst(String value) {
			this.fsst = value;
		}

		/**
		 * <p>
		 * Java-Klasse für anonymous complex type.
		 * 
		 * Die folgenden Schemafragmente geben den erwarteten Content an, der in dieser Klasse enthalten sind.
		 * 
		 * <pre>
		 * &lt;complexType&gt;
		 *   &lt;complexContent&gt;
		 *     &lt;extension base="SSPElement_DC"&gt;
		 *       &lt;sequence&gt;
		 *         &lt;element name="ValidBit" type="INT32U_DC" minOccurs="0"/&gt;
		 *       &lt;/sequence&gt;
		 *     &lt;/extension&gt;
		 *   &lt;/complexContent&gt;
		 * &lt;/complexType&gt;
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "validBit" })
		public static class Element
				extends SSPElementDC {

			// Optional; null when absent.
			@XmlElement(name = "ValidBit")
			protected INT32UDC validBit;

			/**
			 * Ruft den Wert der validBit-Eigenschaft ab.
			 * 
			 * @return
			 *         possible object is
			 *         {@link INT32UDC }
			 * 
			 */
			public INT32UDC getValidBit() {
				return validBit;
			}

			/**
			 * Legt den Wert der validBit-Eigenschaft fest.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link INT32UDC }
			 * 
			 */
			public void setValidBit(INT32UDC value) {
				this.validBit = value;
			}

		}

	}

}
