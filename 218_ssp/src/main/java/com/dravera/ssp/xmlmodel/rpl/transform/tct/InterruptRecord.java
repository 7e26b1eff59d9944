/*
 * Describes an interrupt source for a task as four required attributes and no child elements: the
 * edge that triggers it, the name of the interrupt variable, and its memory location and storage
 * class from the shared enums. TaskConfiguration holds at most one of these.
 */
package com.dravera.ssp.xmlmodel.rpl.transform.tct;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InterruptRecord")
public class InterruptRecord {

	/**
	 * Attribute names here start with a capital letter, unlike InstanceObject's, so the XML must
	 * match that exact case.
	 */
	@XmlAttribute(name = "EdgeType", required = true)
    protected Edgeclass edgeType;
    @XmlAttribute(name = "InterruptVariableName", required = true)
    protected String interruptVariableName;
    @XmlAttribute(name = "MemLocation", required = true)
    protected Locationclass memLocation;
    @XmlAttribute(name = "StorageClass", required = true)
    protected Storagesclass storageClass;
    

    public Edgeclass getEdgeType() {
        return edgeType;
    }

    public void setEdgeType(Edgeclass value) {
        this.edgeType = value;
    }

    public String getInterruptVariableName() {
        return interruptVariableName;
    }

    public void setInterruptVariableName(String value) {
        this.interruptVariableName = value;
    }

    public Locationclass getMemLocation() {
        return memLocation;
    }

    public void setMemLocation(Locationclass value) {
        this.memLocation = value;
    }

    public Storagesclass getStorageClass() {
        return storageClass;
    }

    public void setStorageClass(Storagesclass value) {
        this.storageClass = value;
    }

}
