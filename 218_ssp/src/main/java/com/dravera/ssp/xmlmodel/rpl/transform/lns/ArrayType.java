/*
 * Maps the schema type ArrayType: an ordered sequence of dimension elements followed by index
 * elements, plus five optional attributes. Each attribute is boxed, so an absent attribute reads
 * as null. Both lists are created lazily by their getters and returned live.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.lns;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayType", propOrder = {
    "dimension",
    "index"
})
public class ArrayType {

    // Each entry carries optional lower and upper bounds. By propOrder, all dimension elements are
    // written before any index element.
    protected List<DimensionType> dimension;
    // Gives JAXB the element type for the generic list, so each index element holds one Long.
    @XmlElement(type = Long.class)
    protected List<Long> index;
    @XmlAttribute(name = "nodeName")
    protected String nodeName;
    @XmlAttribute(name = "firstIdentifier")
    protected String firstIdentifier;
    // This and the other Boolean attributes are null when absent, so callers must check for null
    // before unboxing.
    @XmlAttribute(name = "firstNode")
    protected Boolean firstNode;
    @XmlAttribute(name = "lastNode")
    protected Boolean lastNode;
    @XmlAttribute(name = "nameNode")
    protected Boolean nameNode;

    // Never returns null; changes to the returned list change what is marshalled.
    public List<DimensionType> getDimension() {
        if (dimension == null) {
            dimension = new ArrayList<DimensionType>();
        }
        return this.dimension;
    }

    // Same lazy pattern as getDimension, for the index values.
    public List<Long> getIndex() {
        if (index == null) {
            index = new ArrayList<Long>();
        }
        return this.index;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String value) {
        this.nodeName = value;
    }

    public String getFirstIdentifier() {
        return firstIdentifier;
    }

    public void setFirstIdentifier(String value) {
        this.firstIdentifier = value;
    }

    public Boolean isFirstNode() {
        return firstNode;
    }

    public void setFirstNode(Boolean value) {
        this.firstNode = value;
    }

    public Boolean isLastNode() {
        return lastNode;
    }

    public void setLastNode(Boolean value) {
        this.lastNode = value;
    }

    public Boolean isNameNode() {
        return nameNode;
    }

    public void setNameNode(Boolean value) {
        this.nameNode = value;
    }

}
