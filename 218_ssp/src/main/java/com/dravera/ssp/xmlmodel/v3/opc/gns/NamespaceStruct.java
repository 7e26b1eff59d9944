/*
 * Binds a struct description as an ordered list of StructMember children, each written as a Member
 * element, plus a required fsst attribute. StructMember can itself hold a NamespaceStruct, so
 * structs nest to any depth through their members. The list is built only on the first getMember
 * call and is then handed out live, so every change goes through that returned list.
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
 * Java class for NamespaceStruct complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NamespaceStruct", propOrder = { "member" })
public class NamespaceStruct {

    // Required, yet nothing stops an empty list, which would write a struct with no Member
    // elements.
    @XmlElement(name = "Member", required = true)
    protected List<StructMember> member;
    // Kept as an attribute, so it sits on the NamespaceStruct element, outside the Member
    // sequence.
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
        // The list is created lazily, as in Namespace. The returned list is live, and adding to it
        // changes what gets marshalled.
        if (member == null) {
            // The entries of this list are written as Member elements in list order. Rearranging
            // the list rearranges the output.
            member = new ArrayList<StructMember>();
        }
        return this.member;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        // Returns the raw attribute value, which stays null until it is set or unmarshalled.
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
