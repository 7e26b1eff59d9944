package com.dravera.ssp.xmlmodel.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BlockInfoType_DH complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BlockInfoType_DH">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="BlockID"/>
 *         &lt;element name="BlockVersion" type="{http://www.w3.org/2001/XMLSchema}unsignedInt"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BlockInfoType_DH", propOrder = {
    "blockID",
    "blockVersion"
})
public class BlockInfoTypeDH {

    // JAXB marks BlockID as required, but the setter never enforces it; a null here is only
    // rejected by schema validation, not by this class.
    @XmlElement(name = "BlockID", required = true)
    protected SSPIDTypeDH blockID;
    // The schema type is unsignedInt, so valid values run from 0 to 4294967295; a long is used
    // because a Java int cannot hold the upper half of that range.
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
        // No range check is made, so a negative value or one above 4294967295 is stored as given
        // and will not match the unsignedInt schema type.
        this.blockVersion = value;
    }

}
