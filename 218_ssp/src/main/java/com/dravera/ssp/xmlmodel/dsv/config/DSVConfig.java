package com.dravera.ssp.xmlmodel.dsv.config;

import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {})
@XmlRootElement(name = "DSVConfig")
public class DSVConfig {

    // The element name must stay "TableOfContent" exactly, since JAXB matches it when reading and
    // writing; required = true marks it as mandatory for schema generation, but unmarshalling does
    // not reject a document that lacks it and leaves this field null.
    @XmlElement(name = "TableOfContent", required = true)
    protected DocListTypeDC tableOfContent;
    // fsst is mapped as an XML attribute of DSVConfig, not a child element, so it is written
    // inside the start tag; a missing attribute also unmarshals to null rather than failing.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the tableOfContent property.
     * 
     * @return
     *     possible object is
     *     {@link DocListTypeDC }
     *     
     */
    public DocListTypeDC getTableOfContent() {
        // Returns null until the field is set or filled by unmarshalling.
        return tableOfContent;
    }

    /**
     * Sets the value of the tableOfContent property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocListTypeDC }
     *     
     */
    public void setTableOfContent(DocListTypeDC value) {
        // Accepts null; marshalling then simply omits the element even though it is marked
        // required.
        this.tableOfContent = value;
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
        // The value is returned as the raw string with no parsing or checks applied.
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
        // No validation happens here; any string, including empty, is stored as given.
        this.fsst = value;
    }

}
