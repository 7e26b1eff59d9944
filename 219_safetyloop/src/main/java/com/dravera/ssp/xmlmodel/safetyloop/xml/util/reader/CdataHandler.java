/*
 * Handles a start-element event by handing the stream reader and current path to the factory's
 * CDATA reader and returning its result unchanged.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ReaderFactory;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class CdataHandler extends ElementHandler {
    private ReaderFactory readerFactory;

    public CdataHandler(ReaderFactory readerFactory) {
        this.readerFactory = readerFactory;
    }

    // Unlike the other handlers, this one overrides readAlt rather than read
    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        // The factory supplied at construction does all of the reading, so how far the stream
        // reader is advanced depends entirely on readCdata.
        return readerFactory.readCdata(reader, path);
    }
}
