package com.dravera.ssp.xmlmodel.rpl.transform.descr;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for InstanceObject complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="InstanceObject">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dimension" type="{}Dimension" maxOccurs="3" minOccurs="0"/>
 *         &lt;element name="extensionParameters" type="{}ExtensionParamType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="index" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="name" use="required" type="{}InstanceNameType" />
 *       &lt;attribute name="type" use="required" type="{}Type" />
 *       &lt;attribute name="typeref" use="required" type="{}TypeNameType" />
 *       &lt;attribute name="leaf" use="required" type="{}BooleanType" />
 *       &lt;attribute name="storagesclass" use="required" type="{}Storagesclass" />
 *       &lt;attribute name="symbolicclass" use="required" type="{}Symbolicclass" />
 *       &lt;attribute name="locationclass" use="required" type="{}Locationclass" />
 *       &lt;attribute name="edgeclass" use="required" type="{}Edgeclass" />
 *       &lt;attribute name="failsafe" use="required" type="{}BooleanType" />
 *       &lt;attribute name="extensionOf" type="{}TypeNameType" />
 *       &lt;attribute name="channelAonly" use="required" type="{}BooleanType" />
 *       &lt;attribute name="shortName" type="{}SimpleString" />
 *       &lt;attribute name="instancePath" type="{}SimpleString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceObject", propOrder = {
		"dimension",
		"extensionParameters"
})
public class InstanceObject {

