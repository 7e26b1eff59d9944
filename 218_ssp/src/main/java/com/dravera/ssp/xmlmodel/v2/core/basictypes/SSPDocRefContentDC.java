package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java-Klasse für SSPDocRefContent_DC complex type.
 * 
 * Die folgenden Schemafragmente geben den erwarteten Content an, der in dieser Klasse enthalten sind.
 * 
 * <pre>
 * &lt;complexType name="SSPDocRefContent_DC"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SSPIDName" type="String_DC"/&gt;
 *         &lt;element name="SSPCHID" maxOccurs="unbounded"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="SSPContentType"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;simpleContent&gt;
 *                         &lt;extension base="ContentType"&gt;
 *                           &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}NCName" /&gt;
 *                         &lt;/extension&gt;
 *                       &lt;/simpleContent&gt;
 *                     &lt;/complexType&gt;
 *                   &lt;/element&gt;
 *                   &lt;element name="AnyContent"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;complexContent&gt;
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                           &lt;sequence&gt;
 *                             &lt;any processContents='lax'/&gt;
 *                           &lt;/sequence&gt;
 *                           &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}NCName" /&gt;
 *                         &lt;/restriction&gt;
 *                       &lt;/complexContent&gt;
 *                     &lt;/complexType&gt;
 *                   &lt;/element&gt;
 *                 &lt;/sequence&gt;
 *                 &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" /&gt;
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
@XmlType(name = "SSPDocRefContent_DC", propOrder = { "sspidName", "sspchid" })
public class SSPDocRefContentDC {

	// The propOrder on the class fixes the element order on output, so SSPIDName is always written
	// before the SSPCHID entries; renaming a field requires updating propOrder in step.
	@XmlElement(name = "SSPIDName", required = true)
	protected StringDC sspidName;
	// Marked required, but JAXB does not enforce minOccurs on unmarshal without a schema; an empty
	// or missing list yields null here until getSSPCHID() is called.
	@XmlElement(name = "SSPCHID", required = true)
	protected List<SSPCHID> sspchid;
	// Required attribute by schema; JAXB leaves this null when the attribute is absent unless
	// schema validation is switched on.
	@XmlAttribute(name = "fsst", required = true)
	protected String fsst;

	/**
	 * Ruft den Wert der sspidName-Eigenschaft ab.
	 * 
	 * @return
	 *         possible object is
	 *         {@link StringDC }
	 * 
	 */
	public StringDC getSSPIDName() {
		return sspidName;
	}

	/**
	 * Legt den Wert der sspidName-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link StringDC }
	 * 
	 */
	public void setSSPIDName(StringDC value) {
		this.sspidName = value;
	}

