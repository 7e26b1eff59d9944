package com.dravera.ssp.xmlmodel.core.basictypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Description of an channels
 * 
 * <p>
 * Java class for SSPElement_DC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SSPElement_DC", propOrder = { "index", "type", "name", "offset", "bitOffset", "size", "numberOfElements" })
@XmlSeeAlso({ SSPConsumptionDC.ListOfElements.Element.class, SSPProductionDC.ListOfElements.Element.class })
public class SSPElementDC {

    // Output element order follows propOrder; subclasses append their own elements after these
    // seven.
    @XmlElement(name = "Index", required = true)
    protected INT32UDC index;
    @XmlElement(name = "Type", required = true)
    protected SSPTypesIEC61131DC type;
    @XmlElement(name = "Name", required = true)
    protected StringDC name;
    // Offset, BitOffset, Size and NumberOfElements are optional; null means the element was absent
    // and is left out when marshalling.
    @XmlElement(name = "Offset")
    protected INT32UDC offset;
    @XmlElement(name = "BitOffset")
    protected INT32UDC bitOffset;
    @XmlElement(name = "Size")
    protected INT32UDC size;
    @XmlElement(name = "NumberOfElements")
    protected INT32UDC numberOfElements;
    // Required attribute shared by every subtype, including the consumption and production Element
    // classes listed in XmlSeeAlso.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the index property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getIndex() {
        return index;
    }

    /**
     * Sets the value of the index property.
     * 
     * @param value allowed object is {@link INT32UDC }
     * 
     */
    public void setIndex(INT32UDC value) {
        this.index = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link SSPTypesIEC61131DC }
     * 
     */
    public SSPTypesIEC61131DC getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value allowed object is {@link SSPTypesIEC61131DC }
     * 
     */
    public void setType(SSPTypesIEC61131DC value) {
        this.type = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link StringDC }
     * 
     */
    public StringDC getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value allowed object is {@link StringDC }
     * 
     */
    public void setName(StringDC value) {
        this.name = value;
    }

    /**
     * Gets the value of the offset property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getOffset() {
        return offset;
    }

    /**
     * Sets the value of the offset property.
     * 
     * @param value allowed object is {@link INT32UDC }
     * 
     */
    public void setOffset(INT32UDC value) {
        this.offset = value;
    }

    /**
     * Gets the value of the bitOffset property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getBitOffset() {
        return bitOffset;
    }

    /**
     * Sets the value of the bitOffset property.
     * 
     * @param value allowed object is {@link INT32UDC }
     * 
     */
    public void setBitOffset(INT32UDC value) {
        this.bitOffset = value;
    }

    /**
     * Gets the value of the size property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     * 
     * @param value allowed object is {@link INT32UDC }
     * 
     */
    public void setSize(INT32UDC value) {
        this.size = value;
    }

    /**
     * Gets the value of the numberOfElements property.
     * 
     * @return possible object is {@link INT32UDC }
     * 
     */
    public INT32UDC getNumberOfElements() {
        return numberOfElements;
    }

    /**
     * Sets the value of the numberOfElements property.
     * 
     * @param value allowed object is {@link INT32UDC }
     * 
     */
    public void setNumberOfElements(INT32UDC value) {
        this.numberOfElements = value;
    }

    /**
     * Gets the value of the fsst property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFsst() {
        return fsst;
    }

    /**
     * Sets the value of the fsst property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFsst(String value) {
        this.fsst = value;
    }

}
