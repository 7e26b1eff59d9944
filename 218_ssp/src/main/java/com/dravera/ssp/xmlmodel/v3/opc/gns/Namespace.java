/*
 * Binds a namespace element that holds an ordered list of StructMember children, written as Member
 * elements, plus a required fsst attribute. JAXB reads and writes the two annotated fields
 * directly, so the getter and setter only give callers access to that same state. Callers build a
 * namespace by creating it, setting fsst and adding members to the list returned by getMember.
 */
package com.dravera.ssp.xmlmodel.v3.opc.gns;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Namespace complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Namespace", propOrder = { "member" })
public class Namespace {

    // Member uses the same StructMember type as NamespaceStruct, so members can move between the
    // two containers.
    @XmlElement(name = "Member", required = true)
    protected List<StructMember> member;
    // Written as an attribute of the Namespace element, not as a child, so it is not listed in
    // propOrder.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the member property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the member property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getMember().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link StructMember
     * }
     * 
     * 
     */
    public List<StructMember> getMember() {
        // The list is created on first access. Callers never see null, but an unaccessed list
        // stays null and marshals as no elements.
        if (member == null) {
            // Once this runs, every later call returns this same instance, so two callers adding
            // members see each other's additions.
            member = new ArrayList<StructMember>();
        }
        // The order of entries in this list is the order in which the Member elements are written.
        return this.member;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
