/*
 * Describes one declared variable instance as an XML element: dimension and extension-parameter
 * child elements, in that order, plus attributes for index, name, type and typeref, and the
 * storage, symbolic, location and edge classifications from the sibling enums. Declaration holds
 * these in its variable list. JAXB reads and writes the fields directly, so the getters and
 * setters only give program code access and do no checking.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * class which describes an instance of a variable or variable template (datatype)
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceObject", propOrder = {
    "dimension",
    "extensionParameters"
})

public class InstanceObject {
    // Both list fields stay null until a getter is called or JAXB fills them from child elements.
    protected List<Dimension> dimension;
    protected List<String> extensionParameters;    
    // Stored as a long to hold the full unsignedInt range; it is primitive, so an absent attribute
    // reads as 0.
    @XmlAttribute(name = "index", required = true)
    @XmlSchemaType(name = "unsignedInt")
    protected long index;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "type", required = true)
    protected Type type;
    @XmlAttribute(name = "typeref", required = true)
    protected String typeref;
    // Required boolean attributes use primitives, so the field keeps false when the attribute is
    // absent from the XML.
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
    // Optional, unlike its neighbours: null when the attribute is absent, and a null value is left
    // out on output.
    @XmlAttribute(name = "extensionOf")
    protected String extensionOf;
    @XmlAttribute(name = "channelAonly", required = true)
    protected boolean channelAonly;
    // Optional like extensionOf, so callers must allow null here and for instancePath.
    @XmlAttribute(name = "shortName")
    protected String shortName;
    @XmlAttribute(name = "instancePath")
    protected String instancePath;

    // Returns the live list, creating it on first call; there is no setter, so add dimensions
    // through this list in the order they should appear.
    public List<Dimension> getDimension() {
        if (dimension == null) {
            dimension = new ArrayList<Dimension>();
        }
        return this.dimension;
    }

    // Same lazy live-list pattern as getDimension; each string becomes one extensionParameters
    // element.
    public List<String> getExtensionParameters() {
        if (extensionParameters == null) {
            extensionParameters = new ArrayList<String>();
        }
        return this.extensionParameters;
    }

    public long getIndex() {
        return index;
    }

    public void setIndex(long value) {
        this.index = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type value) {
        this.type = value;
    }

    public String getTyperef() {
        return typeref;
    }

    public void setTyperef(String value) {
        this.typeref = value;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean value) {
        this.leaf = value;
    }

    public Storagesclass getStoragesclass() {
        return storagesclass;
    }

    public void setStoragesclass(Storagesclass value) {
        this.storagesclass = value;
    }

    public Symbolicclass getSymbolicclass() {
        return symbolicclass;
    }

    public void setSymbolicclass(Symbolicclass value) {
        this.symbolicclass = value;
    }

    public Locationclass getLocationclass() {
        return locationclass;
    }

    public void setLocationclass(Locationclass value) {
        this.locationclass = value;
    }

    public Edgeclass getEdgeclass() {
        return edgeclass;
    }

    public void setEdgeclass(Edgeclass value) {
        this.edgeclass = value;
    }

    public boolean isFailsafe() {
        return failsafe;
    }

    public void setFailsafe(boolean value) {
        this.failsafe = value;
    }

    public String getExtensionOf() {
        return extensionOf;
    }

    public void setExtensionOf(String value) {
        this.extensionOf = value;
    }

    public boolean isChannelAonly() {
        return channelAonly;
    }

    public void setChannelAonly(boolean value) {
        this.channelAonly = value;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String value) {
        this.shortName = value;
    }

    public String getInstancePath() {
        return instancePath;
    }

    public void setInstancePath(String value) {
        this.instancePath = value;
    }

}
