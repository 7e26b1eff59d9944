/*
 * Suffixes the document name as it is read: when the reader is at the
 * Document/DocumentHeader/DocumentName element, its text is stored in the shared DocumentModel's
 * header with "_trans" appended.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.header;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DocumentNameHandler extends ElementHandler {

    private static final VarargStringPath DOCUMENT_PATH = new VarargStringPath("Document", "DocumentHeader", "DocumentName");

    private DocumentModel context;

    public DocumentNameHandler(DocumentModel context) {
        this.context = context;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        // Any other element is left untouched, and every element yields Continue. For example,
        // text "Loop1" is stored as "Loop1_trans". getElementText consumes the text and moves the
        // reader to the end tag; it throws XMLStreamException if the element holds child elements.
        if (path.matches(DOCUMENT_PATH)){
            context.getHeader().setDocumentName(reader.getElementText() + "_trans");
        }
        return ParseResult.Continue;
    }
}
