/*
 * Describes one ETHERCAT_COE_OBJECT_DST entry: an index of type INT16UDC, an ordered list of
 * ETHERCAT_COE_SUBOBJECT_DST children and the required fsst attribute. It sits in the list owned
 * by ETHERCATCOEOBJECTLISTDST. JAXB binds the fields directly and writes the index before the
 * children, following propOrder. The index uses INT16UDC rather than the INT16UST of ETHERCATPDO,
 * so the two classes cannot share index values without conversion.
 */
package com.dravera.ssp.xmlmodel.rio.extcom.ethercatfsoe.destformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ETHERCATCOEOBJECTDST complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="ETHERCATCOEOBJECTDST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="u16Index" type="{}INT16U_DC"/>
 *         &lt;element name="ETHERCAT_COE_SUBOBJECT_DST" type="{}ETHERCATCOESUBOBJECTDST" minOccurs="0" maxOccurs="unbounded"/>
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
@XmlType(name = "ETHERCATCOEOBJECTDST", propOrder = {
    "u16Index",
    "ethercatcoesubobjectdst"
})
public class ETHERCATCOEOBJECTDST {

    // The element name defaults to the field name, u16Index. A missing element leaves the field
    // null unless the input is validated against a schema.
    @XmlElement(required = true)
    protected INT16UDC u16Index;
    // Null after unmarshalling an object with no subobject elements. Duplicates and any order are
    // kept as read.
    @XmlElement(name = "ETHERCAT_COE_SUBOBJECT_DST")
    protected List<ETHERCATCOESUBOBJECTDST> ethercatcoesubobjectdst;
    // Attribute on ETHERCAT_COE_OBJECT_DST. It is left out on output when null.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the u16Index property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getU16Index() {
        return u16Index;
    }

    /**
     * Sets the value of the u16Index property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setU16Index(INT16UDC value) {
        this.u16Index = value;
    }

    /**
     * Gets the value of the ethercatcoesubobjectdst property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ethercatcoesubobjectdst property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getETHERCATCOESUBOBJECTDST().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ETHERCATCOESUBOBJECTDST }
     * 
     * 
     */
    public List<ETHERCATCOESUBOBJECTDST> getETHERCATCOESUBOBJECTDST() {
        // Lazily creates the list so callers can always add to it. The same stored instance is
        // returned and marshalled, so edits are never lost to a copy.
        if (ethercatcoesubobjectdst == null) {
            ethercatcoesubobjectdst = new ArrayList<ETHERCATCOESUBOBJECTDST>();
        }
        return this.ethercatcoesubobjectdst;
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
