package com.dravera.ssp.xmlmodel.drt.config;

import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Access is by field, so JAXB binds the annotated fields directly and the getters and setters
 * below are never needed for marshalling. The empty propOrder lets the child elements appear in
 * any order, as with an xs:all group.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {

})
@XmlRootElement(name = "DRTConfig")
public class DRTConfig {
	// Marked required in the schema, but JAXB does not enforce this on unmarshal unless a schema
	// is set; a document without TableOfContent leaves this field null.
	@XmlElement(name = "TableOfContent", required = true)
    protected DocListTypeDC tableOfContent;
	// Required attribute; without schema validation a missing fsst simply leaves the field null.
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
        return this.tableOfContent;
    }

    /**
     * Sets the value of the tableOfContent property.
     * 
     * @param tableOfContent
     *     allowed object is
     *     {@link DocListTypeDC }
     *     
     */
    public void setTableOfContent(DocListTypeDC tableOfContent) {
        this.tableOfContent = tableOfContent;
    }

	// Returns the raw attribute text, or null if it was absent from the input.
	public String getFsst() {
		return fsst;
	}

	public void setFsst(String fsst) {
		this.fsst = fsst;
	}
}
