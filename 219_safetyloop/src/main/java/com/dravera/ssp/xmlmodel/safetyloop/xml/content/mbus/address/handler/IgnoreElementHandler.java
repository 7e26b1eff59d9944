/*
 * Gives an element a handler that reads nothing from the stream and always returns Continue, so
 * the element is passed over without storing any data.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.content.mbus.address.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class IgnoreElementHandler extends ElementHandler
{

    @Override
    public ParseResult handleStartElement(XMLStreamReader inReader, StringPathView curNode)
                    throws XMLStreamException
    {
        return ParseResult.Continue;
    }

}
