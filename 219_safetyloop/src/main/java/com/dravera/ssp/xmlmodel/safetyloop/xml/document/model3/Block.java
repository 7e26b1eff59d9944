package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3;

/**
 * Plain holder. The numeric fields stay 0 and the name stays null until set. No setter checks
 * ranges, for example offset plus length against size.
 */
public class Block {

    private long blockId;
    private long offset;
    private long length;
    private long size;
    private long checksum;
    private String name;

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
     * @return the offset
     */
    public long getOffset() {
        return offset;
    }

    /**
     * @param offset the offset to set
     */
    public void setOffset(long offset) {
        this.offset = offset;
    }

    /**
     * @return the length
     */
    public long getLength() {
        return length;
    }

    /**
     * @param length the length to set
     */
    public void setLength(long length) {
        this.length = length;
    }

    /**
     * @return the size
     */
    public long getSize() {
        return size;
    }

    /**
     * @param size the size to set
     */
    public void setSize(long size) {
        this.size = size;
    }

    /**
     * @return the checksum
     */
    public long getChecksum() {
        return checksum;
    }

    /**
     * @param checksum the checksum to set
     */
    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

}
