/*
 * Stores the text of the DocumentName element under DocumentHeader as the header name in the
 * shared DocumentModel as the stream is read.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * gets the name of the safetyloop configuration from the document header
 */
public class DocumentNameHandler extends ElementHandler {
    /**
     * The model is written in place and not created here, so the caller that passed it in reads
     * the name after parsing.
     */
    private DocumentModel documentModel;
    private final static VarargStringPath headerNamePath =
            new VarargStringPath("Document", "DocumentHeader",
                    "DocumentName");

    public DocumentNameHandler(DocumentModel documentModel) {
        this.documentModel = documentModel;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        if (path.matches(headerNamePath)) {
            // A second matching element overwrites the earlier name.
            documentModel.getHeader().setName(reader.getElementText());
        }
        // Always Continue, so parsing goes on after the name is read.
        return ParseResult.Continue;
    }
}
