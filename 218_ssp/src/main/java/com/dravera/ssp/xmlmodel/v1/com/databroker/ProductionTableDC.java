package com.dravera.ssp.xmlmodel.v1.com.databroker;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProductionTable_DC complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductionTable_DC", propOrder = {
    "u32OffsetProductionInDataExchange",
    "indexProductionInDataExchange"
})
public class ProductionTableDC
{

    // No name is given, so the element name is the field name,
    // "u32OffsetProductionInDataExchange", with a lowercase start. The sibling element begins with
    // an uppercase letter. Renaming this field changes the XML element name.
    @XmlElement(required = true)
    protected INT32UDC u32OffsetProductionInDataExchange;
    // Both values are mandatory in the schema, but a null field is only omitted on output and is
    // not rejected.
    @XmlElement(name = "IndexProductionInDataExchange", required = true)
    protected INT32UDC indexProductionInDataExchange;

    /**
     * Gets the value of the u32OffsetProductionInDataExchange property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getU32OffsetProductionInDataExchange()
    {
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
    public void setU32OffsetProductionInDataExchange(INT32UDC value)
    {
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
    public INT32UDC getIndexProductionInDataExchange()
    {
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
    public void setIndexProductionInDataExchange(INT32UDC value)
    {
        this.indexProductionInDataExchange = value;
    }

}
