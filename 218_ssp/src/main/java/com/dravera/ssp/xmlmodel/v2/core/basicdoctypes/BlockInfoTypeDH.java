package com.dravera.ssp.xmlmodel.v2.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BlockInfoType_DH complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BlockInfoType_DH", propOrder = {
    "blockID",
    "blockVersion"
})
public class BlockInfoTypeDH {

    // Under field access JAXB reads and writes this field directly and never calls the setter, so
    // any check added to setBlockID is bypassed while unmarshalling.
    @XmlElement(name = "BlockID", required = true)
    protected SSPIDTypeDH blockID;
    // A primitive long cannot be null, so an absent BlockVersion element leaves 0, and 0 is always
    // written back on marshalling. The schema type is unsignedInt, so only 0 to 4294967295 is
    // valid in the document.
    @XmlElement(name = "BlockVersion")
    @XmlSchemaType(name = "unsignedInt")
    protected long blockVersion;

    /**
     * Gets the value of the blockID property.
     * 
     * @return
     *     possible object is
     *     {@link SSPIDTypeDH }
     *     
     */
    public SSPIDTypeDH getBlockID() {
        return blockID;
    }

    /**
     * Sets the value of the blockID property.
     * 
     * @param value
     *     allowed object is
     *     {@link SSPIDTypeDH }
     *     
     */
    public void setBlockID(SSPIDTypeDH value) {
        this.blockID = value;
    }

    /**
     * Gets the value of the blockVersion property.
     * 
     */
    public long getBlockVersion() {
        return blockVersion;
    }

    /**
     * Sets the value of the blockVersion property.
     * 
     */
    public void setBlockVersion(long value) {
        // No range check is made here. A negative value or one above 4294967295 is stored as is
        // and yields a document that fails the unsignedInt schema type.
        this.blockVersion = value;
    }

}
