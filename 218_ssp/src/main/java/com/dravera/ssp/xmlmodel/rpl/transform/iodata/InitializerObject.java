/*
 * Holds one node of a tree of initial values that JAXB reads and writes through the fields. The
 * node has a required name, an optional value and a leaf flag, and nests child nodes as repeated
 * initializer elements.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.iodata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Initial value of one element of a declaration. A leaf carries its value; a structured element
 * carries the initializers of its members.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InitializerObject", propOrder = {
    "initializer"
})
public class InitializerObject {

    @XmlElement(name = "initializer")
    protected List<InitializerObject> initializer;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // This attribute is optional, so the field stays null whenever the document leaves it out.
    @XmlAttribute(name = "value")
    protected String value;
    // A primitive field, so it holds false until it is set or read.
    @XmlAttribute(name = "leaf", required = true)
    protected boolean leaf;

    // Creates the list on the first call and hands back the live field. It is never null, and the
    // children of this node are added to the returned list directly.
    public List<InitializerObject> getInitializer() {
        if (initializer == null) {
            initializer = new ArrayList<InitializerObject>();
        }
        return this.initializer;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean value) {
        this.leaf = value;
    }

}
