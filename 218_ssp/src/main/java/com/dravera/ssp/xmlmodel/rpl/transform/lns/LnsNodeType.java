/*
 * Maps the schema type LnsNodeType, a recursive tree node. Its elements are child nodes, a
 * required instanceId, an optional arrayType and a list of dimensions, and it carries eleven
 * optional attributes. A caller starts at LnsConfiguration.getRootNode and descends through
 * getChildNodes. Both lists are created lazily and returned live, and every attribute is boxed or
 * a String, so an absent attribute reads as null.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.lns;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder sets the element sequence used for writing: children first, then instanceId, arrayType
 * and dimensions. Reordering it changes the XML produced.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LnsNodeType", propOrder = {
    "childNodes",
    "instanceId",
    "arrayType",
    "dimensions"
})
public class LnsNodeType {

    // Holds nodes of the same type, which is what makes the tree recursive. Each child is written
    // as a childNodes element.
    protected List<LnsNodeType> childNodes;
    // Required by the schema, but the setter accepts null and nothing here checks it.
    @XmlElement(required = true)
    protected InstanceIdType instanceId;
    // A single optional element; it is null when absent.
    protected ArrayType arrayType;
    // A separate list from ArrayType.dimension, written as elements named dimensions.
    protected List<DimensionType> dimensions;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "valid")
    protected Boolean valid;
    @XmlAttribute(name = "location")
    protected String location;
    @XmlAttribute(name = "storageClass")
    protected String storageClass;
    @XmlAttribute(name = "symbolClass")
    protected String symbolClass;
    // Boxed Integer, null when absent, unlike the primitive int number in InstanceTable.Task.
    @XmlAttribute(name = "taskNumber")
    protected Integer taskNumber;
    @XmlAttribute(name = "nodeType")
    protected String nodeType;
    @XmlAttribute(name = "typeName")
    protected String typeName;
    @XmlAttribute(name = "typeData")
    protected String typeData;
    @XmlAttribute(name = "instanceObjectName")
    protected String instanceObjectName;
    @XmlAttribute(name = "instanceTemplateName")
    protected String instanceTemplateName;


    // Never returns null; callers build the tree by adding to this live list.
    public List<LnsNodeType> getChildNodes() {
        if (childNodes == null) {
            childNodes = new ArrayList<LnsNodeType>();
        }
        return this.childNodes;
    }

    public InstanceIdType getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(InstanceIdType value) {
        this.instanceId = value;
    }

    public ArrayType getArrayType() {
        return arrayType;
    }

    public void setArrayType(ArrayType value) {
        this.arrayType = value;
    }

    // Same lazy pattern, for dimensions.
    public List<DimensionType> getDimensions() {
        if (dimensions == null) {
            dimensions = new ArrayList<DimensionType>();
        }
        return this.dimensions;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    // May return null, so check before unboxing.
    public Boolean isValid() {
        return valid;
    }

    public void setValid(Boolean value) {
        this.valid = value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        this.location = value;
    }

    public String getStorageClass() {
        return storageClass;
    }

    public void setStorageClass(String value) {
        this.storageClass = value;
    }

    public String getSymbolClass() {
        return symbolClass;
    }

    public void setSymbolClass(String value) {
        this.symbolClass = value;
    }

    // May return null when the attribute was absent.
    public Integer getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(Integer value) {
        this.taskNumber = value;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String value) {
        this.nodeType = value;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String value) {
        this.typeName = value;
    }

    public String getTypeData() {
        return typeData;
    }

    public void setTypeData(String value) {
        this.typeData = value;
    }

    public String getInstanceObjectName() {
        return instanceObjectName;
    }

    public void setInstanceObjectName(String value) {
        this.instanceObjectName = value;
    }

    public String getInstanceTemplateName() {
        return instanceTemplateName;
    }

    public void setInstanceTemplateName(String value) {
        this.instanceTemplateName = value;
    }

}
