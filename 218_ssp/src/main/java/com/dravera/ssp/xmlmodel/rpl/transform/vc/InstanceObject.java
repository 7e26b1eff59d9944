package com.dravera.ssp.xmlmodel.rpl.transform.vc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * One declared variable. Dimensions and extension parameters are child elements, and the rest are
 * attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceObject", propOrder = { "dimension", "extensionParameters" })
public class InstanceObject {

	protected List<Dimension> dimension;
	protected List<String> extensionParameters;
	// The schema type is unsignedInt, held as a long. Negative values are not rejected.
	@XmlAttribute(name = "index", required = true)
	@XmlSchemaType(name = "unsignedInt")
	protected long index;
	@XmlAttribute(name = "name", required = true)
	protected String name;
	// Uses the tct Type enum, whose constant names are the XML values.
	@XmlAttribute(name = "type", required = true)
	protected Type type;
	@XmlAttribute(name = "typeref", required = true)
	protected String typeref;
	// The primitive booleans leaf, failsafe and channelAonly default to false and are always
	// written, even when never set.
	@XmlAttribute(name = "leaf", required = true)
	protected boolean leaf;
	// Storagesclass and Symbolicclass hold the values of the storagesclass and symbolicclass
	// attributes.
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
	// Optional attributes such as extensionOf, shortName and instancePath stay null and are left
	// out of the XML when unset.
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
	 * <p/>
	 * <p/>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the dimension property.
	 * <p/>
	 * <p/>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getDimension().add(newItem);
	 * </pre>
	 * 
	 * <p/>
	 * <p/>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Dimension }
	 * 
	 * 
	 */
	public List<Dimension> getDimension() {
		// Lazily created, so a scalar variable with no dimensions reads as an empty list rather
		// than null.
		if (dimension == null) {
			dimension = new ArrayList<Dimension>();
		}
		return this.dimension;
	}

	/**
	 * Gets the value of the extensionParameters property.
	 * <p/>
	 * <p/>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the extensionParameters property.
	 * <p/>
	 * <p/>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getExtensionParameters().add(newItem);
	 * </pre>
	 * 
	 * <p/>
	 * <p/>
	 * Objects of the following type(s) are allowed in the list {@link String }
	 * 
	 * 
	 */
	public List<String> getExtensionParameters() {
		// Lazily created, so callers always get a live, non-null list.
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
	public void setIndex(long value) {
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
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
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
	 *            allowed object is {@link Type }
	 * 
	 */
	public void setType(Type value) {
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
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTyperef(String value) {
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
	public void setLeaf(boolean value) {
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
	 *            allowed object is {@link Storagesclass }
	 * 
	 */
	public void setStoragesclass(Storagesclass value) {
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
	 *            allowed object is {@link Symbolicclass }
	 * 
	 */
	public void setSymbolicclass(Symbolicclass value) {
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
	 *            allowed object is {@link Locationclass }
	 * 
	 */
	public void setLocationclass(Locationclass value) {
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
	 *            allowed object is {@link Edgeclass }
	 * 
	 */
	public void setEdgeclass(Edgeclass value) {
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
	public void setFailsafe(boolean value) {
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
	 *            allowed object is {@link String }
	 * 
	 */
	public void setExtensionOf(String value) {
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
	public void setChannelAonly(boolean value) {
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
	 *            allowed object is {@link String }
	 * 
	 */
	public void setShortName(String value) {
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
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInstancePath(String value) {
		this.instancePath = value;
	}

}