	/**
	 * Gets the value of the sspchid property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the sspchid property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSSPCHID().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SSPDocRefContentDC.SSPCHID }
	 * 
	 * 
	 */
	public List<SSPCHID> getSSPCHID() {
		// Lazily creates the list so callers never see null, including after unmarshalling a
		// document with no SSPCHID elements.
		if (sspchid == null) {
			sspchid = new ArrayList<SSPCHID>();
		}
		// Returns the live list, not a copy; additions and removals go straight into what gets
		// marshalled.
		return this.sspchid;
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
	 *         &lt;element name="SSPContentType"&gt;
	 *           &lt;complexType&gt;
	 *             &lt;simpleContent&gt;
	 *               &lt;extension base="ContentType"&gt;
	 *                 &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}NCName" /&gt;
	 *               &lt;/extension&gt;
	 *             &lt;/simpleContent&gt;
	 *           &lt;/complexType&gt;
	 *         &lt;/element&gt;
	 *         &lt;element name="AnyContent"&gt;
	 *           &lt;complexType&gt;
	 *             &lt;complexContent&gt;
	 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *                 &lt;sequence&gt;
	 *                   &lt;any processContents='lax'/&gt;
	 *                 &lt;/sequence&gt;
	 *                 &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}NCName" /&gt;
	 *               &lt;/restriction&gt;
	 *             &lt;/complexContent&gt;
	 *           &lt;/complexType&gt;
	 *         &lt;/element&gt;
	 *       &lt;/sequence&gt;
	 *       &lt;attribute name="chid" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" /&gt;
	 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}NCName" /&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "sspContentType", "anyContent" })
	public static class SSPCHID {

		// propOrder makes SSPContentType come before AnyContent on output, matching the schema
		// sequence.
		@XmlElement(name = "SSPContentType", required = true)
		protected SSPContentType sspContentType;
		@XmlElement(name = "AnyContent", required = true)
		protected AnyContent anyContent;
		// The schema type is unsignedInt, whose range 0 to 4294967295 exceeds Java int, hence
		// long. Values set above that range or below zero are not rejected here and produce XML
		// that fails the schema.
		@XmlAttribute(name = "chid", required = true)
		protected long chid;
		// Required on each channel entry independently of the outer fsst.
		@XmlAttribute(name = "fsst", required = true)
		protected String fsst;

		/**
		 * Ruft den Wert der sspContentType-Eigenschaft ab.
		 * 
		 * @return
		 *         possible object is
		 *         {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
		 * 
		 */
		public SSPContentType getSSPContentType() {
			// Null when the element was missing in the input document, since no default is
			// created.
			return sspContentType;
		}

		/**
		 * Legt den Wert der sspContentType-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link SSPDocRefContentDC.SSPCHID.SSPContentType }
		 * 
		 */
		public void setSSPContentType(SSPContentType value) {
			this.sspContentType = value;
		}

		/**
		 * Ruft den Wert der anyContent-Eigenschaft ab.
		 * 
		 * @return
		 *         possible object is
		 *         {@link SSPDocRefContentDC.SSPCHID.AnyContent }
		 * 
		 */
		public AnyContent getAnyContent() {
			return anyContent;
		}

		/**
		 * Legt den Wert der anyContent-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is
		 *            {@link SSPDocRefContentDC.SSPCHID.AnyContent }
		 * 
		 */
		public void setAnyContent(AnyContent value) {
			this.anyContent = value;
		}

		/**
		 * Ruft den Wert der chid-Eigenschaft ab.
		 * 
		 */
		public long getChid() {
			// A primitive, so an absent chid attribute reads as 0, which cannot be told apart from
			// an explicit 0.
			return chid;
		}

		/**
		 * Legt den Wert der chid-Eigenschaft fest.
		 * 
		 */
		public void setChid(long value) {
			this.chid = value;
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
		 *         &lt;any processContents='lax'/&gt;
		 *       &lt;/sequence&gt;
		 *       &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}NCName" /&gt;
		 *     &lt;/restriction&gt;
		 *   &lt;/complexContent&gt;
		 * &lt;/complexType&gt;
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "any" })
		public static class AnyContent {

			// Lax mode makes JAXB bind a child element to a known class when its name is
			// registered in the context, and otherwise keep it as a DOM Element; callers must
			// handle both kinds. Only a single child is held.
			@XmlAnyElement(lax = true)
			protected Object any;
			// Optional here, unlike the fsst on the enclosing SSPCHID.
			@XmlAttribute(name = "fsst")
			protected String fsst;

			/**
			 * Ruft den Wert der any-Eigenschaft ab.
			 * 
			 * @return
			 *         possible object is
			 *         {@link Object }
			 *         {@link Element }
			 * 
			 */
			public Object getAny() {
				// May be a bound JAXB object, a DOM Element, or null when AnyContent had no child
				// element.
				return any;
			}

			/**
			 * Legt den Wert der any-Eigenschaft fest.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link Object }
			 *            {@link Element }
			 * 
			 */
			public void setAny(Object value) {
				this.any = value;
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

		}

		/**
		 * <p>
		 * Java-Klasse für anonymous complex type.
		 * 
		 * Die folgenden Schemafragmente geben den erwarteten Content an, der in dieser Klasse enthalten sind.
		 * 
		 * <pre>
		 * &lt;complexType&gt;
		 *   &lt;simpleContent&gt;
		 *     &lt;extension base="ContentType"&gt;
		 *       &lt;attribute name="fsst" type="{http://www.w3.org/2001/XMLSchema}NCName" /&gt;
		 *     &lt;/extension&gt;
		 *   &lt;/simpleContent&gt;
		 * &lt;/complexType&gt;
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "value" })
		public static class SSPContentType {

			// Holds the element's text content as a ContentType; with @XmlValue this class may
			// carry attributes but no child elements.
			@XmlValue
			protected ContentType value;
			// Optional attribute; null when absent.
			@XmlAttribute(name = "fsst")
			protected String fsst;

			/**
			 * Content type
			 * 
			 * @return
			 *         possible object is
			 *         {@link ContentType }
			 * 
			 */
			public ContentType getValue() {
				return value;
			}

			/**
			 * Legt den Wert der value-Eigenschaft fest.
			 * 
			 * @param value
			 *            allowed object is
			 *            {@link ContentType }
			 * 
			 */
			public void setValue(ContentType value) {
				this.value = value;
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

		}

	}

}
