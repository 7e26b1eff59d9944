package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DescriptorEntry complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="DescriptorEntry">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="elementName" ref="{}SimpleString" />
 *       &lt;attribute name="storageClass" ref="{}Storagesclass" />
 *       &lt;attribute name="dataSize" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="symbolClass" ref="{}Symbolicclass" />
 *       &lt;attribute name="location" ref="{}Locationclass" />
 *       &lt;attribute name="channelAonly" ref="{}BooleanType" />
 *       &lt;attribute name="type" use="required" type="{}Type" />
 *       &lt;attribute name="elements" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DescriptorEntry")
public class DescriptorEntry {

	/**
	 * Every attribute here is optional except type, so all other wrappers may be null after
	 * unmarshalling. Callers must check them before unboxing.
	 */
	@XmlAttribute(name = "elementName")
	protected String elementName;
	@XmlAttribute(name = "storageClass")
	protected Storagesclass storageClass;
	/**
	 * The schema type is unsignedInt, range 0 to 4294967295, which does not fit in an int. A Long
	 * holds the full range, and null means the attribute was absent.
	 */
	@XmlAttribute(name = "dataSize")
	@XmlSchemaType(name = "unsignedInt")
	protected Long dataSize;
	@XmlAttribute(name = "symbolClass")
	protected Symbolicclass symbolClass;
	@XmlAttribute(name = "location")
	protected Locationclass location;
	/**
	 * A Boolean wrapper rather than boolean, so an absent attribute reads as null instead of
	 * false. Unboxing it without a null check throws.
	 */
	@XmlAttribute(name = "channelAonly")
	protected Boolean channelAonly;
	/**
	 * The attribute is marked required, but the setter still accepts null. Marshalling an entry
	 * with no type then omits the attribute and breaks schema validity.
	 */
	@XmlAttribute(name = "type", required = true)
	protected Type type;
	/**
	 * Same unsignedInt range as dataSize. Null means the attribute was absent, which is not the
	 * same as zero elements.
	 */
	@XmlAttribute(name = "elements")
	@XmlSchemaType(name = "unsignedInt")
	protected Long elements;

	/**
	 * Gets the value of the elementName property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getElementName() {
		return elementName;
	}

	/**
	 * Sets the value of the elementName property.
	 *
	 * @param value
	 *          allowed object is {@link String }
	 *
	 */
	public void setElementName(final String value) {
		this.elementName = value;
	}

	/**
	 * Gets the value of the storageClass property.
	 *
	 * @return possible object is {@link Storagesclass }
	 *
	 */
	public Storagesclass getStorageClass() {
		return storageClass;
	}

	/**
	 * Sets the value of the storageClass property.
	 *
	 * @param value
	 *          allowed object is {@link Storagesclass }
	 *
	 */
	public void setStorageClass(final Storagesclass value) {
		this.storageClass = value;
	}

	/**
	 * Gets the value of the dataSize property.
	 *
	 * @return possible object is {@link Long }
	 *
	 */
	public Long getDataSize() {
		return dataSize;
	}

	/**
	 * Sets the value of the dataSize property.
	 *
	 * @param value
	 *          allowed object is {@link Long }
	 *
	 */
	public void setDataSize(final Long value) {
		this.dataSize = value;
	}

	/**
	 * Gets the value of the symbolClass property.
	 *
	 * @return possible object is {@link Symbolicclass }
	 *
	 */
	public Symbolicclass getSymbolClass() {
		return symbolClass;
	}

	/**
	 * Sets the value of the symbolClass property.
	 *
	 * @param value
	 *          allowed object is {@link Symbolicclass }
	 *
	 */
	public void setSymbolClass(final Symbolicclass value) {
		this.symbolClass = value;
	}

	/**
	 * Gets the value of the location property.
	 *
	 * @return possible object is {@link Locationclass }
	 *
	 */
	public Locationclass getLocation() {
		return location;
	}

	/**
	 * Sets the value of the location property.
	 *
	 * @param value
	 *          allowed object is {@link Locationclass }
	 *
	 */
	public void setLocation(final Locationclass value) {
		this.location = value;
	}

	/**
	 * Gets the value of the channelAonly property.
	 *
	 * @return possible object is {@link Boolean }
	 *
	 */
	public Boolean isChannelAonly() {
		// Returns the wrapper, and it may be null. Writing `if (entry.isChannelAonly())` throws a
		// NullPointerException when the attribute was absent.
		return channelAonly;
	}

	/**
	 * Sets the value of the channelAonly property.
	 *
	 * @param value
	 *          allowed object is {@link Boolean }
	 *
	 */
	public void setChannelAonly(final Boolean value) {
		this.channelAonly = value;
	}

	/**
	 * Gets the value of the type property.
	 *
	 * @return possible object is {@link Type }
	 *
	 */
	public Type getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 *
	 * @param value
	 *          allowed object is {@link Type }
	 *
	 */
	public void setType(final Type value) {
		this.type = value;
	}

	/**
	 * Gets the value of the elements property.
	 *
	 * @return possible object is {@link Long }
	 *
	 */
	public Long getElements() {
		return elements;
	}

	/**
	 * Sets the value of the elements property.
	 *
	 * @param value
	 *          allowed object is {@link Long }
	 *
	 */
	public void setElements(final Long value) {
		this.elements = value;
	}
}
