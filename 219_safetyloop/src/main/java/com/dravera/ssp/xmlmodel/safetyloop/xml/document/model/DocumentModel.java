/*
 * Holds a document's root info, header and content info, creating each part on first get so
 * handlers can write without null checks; later gets return that same instance.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.model;

/**
 * a safetyloop configuration is modeled by this datastorage object
 */
public class DocumentModel {
    private BlockInfo rootInfo;
    private DocumentHeader header;
    private BlockInfo contentInfo;

    public BlockInfo getRootInfo() {
        if (rootInfo == null) {
            rootInfo = new BlockInfo();
        }
        return rootInfo;
    }

    public DocumentHeader getHeader() {
        if (header == null) {
            header = new DocumentHeader();
        }
        return header;
    }

    public BlockInfo getContentInfo() {
        if (contentInfo == null) {
            contentInfo = new BlockInfo();
        }
        return contentInfo;
    }
}
