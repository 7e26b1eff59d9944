package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3;

/**
 * Because kind is a short, it only holds -32768 to 32767. The id and description are null until
 * set.
 */
public class Variable {

    private String id;
    private long offset;
    private short kind;
    private long size;
    private String description;

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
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
     * @return the kind
     */
    public short getKind() {
        return kind;
    }

    /**
     * @param kind the kind to set
     */
    public void setKind(short kind) {
        this.kind = kind;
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
