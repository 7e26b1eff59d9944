/*
 * Reads a fixed set of identification strings from a parsed JDOM document once, at construction,
 * and then serves them through the XmlDocument getters. The root element must contain root info, a
 * header with its block info, document type, name and version, and a content element with its root
 * info. Each value is the trimmed text of one child element. The getters only return the stored
 * strings, so later changes to the JDOM document are not reflected.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.XmlDocument;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.Namespace;

public class XMLHeaderReaderBase implements XmlDocument {

    /**
     * Every field stays null until readHeader runs, and readHeader is called only from the
     * constructor.
     */
    private String xsdLocation = null;
    private String rootBlockIdName = null;
    private String rootBlockId = null;
    private String rootVersion = null;
    private String headBlockIdName = null;
    private String headBlockId = null;
    private String headVersion = null;
    private String docTypeIdName = null;
    private String docTypeId = null;
    private String docName = null;
    private String docVersion = null;
    private String contentBlockIdName = null;
    private String contentBlockId = null;
    private String contentVersion = null;

    public XMLHeaderReaderBase(Document doc) {
        readHeader(doc);
    }

    private void readHeader(Document doc) {
        Element root = doc.getRootElement();
        // The schema location is looked up in the XML Schema instance namespace. When that
        // attribute is absent, getAttributeValue returns null, and getDocXSD then returns null.
        xsdLocation = root.getAttributeValue("noNamespaceSchemaLocation", Namespace.getNamespace("http://www.w3.org/2001/XMLSchema-instance"));
        // JDOM getChild returns null for a missing child. An absent element here therefore causes
        // a NullPointerException in the chained calls below, and construction fails.
        Element rootInfo = root.getChild("DocumentRootInfo");
        Element header = root.getChild("DocumentHeader");
        Element headInfo = header.getChild("DocumentHeaderBlockInfo");
        Element content = root.getChild("DocumentContent");
        Element contentInfo = content.getChild("DocumentContentRootInfo");
        // Each BlockID yields two values, a name from SSPIDName and an id from SSPIDMD5.
        // getTextTrim strips surrounding whitespace, so text such as " 3 " is stored as "3".
        rootBlockIdName = rootInfo.getChild("BlockID").getChild("SSPIDName").getTextTrim();
        rootBlockId = rootInfo.getChild("BlockID").getChild("SSPIDMD5").getTextTrim();
        rootVersion = rootInfo.getChild("BlockVersion").getTextTrim();
        headBlockIdName = headInfo.getChild("BlockID").getChild("SSPIDName").getTextTrim();
        headBlockId = headInfo.getChild("BlockID").getChild("SSPIDMD5").getTextTrim();
        headVersion = headInfo.getChild("BlockVersion").getTextTrim();
        // The document type, name and version are read directly from the header, not from its
        // block info.
        docTypeIdName = header.getChild("DocumentType").getChild("SSPIDName").getTextTrim();
        docTypeId = header.getChild("DocumentType").getChild("SSPIDMD5").getTextTrim();
        docName = header.getChild("DocumentName").getTextTrim();
        docVersion = header.getChild("DocumentVersion").getTextTrim();
        // The content values are read from DocumentContentRootInfo inside DocumentContent, in the
        // same way as the root info.
        contentBlockIdName = contentInfo.getChild("BlockID").getChild("SSPIDName").getTextTrim();
        contentBlockId = contentInfo.getChild("BlockID").getChild("SSPIDMD5").getTextTrim();
        contentVersion = contentInfo.getChild("BlockVersion").getTextTrim();
    }

    @Override
    public String getDocXSD() {
        return xsdLocation;
    }

    @Override
    public String getDocRootInfoBlockIDName() {
        return rootBlockIdName;
    }

    @Override
    public String getDocRootInfoBlockID() {
        return rootBlockId;
    }

    @Override
    public String getDocRootInfoVersion() {
        return rootVersion;
    }

    @Override
    public String getDocHeadBlockInfoBlockIDName() {
        return headBlockIdName;
    }

    @Override
    public String getDocHeadBlockInfoBlockID() {
        return headBlockId;
    }

    @Override
    public String getDocHeadBlockInfoVersion() {
        return headVersion;
    }

    @Override
    public String getDocHeadDocTypeIDName() {
        return docTypeIdName;
    }

    @Override
    public String getDocHeadDocTypeID() {
        return docTypeId;
    }

    @Override
    public String getDocHeadDocName() {
        return docName;
    }

    @Override
    public String getDocHeadDocVersion() {
        return docVersion;
    }

    @Override
    public String getDocContDocContRootInfoBlockIDName() {
        return contentBlockIdName;
    }

    @Override
    public String getDocContDocContRootInfoBlockID() {
        return contentBlockId;
    }

    @Override
    public String getDocContDocContRootInfoVersion() {
        return contentVersion;
    }

}
