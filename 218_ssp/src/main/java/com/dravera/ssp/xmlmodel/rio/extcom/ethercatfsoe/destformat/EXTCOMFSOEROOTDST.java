/*
 * Holds the FSOE side of the content: a single required FSOECONNECTIONLISTDST child and the fsst
 * attribute. It is reached from RIOEXTCOMETHERCATFSOEDESTFORMATCONTENT, and its child carries the
 * FSOECONNECTIONDST entries, so traversal goes root, then connection list, then connections.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe.destformat;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EXTCOMFSOEROOTDST complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="EXTCOMFSOEROOTDST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="FSOE_CONNECTION_LIST_DST" type="{}FSOECONNECTIONLISTDST"/>
 *       &lt;/sequence>
 *       &lt;attribute name="fsst" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EXTCOMFSOEROOTDST", propOrder = {
    "fsoeconnectionlistdst"
})
public class EXTCOMFSOEROOTDST {

    // The explicit element name carries the mapping to FSOE_CONNECTION_LIST_DST, while propOrder
    // refers to the field name, so a field rename has to change both.
    @XmlElement(name = "FSOE_CONNECTION_LIST_DST", required = true)
    protected FSOECONNECTIONLISTDST fsoeconnectionlistdst;
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the fSOECONNECTIONLISTDST property.
     * 
     * @return
     *     possible object is
     *     {@link FSOECONNECTIONLISTDST }
     *     
     */
    public FSOECONNECTIONLISTDST getFSOECONNECTIONLISTDST() {
        // Returns null on a newly constructed object, so a tree built from scratch sets a
        // FSOECONNECTIONLISTDST here before reaching its list.
        return fsoeconnectionlistdst;
    }

    /**
     * Sets the value of the fSOECONNECTIONLISTDST property.
     * 
     * @param value
     *     allowed object is
     *     {@link FSOECONNECTIONLISTDST }
     *     
     */
    public void setFSOECONNECTIONLISTDST(FSOECONNECTIONLISTDST value) {
        // Stores the reference as given, so later edits to that list object show up in this root's
        // output.
        this.fsoeconnectionlistdst = value;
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
