package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3;

/**
 * Plain holder. blockId and version default to 0, and description to null.
 */
public class Reference {

    private long blockId;
    private long version;
    private String description;

    /**
     * @return the blockId
     */
    public long getBlockId() {
        return blockId;
    }

    /**
     * @param blockId the blockId to set
     */
    public void setBlockId(long blockId) {
        this.blockId = blockId;
    }

    /**
     * @return the version
     */
    public long getVersion() {
        return version;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

}
