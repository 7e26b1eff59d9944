/*
 * Copies identifier text from four fixed element paths of a document into a shared DocumentModel
 * while the stream is read. Each start element's path is tested against the four paths in turn,
 * and on a match the element text goes to the root info id, header block info id, header type or
 * content info id.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class BlockIdHandler extends ElementHandler {
    /**
     * Each path lists element names from Document down to the target, and all four end in
     * SSPIDMD5, the element whose text is stored.
     */
    private final static VarargStringPath rootIdPath =
            new VarargStringPath("Document", "DocumentRootInfo",
                    "BlockID", "SSPIDMD5");
    private final static VarargStringPath headerIdPath =
            new VarargStringPath("Document", "DocumentHeader",
                    "DocumentHeaderBlockInfo", "BlockID", "SSPIDMD5");
    private final static VarargStringPath headerTypePath =
            new VarargStringPath("Document", "DocumentHeader",
                    "DocumentType", "SSPIDMD5");
    private final static VarargStringPath contentIdPath =
            new VarargStringPath("Document", "DocumentContent",
                    "DocumentContentRootInfo", "BlockID", "SSPIDMD5");

    private DocumentModel documentModel;

    public BlockIdHandler(DocumentModel documentModel) {
        this.documentModel = documentModel;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        // The else-if chain acts on at most one path per element, the first that matches.
        if (path.matches(rootIdPath)) {
            // getElementText reads the whole text and leaves the reader on the element's end tag;
            // child elements inside make it throw XMLStreamException.
            documentModel.getRootInfo().setId(reader.getElementText());
        } else if (path.matches(headerIdPath)) {
            documentModel.getHeader().getBlockInfo().setId(reader.getElementText());
        } else if (path.matches(headerTypePath)) {
            // The header type is kept as a plain string on the header, not as a BlockInfo id.
            documentModel.getHeader().setType(reader.getElementText());
        } else if (path.matches(contentIdPath)) {
            documentModel.getContentInfo().setId(reader.getElementText());
        }
        // Continue is returned whether or not anything matched, so other elements pass through
        // untouched.
        return ParseResult.Continue;
    }
}
