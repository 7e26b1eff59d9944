package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConsumptionElement_DC complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConsumptionElement_DC", propOrder = {
    "u32Fsst",
    "byteLen",
    "bitMask",
    "offset",
    "numberOfElements",
    "invalidityReaction",
    "productionElement"
})
public class ConsumptionElementDC {

    // No name is given here, so the element takes the field name u32Fsst, unlike the capitalised
    // siblings. Renaming the field changes the XML element name and breaks reading of existing
    // files.
    @XmlElement(required = true)
    protected INT32UDC u32Fsst;
    // The element names and the propOrder list must match the field names exactly. JAXB writes the
    // elements in propOrder order, and a mismatch fails when the context is built.
    @XmlElement(name = "ByteLen", required = true)
    protected INT32UDC byteLen;
    @XmlElement(name = "BitMask", required = true)
    protected INT32UDC bitMask;
    @XmlElement(name = "Offset", required = true)
    protected INT32UDC offset;
    @XmlElement(name = "NumberOfElements", required = true)
    protected INT32UDC numberOfElements;
    // Holds a nested complex element rather than an INT32UDC, so it is written as its own
    // InvalidityReaction_DC block.
    @XmlElement(name = "InvalidityReaction", required = true)
    protected InvalidityReactionDC invalidityReaction;
    // required = true only marks the schema. The unmarshaller does not reject a document that has
    // no ProductionElement; the list then just stays empty.
    @XmlElement(name = "ProductionElement", required = true)
    protected List<ProductionElementDC> productionElement;

    /**
     * Gets the value of the u32Fsst property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32Fsst() {
        // Returns null when the element was absent from the input. required = true does not stop
        // that.
        return u32Fsst;
    }

    /**
     * Sets the value of the u32Fsst property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32Fsst(INT32UDC value) {
        this.u32Fsst = value;
    }

    /**
     * Gets the value of the byteLen property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getByteLen() {
        return byteLen;
    }

    /**
     * Sets the value of the byteLen property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setByteLen(INT32UDC value) {
        this.byteLen = value;
    }

    /**
     * Gets the value of the bitMask property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getBitMask() {
        return bitMask;
    }

    /**
     * Sets the value of the bitMask property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setBitMask(INT32UDC value) {
        this.bitMask = value;
    }

    /**
     * Gets the value of the offset property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getOffset() {
        return offset;
    }

    /**
     * Sets the value of the offset property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setOffset(INT32UDC value) {
        this.offset = value;
    }

    /**
     * Gets the value of the numberOfElements property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getNumberOfElements() {
        return numberOfElements;
    }

    /**
     * Sets the value of the numberOfElements property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setNumberOfElements(INT32UDC value) {
        this.numberOfElements = value;
    }

    /**
     * Gets the value of the invalidityReaction property.
     * 
     * @return
     *     possible object is
     *     {@link InvalidityReactionDC }
     *     
     */
    public InvalidityReactionDC getInvalidityReaction() {
        return invalidityReaction;
    }

    /**
     * Sets the value of the invalidityReaction property.
     * 
     * @param value
     *     allowed object is
     *     {@link InvalidityReactionDC }
     *     
     */
    public void setInvalidityReaction(InvalidityReactionDC value) {
        this.invalidityReaction = value;
    }

    /**
     * Gets the value of the productionElement property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the productionElement property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getProductionElement().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link ProductionElementDC }
     * 
     * 
     */
    public List<ProductionElementDC> getProductionElement() {
        // The list is created lazily, so callers never see null. Field access lets JAXB fill the
        // field directly while reading.
        if (productionElement == null) {
            // After this the getter always returns the same instance. An empty list is written as
            // no ProductionElement elements at all.
            productionElement = new ArrayList<ProductionElementDC>();
        }
        return this.productionElement;
    }

}
