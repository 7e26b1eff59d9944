package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model;

/**
 * Contains information about documents
 */
public class DocumentHeader {
    private BlockInfo blockInfo;
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Created lazily like the parts of DocumentModel, so getBlockInfo() never returns null.
     */
    public BlockInfo getBlockInfo() {
        if (blockInfo == null) {
            blockInfo = new BlockInfo();
        }
        return blockInfo;
    }

    /**
     * @return the SSP id of the document type, kept as type
     */
    public String getDocTypeId() {
        return getType();
    }

    /**
     * @return the document name, kept as name
     */
    public String getDocName() {
        return getName();
    }

    public void setDocumentName(String name) {
        setName(name);
    }
}
