package com.dravera.ssp.xmlmodel.rio.mbus2.config;

import com.dravera.ssp.xmlmodel.core.basictypes.HexBinaryDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Parameter complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Parameter">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}isFs"/>
 *         &lt;element ref="{}id"/>
 *         &lt;element ref="{}idx"/>
 *         &lt;element ref="{}subIdx"/>
 *         &lt;element ref="{}dataType"/>
 *         &lt;element ref="{}dataBuffer"/>
 *         &lt;element ref="{}dataSize"/>
 *         &lt;element ref="{}accessType"/>
 *         &lt;element ref="{}cfgParam"/>
 *       &lt;/sequence>
 *       &lt;attribute ref="{}fsst use="required""/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Parameter", propOrder = {
    "isFs",
    "id",
    "idx",
    "subIdx",
    "dataType",
    "dataBuffer",
    "dataSize",
    "accessType",
    "cfgParam"
})
public class Parameter {

    // Every element in Parameter is required. Missing ones are only rejected when a schema is
    // attached to the unmarshaller.
    @XmlElement(required = true)
    protected TBOOLDC isFs;
    @XmlElement(required = true)
    protected INT16UDC id;
    @XmlElement(required = true)
    protected INT16UDC idx;
    @XmlElement(required = true)
    protected INT8UDC subIdx;
    // Stored as an enum mapped to an XML string, so the text in the document must match a constant
    // name of EParamType.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected EParamType dataType;
    // Holds the raw parameter bytes as hex binary. Nothing here ties its length to dataSize, so
    // the two can disagree.
    @XmlElement(required = true)
    protected HexBinaryDC dataBuffer;
    // Declared as a separate element from dataBuffer. Keeping dataSize consistent with the buffer
    // is up to the code that builds this object.
    @XmlElement(required = true)
    protected INT32UDC dataSize;
    // Enum mapped as a string, the same as dataType. Unknown text fails to resolve to a constant.
    @XmlElement(required = true)
    @XmlSchemaType(name = "string")
    protected EParamAccessType accessType;
    @XmlElement(required = true)
    protected TBOOLDC cfgParam;
    // Required attribute held as an unchecked String.
    @XmlAttribute(name = "fsst", required = true)
    protected String fsst;

    /**
     * Gets the value of the isFs property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getIsFs() {
        return isFs;
    }

    /**
     * Sets the value of the isFs property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setIsFs(TBOOLDC value) {
        this.isFs = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setId(INT16UDC value) {
        this.id = value;
    }

    /**
     * Gets the value of the idx property.
     * 
     * @return
     *     possible object is
     *     {@link INT16UDC }
     *     
     */
    public INT16UDC getIdx() {
        return idx;
    }

    /**
     * Sets the value of the idx property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT16UDC }
     *     
     */
    public void setIdx(INT16UDC value) {
        this.idx = value;
    }

    /**
     * Gets the value of the subIdx property.
     * 
     * @return
     *     possible object is
     *     {@link INT8UDC }
     *     
     */
    public INT8UDC getSubIdx() {
        return subIdx;
    }

    /**
     * Sets the value of the subIdx property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8UDC }
     *     
     */
    public void setSubIdx(INT8UDC value) {
        this.subIdx = value;
    }

    /**
     * Gets the value of the dataType property.
     * 
     * @return
     *     possible object is
     *     {@link EParamType }
     *     
     */
    public EParamType getDataType() {
        return dataType;
    }

    /**
     * Sets the value of the dataType property.
     * 
     * @param value
     *     allowed object is
     *     {@link EParamType }
     *     
     */
    public void setDataType(EParamType value) {
        this.dataType = value;
    }

    /**
     * Gets the value of the dataBuffer property.
     * 
     * @return
     *     possible object is
     *     {@link HexBinaryDC }
     *     
     */
    public HexBinaryDC getDataBuffer() {
        return dataBuffer;
    }

    /**
     * Sets the value of the dataBuffer property.
     * 
     * @param value
     *     allowed object is
     *     {@link HexBinaryDC }
     *     
     */
    public void setDataBuffer(HexBinaryDC value) {
        this.dataBuffer = value;
    }

    /**
     * Gets the value of the dataSize property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */
    public INT32UDC getDataSize() {
        return dataSize;
    }

    /**
     * Sets the value of the dataSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setDataSize(INT32UDC value) {
        this.dataSize = value;
    }

    /**
     * Gets the value of the accessType property.
     * 
     * @return
     *     possible object is
     *     {@link EParamAccessType }
     *     
     */
    public EParamAccessType getAccessType() {
        return accessType;
    }

    /**
     * Sets the value of the accessType property.
     * 
     * @param value
     *     allowed object is
     *     {@link EParamAccessType }
     *     
     */
    public void setAccessType(EParamAccessType value) {
        this.accessType = value;
    }

    /**
     * Gets the value of the cfgParam property.
     * 
     * @return
     *     possible object is
     *     {@link TBOOLDC }
     *     
     */
    public TBOOLDC getCfgParam() {
        return cfgParam;
    }

    /**
     * Sets the value of the cfgParam property.
     * 
     * @param value
     *     allowed object is
     *     {@link TBOOLDC }
     *     
     */
    public void setCfgParam(TBOOLDC value) {
        this.cfgParam = value;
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
