package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model;

/**
 * Contains Blockinfo which is used more than once in a document
 */
public class BlockInfo {
    /**
     * Stays 0 until a BlockVersion is parsed. The parser supplies values from an int.
     */
    private long version;
    private String id;

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
