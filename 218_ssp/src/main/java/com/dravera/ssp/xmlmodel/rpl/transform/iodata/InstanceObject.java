package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Basic type describing an instance object
 * 
 * <p>Java class for InstanceObject complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="InstanceObject">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dimension" type="Dimension" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="extensionParameters" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="index" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="type" use="required" type="Type" />
 *       &lt;attribute name="typeref" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="leaf" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="storagesclass" use="required" type="Storagesclass" />
 *       &lt;attribute name="symbolicclass" use="required" type="Symbolicclass" />
 *       &lt;attribute name="locationclass" use="required" type="Locationclass" />
 *       &lt;attribute name="edgeclass" use="required" type="Edgeclass" />
 *       &lt;attribute name="failsafe" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="extensionOf" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="channelAonly" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="shortName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="instancePath" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceObject", propOrder = {
    "dimension",
    "extensionParameters"
})
public class InstanceObject {

    // Mapped as child elements in propOrder order, dimension before extensionParameters; all other
    // fields are attributes.
    protected List<Dimension> dimension;
    // Null until first read or unmarshalled; an absent element and an empty list look alike
    // through the getter.
    protected List<String> extensionParameters;
    // The schema type is unsignedInt, held as long so the full unsigned range fits; negative
    // values are not rejected here.
    @XmlAttribute(name = "index", required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long index;
    // The schema requires this attribute, but nothing in this class checks that; a null is simply
    // left out when written.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "type", required = true)
    protected Type type;
    // A plain string; nothing in this class checks that it matches the type field.
    @XmlAttribute(name = "typeref", required = true)
    protected String typeref;
    // The primitive booleans default to false, so a required flag never set in code is written as
    // false rather than left out.
    @XmlAttribute(name = "leaf", required = true)
    protected boolean leaf;
    // The enum attributes stay null until set or read; the schema requires them, but this class
    // does not check that.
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
    // Optional, like shortName and instancePath; null when the attribute is absent.
    @XmlAttribute(name = "extensionOf")
    protected String extensionOf;
    // A primitive, so it is written as false by default, unlike the optional string attributes.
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
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dimension property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDimension().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Dimension }
     * 
     * 
     */
    public List<Dimension> getDimension() {
        // Lazy creation keeps the getter from ever returning null; the list returned is live.
        if (dimension == null) {
            dimension = new ArrayList<Dimension>();
        }
        return this.dimension;
    }

    /**
     * Gets the value of the extensionParameters property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the extensionParameters property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getExtensionParameters().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getExtensionParameters() {
        // Same lazy live-list pattern; entries are written as repeated extensionParameters
        // elements.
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
        // Returns 0 when the attribute was never set.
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
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link Type }
     *     
     */
    public Type getType() {
        // May be null when the object was built in code and never set.
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link Type }
     *     
     */
    public void setType(Type value) {
        this.type = value;
    }

    /**
     * Gets the value of the typeref property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTyperef() {
        return typeref;
    }

    /**
     * Sets the value of the typeref property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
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
        // Returns false when the value was never set or read.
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
     * @return
     *     possible object is
     *     {@link Storagesclass }
     *     
     */
    public Storagesclass getStoragesclass() {
        return storagesclass;
    }

    /**
     * Sets the value of the storagesclass property.
     * 
     * @param value
     *     allowed object is
     *     {@link Storagesclass }
     *     
     */
    public void setStoragesclass(Storagesclass value) {
        this.storagesclass = value;
    }

    /**
     * Gets the value of the symbolicclass property.
     * 
     * @return
     *     possible object is
     *     {@link Symbolicclass }
     *     
     */
    public Symbolicclass getSymbolicclass() {
        return symbolicclass;
    }

    /**
     * Sets the value of the symbolicclass property.
     * 
     * @param value
     *     allowed object is
     *     {@link Symbolicclass }
     *     
     */
    public void setSymbolicclass(Symbolicclass value) {
        this.symbolicclass = value;
    }

    /**
     * Gets the value of the locationclass property.
     * 
     * @return
     *     possible object is
     *     {@link Locationclass }
     *     
     */
    public Locationclass getLocationclass() {
        return locationclass;
    }

    /**
     * Sets the value of the locationclass property.
     * 
     * @param value
     *     allowed object is
     *     {@link Locationclass }
     *     
     */
    public void setLocationclass(Locationclass value) {
        this.locationclass = value;
    }

    /**
     * Gets the value of the edgeclass property.
     * 
     * @return
     *     possible object is
     *     {@link Edgeclass }
     *     
     */
    public Edgeclass getEdgeclass() {
        return edgeclass;
    }

    /**
     * Sets the value of the edgeclass property.
     * 
     * @param value
     *     allowed object is
     *     {@link Edgeclass }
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
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtensionOf() {
        // Returns null when the attribute is absent.
        return extensionOf;
    }

    /**
     * Sets the value of the extensionOf property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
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
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShortName() {
        // Returns null when the attribute is absent.
        return shortName;
    }

    /**
     * Sets the value of the shortName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShortName(String value) {
        this.shortName = value;
    }

    /**
     * Gets the value of the instancePath property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstancePath() {
        // Returns null when the attribute is absent.
        return instancePath;
    }

    /**
     * Sets the value of the instancePath property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstancePath(String value) {
        this.instancePath = value;
    }

}
