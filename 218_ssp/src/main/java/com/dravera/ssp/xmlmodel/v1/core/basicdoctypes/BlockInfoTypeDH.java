package com.dravera.ssp.xmlmodel.v1.core.basicdoctypes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * A block identifier paired with a version. This type is reused for the document root, header and
 * content info.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BlockInfoType_DH", propOrder = {
    "blockID",
    "blockVersion"
})
public class BlockInfoTypeDH {

    @XmlElement(name = "BlockID", required = true)
    protected SSPIDTypeDH blockID;
    // The version is an xs:unsignedInt held in a long, so the full 0 to 4294967295 range fits
    // without sign issues. As a primitive it defaults to 0 when absent.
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
        this.blockVersion = value;
    }

}
