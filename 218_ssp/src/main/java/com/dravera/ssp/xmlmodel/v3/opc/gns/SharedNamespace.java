/*
 * Binds a container of StructMember entries, each written as a Member element, with a required
 * fsst attribute. getMember creates the list on first use and hands it out live.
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
 * Holds shared members that StructMember entries reference by name through SharedElementRef.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SharedNamespace", propOrder = {
    "member"
})
public class SharedNamespace {

    // Unlike in Namespace and NamespaceStruct, Member carries no required flag here.
    @XmlElement(name = "Member")
    protected List<StructMember> member;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    // Lazily creates the list and returns it live. There is no setter, so callers add members to
    // the returned list; it is never null.
    public List<StructMember> getMember() {
        if (member == null) {
            member = new ArrayList<>();
        }
        return this.member;
    }

    public String getFsst() {
        return fsst;
    }

    public void setFsst(String value) {
        this.fsst = value;
    }

}
