/*
 * Calls reconfigure() on the document reader each time the DocumentContentRootInfo element under
 * DocumentContent closes, and lets parsing continue.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Marks a safetyloop configuration of a document as complete when the content root info element is reached,
 * by simply calling AbstractDocumentReader.reconfigure()
 */
public class ReconfigureHandler extends ElementHandler {
    private static VarargStringPath documentPath = new VarargStringPath("Document", 
            "DocumentContent", "DocumentContentRootInfo");
    /**
     * Held as the reader itself, whose reconfigure() is the only method used here.
     */
    private AbstractDocumentReader counter;
    
    public ReconfigureHandler(AbstractDocumentReader counter) {
        this.counter = counter;
    }

    /**
     * Works on the end element, not the start, so it runs only after every child of the content
     * root info element has been read.
     */
    @Override
    public ParseResult handleEndElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        // Each closing of a matching element triggers one reconfigure() call.
        if (path.matches(documentPath)) {
            counter.reconfigure();
        }
        return ParseResult.Continue;
    }   
}
