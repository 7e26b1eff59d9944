package com.dravera.ssp.xmlmodel.v1.opc_ua.base;

import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Variables", propOrder = {
    "fqn"
})
public class Variables {

    // Zero or more Fqn elements are accepted, kept in document order, and duplicates are kept as
    // they are.
    @XmlElement(name = "Fqn")
    protected List<StringDC> fqn;
    // Required attribute on the wrapper; it is independent of each contained Fqn entry.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the fqn property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fqn property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFqn().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StringDC }
     *
     *
     */
    public List<StringDC> getFqn() {
        // Lazy creation means an empty or absent list marshals as no Fqn elements and reads back
        // as an empty list rather than null.
        if (fqn == null) {
            fqn = new ArrayList<StringDC>();
        }
        return this.fqn;
    }

    /**
     * Ruft den Wert der fsst-Eigenschaft ab.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Legt den Wert der fsst-Eigenschaft fest.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
