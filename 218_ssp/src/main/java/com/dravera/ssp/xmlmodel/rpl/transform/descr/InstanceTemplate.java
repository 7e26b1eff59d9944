package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for InstanceTemplate complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="InstanceTemplate">
 *   &lt;complexContent>
 *     &lt;extension base="{}Declaration">
 *       &lt;sequence>
 *         &lt;element ref="{}headerfile" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{}TypeNameType" />
 *       &lt;attribute name="type" use="required" type="{}InstanceTemplateType" />
 *       &lt;attribute name="datatype" use="required" type="{}DataType" />
 *       &lt;attribute name="global" type="{}BooleanType" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceTemplate", propOrder = {
		"headerfile"
})
public class InstanceTemplate extends Declaration {

	// This list is written after the inherited variable and initializer elements, because JAXB
	// emits superclass properties first.
	protected List<InstanceTemplate.Headerfile> headerfile;
	// name and type hide no inherited field, since Declaration declares neither. They are separate
	// from the name and type attributes of InstanceObject.
	@XmlAttribute(name = "name", required = true)
	protected String name;
	// Uses InstanceTemplateType, not Type. Only its eight values are accepted here.
	@XmlAttribute(name = "type", required = true)
	protected InstanceTemplateType type;
	@XmlAttribute(name = "datatype", required = true)
	protected DataType datatype;
	// A Boolean wrapper, so an absent attribute is null and not false. isGlobal() may therefore
	// return null.
	@XmlAttribute(name = "global")
	protected Boolean global;

	/**
	 * Gets the value of the headerfile property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the headerfile property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getHeaderfile().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link InstanceTemplate.Headerfile }
	 *
	 *
	 */
	public List<InstanceTemplate.Headerfile> getHeaderfile() {
		// Lazy creation as in Declaration. An empty list writes no headerfile elements.
		if (headerfile == null) {
			headerfile = new ArrayList<InstanceTemplate.Headerfile>();
		}
		return this.headerfile;
	}

	/**
	 * Gets the value of the name property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 *
	 * @param value
	 *          allowed object is {@link String }
	 *
	 */
	public void setName(final String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the type property.
	 *
	 * @return possible object is {@link InstanceTemplateType }
	 *
	 */
	public InstanceTemplateType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 *
	 * @param value
	 *          allowed object is {@link InstanceTemplateType }
	 *
	 */
	public void setType(final InstanceTemplateType value) {
		this.type = value;
	}

	/**
	 * Gets the value of the datatype property.
	 *
	 * @return possible object is {@link DataType }
	 *
	 */
	public DataType getDatatype() {
		return datatype;
	}

	/**
	 * Sets the value of the datatype property.
	 *
	 * @param value
	 *          allowed object is {@link DataType }
	 *
	 */
	public void setDatatype(final DataType value) {
		this.datatype = value;
	}

	/**
	 * Gets the value of the global property.
	 *
	 * @return possible object is {@link Boolean }
	 *
	 */
	public Boolean isGlobal() {
		return global;
	}

	/**
	 * Sets the value of the global property.
	 *
	 * @param value
	 *          allowed object is {@link Boolean }
	 *
	 */
	public void setGlobal(final Boolean value) {
		this.global = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 *
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"content"
	})
	public static class Headerfile {

		// The header text is an element, and the schema requires it. A null value is omitted,
		// which the schema would reject.
		@XmlElement(required = true)
		protected String content;
		@XmlAttribute(name = "name", required = true)
		protected String name;

		/**
		 * Gets the value of the content property.
		 *
		 * @return possible object is {@link String }
		 *
		 */
		public String getContent() {
			return content;
		}

		/**
		 * Sets the value of the content property.
		 *
		 * @param value
		 *          allowed object is {@link String }
		 *
		 */
		public void setContent(final String value) {
			this.content = value;
		}

		/**
		 * Gets the value of the name property.
		 *
		 * @return possible object is {@link String }
		 *
		 */
		public String getName() {
			return name;
		}

		/**
		 * Sets the value of the name property.
		 *
		 * @param value
		 *          allowed object is {@link String }
		 *
		 */
		public void setName(final String value) {
			this.name = value;
		}

	}

}
