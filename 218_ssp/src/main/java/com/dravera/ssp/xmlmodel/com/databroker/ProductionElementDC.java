package com.dravera.ssp.xmlmodel.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Type definition for ProductionElement
 *         
 * 
 * <p>Java class for ProductionElement_DC complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ProductionElement_DC"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="FsstProductionElement" type="{}INT32U_DC"/&gt;
 *         &lt;element name="FsstProduction" type="{}INT32U_DC"/&gt;
 *         &lt;element name="u32OffsetProductionInDataExchange" type="{}INT32U_DC"/&gt;
 *         &lt;element name="IndexProductionInDataExchange" type="{}INT32U_DC"/&gt;
 *         &lt;element name="ByteLen" type="{}INT32U_DC"/&gt;
 *         &lt;element name="BitMask" type="{}INT32U_DC"/&gt;
 *         &lt;element name="Offset" type="{}INT32U_DC"/&gt;
 *         &lt;element ref="{}ValidityInfo"/&gt;
 *         &lt;element name="NumberOfElements" type="{}INT32U_DC"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductionElement_DC", propOrder = {
    "fsstProductionElement",
    "fsstProduction",
    "u32OffsetProductionInDataExchange",
    "indexProductionInDataExchange",
    "byteLen",
    "bitMask",
    "offset",
    "validityInfo",
    "numberOfElements"
})
public class ProductionElementDC {

    // Every field is required, so each one must be set before marshalling to give output that is
    // valid against the schema. JAXB itself does not reject a null field; it simply leaves the
    // element out.
    @XmlElement(name = "FsstProductionElement", required = true)
    protected INT32UDC fsstProductionElement;
    @XmlElement(name = "FsstProduction", required = true)
    protected INT32UDC fsstProduction;
    // This field has no explicit name, so its XML element name comes from the field name
    // u32OffsetProductionInDataExchange. Renaming the field therefore changes the element name as
    // well.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetProductionInDataExchange;
    @XmlElement(name = "IndexProductionInDataExchange", required = true)
    protected INT32UDC indexProductionInDataExchange;
    @XmlElement(name = "ByteLen", required = true)
    protected INT32UDC byteLen;
    @XmlElement(name = "BitMask", required = true)
    protected INT32UDC bitMask;
    @XmlElement(name = "Offset", required = true)
    protected INT32UDC offset;
    // validityInfo is declared through a global element ref rather than a local element, but it
    // binds to a plain field in the same way.
    @XmlElement(name = "ValidityInfo", required = true)
    protected ValidityInfoDC validityInfo;
    // NumberOfElements comes last in propOrder, after ValidityInfo. Marshalling writes the
    // elements in propOrder, and the schema sequence requires exactly that order.
    @XmlElement(name = "NumberOfElements", required = true)
    protected INT32UDC numberOfElements;

    /**
     * Gets the value of the fsstProductionElement property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getFsstProductionElement() {
        return fsstProductionElement;
    }

    /**
     * Sets the value of the fsstProductionElement property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setFsstProductionElement(INT32UDC value) {
        this.fsstProductionElement = value;
    }

    /**
     * Gets the value of the fsstProduction property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getFsstProduction() {
        return fsstProduction;
    }

    /**
     * Sets the value of the fsstProduction property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setFsstProduction(INT32UDC value) {
        this.fsstProduction = value;
    }

    /**
     * Gets the value of the u32OffsetProductionInDataExchange property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32OffsetProductionInDataExchange() {
        return u32OffsetProductionInDataExchange;
    }

    /**
     * Sets the value of the u32OffsetProductionInDataExchange property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32OffsetProductionInDataExchange(INT32UDC value) {
        this.u32OffsetProductionInDataExchange = value;
    }

    /**
     * Gets the value of the indexProductionInDataExchange property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getIndexProductionInDataExchange() {
        return indexProductionInDataExchange;
    }

    /**
     * Sets the value of the indexProductionInDataExchange property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setIndexProductionInDataExchange(INT32UDC value) {
        this.indexProductionInDataExchange = value;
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
     * Gets the value of the validityInfo property.
     * 
     * @return
     *     possible object is
     *     {@link ValidityInfoDC }
     *     
     */
    public ValidityInfoDC getValidityInfo() {
        return validityInfo;
    }

    /**
     * Sets the value of the validityInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValidityInfoDC }
     *     
     */
    public void setValidityInfo(ValidityInfoDC value) {
        this.validityInfo = value;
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

}
