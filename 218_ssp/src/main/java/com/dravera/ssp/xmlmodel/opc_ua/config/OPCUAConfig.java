package com.dravera.ssp.xmlmodel.opc_ua.config;

import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/** <p>Java class for  complex type. 
 * <p> The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 * &lt;complexContent&gt;
 * &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 * &lt;sequence&gt;
 * &lt;element name="TableOfDocuments" type="DocListType_DC"/&gt;
 * &lt;/sequence&gt;
 * &lt;attribute name="fsst" use="required" type="String_FS" /&gt;
 * &lt;/restriction&gt;
 * &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tableOfDocuments"
})
@XmlRootElement(name = "OPCUAConfig")
public class OPCUAConfig {

    // Marked required for JAXB schema generation only; unmarshalling does not reject a document
    // that lacks TableOfDocuments, so this field can still be null afterwards.
    @XmlElement(name = "TableOfDocuments", required = true)
    protected DocListTypeDC tableOfDocuments;
    // Mapped to an XML attribute, not an element, so it is absent from propOrder; required is
    // likewise not enforced at unmarshal time, so the value may be null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tableOfDocuments property.
     * 
     * @return
     *     possible object is
     *     {@link DocListTypeDC}
     *     
     */
    public DocListTypeDC getTableOfDocuments() {
        // Returns the live list object held by this instance, so changes made through it show up
        // on marshalling.
        return tableOfDocuments;
    }

    /**
     * Sets the value of the tableOfDocuments property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocListTypeDC}
     *     
     */
    public void setTableOfDocuments(DocListTypeDC value) {
        this.tableOfDocuments = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return
     *     possible object is
     *     {@link String}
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
     *     {@link String}
     *     
     */
    public void setFsst(String value) {
        // No check is made here; a null value leaves the required attribute out of the marshalled
        // output.
        this.fsst = value;
    }

}