	// The schema allows at most 3 dimensions, but the list imposes no limit. Adding a fourth
	// produces output that breaks the schema.
	protected List<Dimension> dimension;
	// Plain strings are used because ExtensionParamType binds to String. Their order is kept when
	// marshalling.
	protected List<String> extensionParameters;
	// Primitive fields such as index, leaf, failsafe and channelAonly default to 0 or false. They
	// are always written, even if never set, and an absent attribute cannot be detected.
	@XmlAttribute(name = "index", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long index;
	@XmlAttribute(name = "name", required = true)
	protected String name;
	// This Type is the broad enum and differs from InstanceTemplateType. For example, it also
	// includes elementary types such as INT and BOOL.
	@XmlAttribute(name = "type", required = true)
	protected Type type;
	@XmlAttribute(name = "typeref", required = true)
	protected String typeref;
	@XmlAttribute(name = "leaf", required = true)
	protected boolean leaf;
	@XmlAttribute(name = "storagesclass", required = true)
	protected Storagesclass storagesclass;
	@XmlAttribute(name = "symbolicclass", required = true)
	protected Symbolicclass symbolicclass;
	@XmlAttribute(name = "locationclass", required = true)
	protected Locationclass locationclass;
	@XmlAttribute(name = "edgeclass", required = true)
	protected Edgeclass edgeclass;
	@XmlAttribute(name = "failsafe", required = true)
	protected boolean failsafe;
	// extensionOf, shortName and instancePath are the only optional attributes here, so they may
	// be null. Every other reference-typed attribute is required but can still be set to null.
	@XmlAttribute(name = "extensionOf")
	protected String extensionOf;
	@XmlAttribute(name = "channelAonly", required = true)
	protected boolean channelAonly;
	@XmlAttribute(name = "shortName")
	protected String shortName;
	@XmlAttribute(name = "instancePath")
	protected String instancePath;

	/**
	 * Gets the value of the dimension property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the dimension property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getDimension().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Dimension }
	 *
	 *
	 */
	public List<Dimension> getDimension() {
		// Returns the live list, created empty on first access. Each Dimension carries its own
		// position attribute, so list order and position can differ.
		if (dimension == null) {
			dimension = new ArrayList<Dimension>();
		}
		return this.dimension;
	}

	/**
	 * Gets the value of the extensionParameters property.
	 *
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the extensionParameters property.
	 *
	 * <p>
	 * For example, to add a new item, do as follows:
	 *
	 * <pre>
	 * getExtensionParameters().add(newItem);
	 * </pre>
	 *
	 *
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 *
	 *
	 */
	public List<String> getExtensionParameters() {
		// Same lazy-creation rule as for dimensions, and the returned list is the live field.
		if (extensionParameters == null) {
			extensionParameters = new ArrayList<String>();
		}
		return this.extensionParameters;
	}

	/**
	 * Gets the value of the index property.
	 *
	 */
	public long getIndex() {
		return index;
	}

	/**
	 * Sets the value of the index property.
	 *
	 */
	public void setIndex(final long value) {
		this.index = value;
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
	 * Gets the value of the typeref property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getTyperef() {
		return typeref;
	}

	/**
	 * Sets the value of the typeref property.
	 *
	 * @param value
	 *          allowed object is {@link String }
	 *
	 */
	public void setTyperef(final String value) {
		this.typeref = value;
	}

	/**
	 * Gets the value of the leaf property.
	 *
	 */
	public boolean isLeaf() {
		return leaf;
	}

	/**
	 * Sets the value of the leaf property.
	 *
	 */
	public void setLeaf(final boolean value) {
		this.leaf = value;
	}

	/**
	 * Gets the value of the storagesclass property.
	 *
	 * @return possible object is {@link Storagesclass }
	 *
	 */
	public Storagesclass getStoragesclass() {
		return storagesclass;
	}

	/**
	 * Sets the value of the storagesclass property.
	 *
	 * @param value
	 *          allowed object is {@link Storagesclass }
	 *
	 */
	public void setStoragesclass(final Storagesclass value) {
		this.storagesclass = value;
	}

	/**
	 * Gets the value of the symbolicclass property.
	 *
	 * @return possible object is {@link Symbolicclass }
	 *
	 */
	public Symbolicclass getSymbolicclass() {
		return symbolicclass;
	}

	/**
	 * Sets the value of the symbolicclass property.
	 *
	 * @param value
	 *          allowed object is {@link Symbolicclass }
	 *
	 */
	public void setSymbolicclass(final Symbolicclass value) {
		this.symbolicclass = value;
	}

	/**
	 * Gets the value of the locationclass property.
	 *
	 * @return possible object is {@link Locationclass }
	 *
	 */
	public Locationclass getLocationclass() {
		return locationclass;
	}

	/**
	 * Sets the value of the locationclass property.
	 *
	 * @param value
	 *          allowed object is {@link Locationclass }
	 *
	 */
	public void setLocationclass(final Locationclass value) {
		this.locationclass = value;
	}

	/**
	 * Gets the value of the edgeclass property.
	 *
	 * @return possible object is {@link Edgeclass }
	 *
	 */
	public Edgeclass getEdgeclass() {
		return edgeclass;
	}

	/**
	 * Sets the value of the edgeclass property.
	 *
	 * @param value
	 *          allowed object is {@link Edgeclass }
	 *
	 */
	public void setEdgeclass(final Edgeclass value) {
		this.edgeclass = value;
	}

	/**
	 * Gets the value of the failsafe property.
	 *
	 */
	public boolean isFailsafe() {
		return failsafe;
	}

	/**
	 * Sets the value of the failsafe property.
	 *
	 */
	public void setFailsafe(final boolean value) {
		this.failsafe = value;
	}

	/**
	 * Gets the value of the extensionOf property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getExtensionOf() {
		return extensionOf;
	}

	/**
	 * Sets the value of the extensionOf property.
	 *
	 * @param value
	 *          allowed object is {@link String }
	 *
	 */
	public void setExtensionOf(final String value) {
		this.extensionOf = value;
	}

	/**
	 * Gets the value of the channelAonly property.
	 *
	 */
	public boolean isChannelAonly() {
		return channelAonly;
	}

	/**
	 * Sets the value of the channelAonly property.
	 *
	 */
	public void setChannelAonly(final boolean value) {
		this.channelAonly = value;
	}

	/**
	 * Gets the value of the shortName property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getShortName() {
		return shortName;
	}

	/**
	 * Sets the value of the shortName property.
	 *
	 * @param value
	 *          allowed object is {@link String }
	 *
	 */
	public void setShortName(final String value) {
		this.shortName = value;
	}

	/**
	 * Gets the value of the instancePath property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getInstancePath() {
		return instancePath;
	}

	/**
	 * Sets the value of the instancePath property.
	 *
	 * @param value
	 *          allowed object is {@link String }
	 *
	 */
	public void setInstancePath(final String value) {
		this.instancePath = value;
	}

}
