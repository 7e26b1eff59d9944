package com.dravera.ssp.xmlmodel.rpl.transform.data;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Container for one Instance (Model, POU) with every piece of information a {@link com.dravera.ssp.xmlmodel.core.omac.so.PMSignal} and 
 * {@link com.dravera.ssp.xmlmodel.core.omac.so.PLCVariable} needs. Contained in {@link Declaration 'the Declaration'} of one 
 * {@link InstanceTemplate Template}.<br><br>
 * 
 * All instances of this template are generated based on this declaration. For all instances their instance's index is  
 * unique over all templates of one PLCTask or PLCResource.
 * 
 * @see InstanceTemplate
 * @see Declaration
 * @see Data
 * @see Dimension
 * @see com.dravera.ssp.xmlmodel.rpl.transform.container.Container
 *
 * <p>Javaklasse für InstanceObject complex type.
 * 
 * <p>Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
 * 
 * <pre>{@code
 * <complexType name="InstanceObject">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="dimension" type="{}Dimension" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="extensionParameters" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *       <attribute name="index" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
 *       <attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="type" use="required" type="{}Type" />
 *       <attribute name="typeref" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="leaf" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       <attribute name="storagesclass" use="required" type="{}Storagesclass" />
 *       <attribute name="symbolicclass" use="required" type="{}Symbolicclass" />
 *       <attribute name="locationclass" use="required" type="{}Locationclass" />
 *       <attribute name="edgeclass" use="required" type="{}Edgeclass" />
 *       <attribute name="failsafe" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       <attribute name="extensionOf" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="channelAonly" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       <attribute name="shortName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="instancePath" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceObject", propOrder = {
    "dimension",
    "extensionParameters"
})
public class InstanceObject {

    // Stays null until first access; an instance with no dimension elements then yields an empty
    // list.
    protected List<Dimension> dimension;
    // Marshalled after dimension, following the propOrder, regardless of the order the values were
    // set.
    protected List<String> extensionParameters;
    // Held as long because the schema type is unsignedInt; the default 0 is written if setIndex is
    // never called.
    @XmlAttribute(name = "index", required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long index;
    // Required by the schema, but JAXB does not enforce required during marshalling, so a null
    // name is simply left out.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "type", required = true)
    protected Type type;
    @XmlAttribute(name = "typeref", required = true)
    protected String typeref;
    // Primitive boolean, so a missing attribute reads as false instead of failing.
    @XmlAttribute(name = "leaf", required = true)
    protected boolean leaf;
    // Null when unset, in which case the required attribute is missing from the output.
    @XmlAttribute(name = "storagesclass", required = true)
    protected Storagesclass storagesclass;
    @XmlAttribute(name = "symbolicclass", required = true)
    protected Symbolicclass symbolicclass;
    @XmlAttribute(name = "locationclass", required = true)
    protected Locationclass locationclass;
    @XmlAttribute(name = "edgeclass", required = true)
    protected Edgeclass edgeclass;
    // Primitive boolean like leaf, so it defaults to false when absent from the XML.
    @XmlAttribute(name = "failsafe", required = true)
    protected boolean failsafe;
    // Optional attribute; null here means no extensionOf attribute is written.
    @XmlAttribute(name = "extensionOf")
    protected String extensionOf;
    // Required primitive boolean that defaults to false when absent.
    @XmlAttribute(name = "channelAonly", required = true)
    protected boolean channelAonly;
    // Optional; null leaves the attribute out of the XML.
    @XmlAttribute(name = "shortName")
    protected String shortName;
    // Optional; null leaves the attribute out of the XML.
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
        // Lazy creation keeps the getter from ever returning null, and the returned list is the
        // live one.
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
        // Lazy creation as for dimension; entries keep the order in which they were added.
        if (extensionParameters == null) {
            extensionParameters = new ArrayList<String>();
        }
        return this.extensionParameters;
    }

    /**
     * Ruft den Wert der index-Eigenschaft ab.
     * 
     */
    public long getIndex() {
        return index;
    }

    /**
     * Legt den Wert der index-Eigenschaft fest.
     * 
     */
    public void setIndex(long value) {
        // Any long is accepted; values outside the unsignedInt range 0 to 4294967295 are not
        // checked here.
        this.index = value;
    }

    /**
     * Ruft den Wert der name-Eigenschaft ab.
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
     * Legt den Wert der name-Eigenschaft fest.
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
     * Ruft den Wert der type-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link Type }
     *     
     */
    public Type getType() {
        return type;
    }

    /**
     * Legt den Wert der type-Eigenschaft fest.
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
     * Ruft den Wert der typeref-Eigenschaft ab.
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
     * Legt den Wert der typeref-Eigenschaft fest.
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
     * Ruft den Wert der leaf-Eigenschaft ab.
     * 
     */
    public boolean isLeaf() {
        // Returns false both when the attribute was false and when it was absent.
        return leaf;
    }

    /**
     * Legt den Wert der leaf-Eigenschaft fest.
     * 
     */
    public void setLeaf(boolean value) {
        this.leaf = value;
    }

    /**
     * Ruft den Wert der storagesclass-Eigenschaft ab.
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
     * Legt den Wert der storagesclass-Eigenschaft fest.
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
     * Ruft den Wert der symbolicclass-Eigenschaft ab.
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
     * Legt den Wert der symbolicclass-Eigenschaft fest.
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
     * Ruft den Wert der locationclass-Eigenschaft ab.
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
     * Legt den Wert der locationclass-Eigenschaft fest.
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
     * Ruft den Wert der edgeclass-Eigenschaft ab.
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
     * Legt den Wert der edgeclass-Eigenschaft fest.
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
     * Ruft den Wert der failsafe-Eigenschaft ab.
     * 
     */
    public boolean isFailsafe() {
        // Like isLeaf, false also covers an attribute that was missing from the document.
        return failsafe;
    }

    /**
     * Legt den Wert der failsafe-Eigenschaft fest.
     * 
     */
    public void setFailsafe(boolean value) {
        this.failsafe = value;
    }

    /**
     * Ruft den Wert der extensionOf-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExtensionOf() {
        return extensionOf;
    }

    /**
     * Legt den Wert der extensionOf-Eigenschaft fest.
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
     * Ruft den Wert der channelAonly-Eigenschaft ab.
     * 
     */
    public boolean isChannelAonly() {
        // False also covers an attribute that was missing from the document.
        return channelAonly;
    }

    /**
     * Legt den Wert der channelAonly-Eigenschaft fest.
     * 
     */
    public void setChannelAonly(boolean value) {
        this.channelAonly = value;
    }

    /**
     * Ruft den Wert der shortName-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShortName() {
        return shortName;
    }

    /**
     * Legt den Wert der shortName-Eigenschaft fest.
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
     * Ruft den Wert der instancePath-Eigenschaft ab.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstancePath() {
        return instancePath;
    }

    /**
     * Legt den Wert der instancePath-Eigenschaft fest.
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
