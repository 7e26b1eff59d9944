package com.dravera.ssp.xmlmodel.lns.varaccess.tree.compilerformat;

import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT8SDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for the complex type tVarAccessInformationType.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "tVarAccessInformationType", propOrder = {
    "s8Type",
    "s8StorageClass",
    "s8SymbolClass",
    "s8Location",
    "u32Size",
    "u32Offset",
    "instanceID",
    "szTypeName",
    "szStorageClassName",
    "szSymbolClassName",
    "szLocationName"
})
public class TVarAccessInformationType {

    // propOrder fixes the element sequence as the four s8 codes, then size, offset, instance ID,
    // and finally the four sz names. Reordering fields in the class has no effect on the XML, but
    // changing propOrder changes the output order and can make documents fail schema validation.
    @XmlElement(required = true)
    protected INT8SDC s8Type;
    @XmlElement(required = true)
    protected INT8SDC s8StorageClass;
    @XmlElement(required = true)
    protected INT8SDC s8SymbolClass;
    @XmlElement(required = true)
    protected INT8SDC s8Location;
    // Size and offset use the unsigned 32-bit wrapper, while the four classification codes above
    // use the signed 8-bit wrapper. Substituting another basic type here changes the schema
    // mapping.
    @XmlElement(required = true)
    protected INT32UDC u32Size;
    @XmlElement(required = true)
    protected INT32UDC u32Offset;
    @XmlElement(required = true)
    protected SSPIDTypeDC instanceID;
    // Every element in this type is required, so a plain Java null on any field yields content
    // that does not satisfy the schema. The setters accept null anyway and perform no checks.
    @XmlElement(required = true)
    protected String szTypeName;
    @XmlElement(required = true)
    protected String szStorageClassName;
    @XmlElement(required = true)
    protected String szSymbolClassName;
    // The four sz strings are stored separately from the s8 codes. Nothing in this class keeps a
    // name consistent with its code, so callers must update both together.
    @XmlElement(required = true)
    protected String szLocationName;

    /**
     * Gets the value of the s8Type property.
     * 
     * @return
     *     possible object is
     *     {@link INT8SDC }
     *     
     */

    public INT8SDC getS8Type() {
        // Getters return the stored reference, not a copy, so changing the returned wrapper object
        // changes this instance directly.
        return s8Type;
    }

    /**
     * Sets the value of the s8Type property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8SDC }
     *     
     */
    public void setS8Type(INT8SDC value) {
        // Setters store the given reference as is, with no copying or validation. Sharing one
        // wrapper between two nodes makes later edits appear in both.
        this.s8Type = value;
    }

    /**
     * Gets the value of the s8StorageClass property.
     * 
     * @return
     *     possible object is
     *     {@link INT8SDC }
     *     
     */

    public INT8SDC getS8StorageClass() {
        return s8StorageClass;
    }

    /**
     * Sets the value of the s8StorageClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8SDC }
     *     
     */
    public void setS8StorageClass(INT8SDC value) {
        this.s8StorageClass = value;
    }

    /**
     * Gets the value of the s8SymbolClass property.
     * 
     * @return
     *     possible object is
     *     {@link INT8SDC }
     *     
     */

    public INT8SDC getS8SymbolClass() {
        return s8SymbolClass;
    }

    /**
     * Sets the value of the s8SymbolClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8SDC }
     *     
     */
    public void setS8SymbolClass(INT8SDC value) {
        this.s8SymbolClass = value;
    }

    /**
     * Gets the value of the s8Location property.
     * 
     * @return
     *     possible object is
     *     {@link INT8SDC }
     *     
     */

    public INT8SDC getS8Location() {
        return s8Location;
    }

    /**
     * Sets the value of the s8Location property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT8SDC }
     *     
     */
    public void setS8Location(INT8SDC value) {
        this.s8Location = value;
    }

    /**
     * Gets the value of the u32Size property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */

    public INT32UDC getU32Size() {
        return u32Size;
    }

    /**
     * Sets the value of the u32Size property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32Size(INT32UDC value) {
        this.u32Size = value;
    }

    /**
     * Gets the value of the u32Offset property.
     * 
     * @return
     *     possible object is
     *     {@link INT32UDC }
     *     
     */

    public INT32UDC getU32Offset() {
        return u32Offset;
    }

    /**
     * Sets the value of the u32Offset property.
     * 
     * @param value
     *     allowed object is
     *     {@link INT32UDC }
     *     
     */
    public void setU32Offset(INT32UDC value) {
        this.u32Offset = value;
    }

    /**
     * Gets the value of the instanceID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDC }
     *     
     */

    public SSPIDTypeDC getInstanceID() {
        return instanceID;
    }

    /**
     * Sets the value of the instanceID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDC }
     *     
     */
    public void setInstanceID(SSPIDTypeDC value) {
        this.instanceID = value;
    }

    /**
     * Gets the value of the szTypeName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */

    public String getSzTypeName() {
        return szTypeName;
    }

    /**
     * Sets the value of the szTypeName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzTypeName(String value) {
        this.szTypeName = value;
    }

    /**
     * Gets the value of the szStorageClassName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */

    public String getSzStorageClassName() {
        return szStorageClassName;
    }

    /**
     * Sets the value of the szStorageClassName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzStorageClassName(String value) {
        this.szStorageClassName = value;
    }

    /**
     * Gets the value of the szSymbolClassName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */

    public String getSzSymbolClassName() {
        return szSymbolClassName;
    }

    /**
     * Sets the value of the szSymbolClassName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzSymbolClassName(String value) {
        this.szSymbolClassName = value;
    }

    /**
     * Gets the value of the szLocationName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */

    public String getSzLocationName() {
        return szLocationName;
    }

    /**
     * Sets the value of the szLocationName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzLocationName(String value) {
        this.szLocationName = value;
    }

}
