package com.dravera.ssp.xmlmodel.v2.core.basictypes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocListType_DC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DocListType_DC", propOrder = {
    "tDocumentID"
})
public class DocListTypeDC {

    // JAXB fills this list in place during unmarshalling. Use the getter instead of assuming the
    // field is non-null.
    @XmlElement(name = "tDocument_ID", required = true)
    protected List<SSPDocRefDC> tDocumentID;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tDocumentID property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tDocumentID property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTDocumentID().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SSPDocRefDC }
     * 
     * 
     */
    public List<SSPDocRefDC> getTDocumentID() {
        // Lazy creation means the getter never returns null. An empty list marshals as no
        // tDocument_ID elements, even though the element is required.
        if (tDocumentID == null) {
            tDocumentID = new ArrayList<SSPDocRefDC>();
        }
        return this.tDocumentID;
    }

    /**
     * Gets the value of the fsst property.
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
     * Sets the value of the fsst property.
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
