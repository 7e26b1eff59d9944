/*
 * Handles a start-element event by passing the stream reader and the current path to the factory's
 * namespace reader and returning its result unchanged.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ReaderFactory;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class NamespaceHandler extends ElementHandler {
    private ReaderFactory readerFactory;

    public NamespaceHandler(ReaderFactory readerFactory) {
        this.readerFactory = readerFactory;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        // Keeps no state of its own, so where the stream reader ends up is decided only by
        // readNamespace.
        return readerFactory.readNamespace(reader, path);
    }
}
