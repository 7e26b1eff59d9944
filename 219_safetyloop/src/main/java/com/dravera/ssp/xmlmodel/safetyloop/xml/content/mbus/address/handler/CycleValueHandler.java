/*
 * Stores the numeric values of the Mbus address section into a shared MbusTimingData while
 * elements are streamed. Each start element is compared against three full paths under
 * RIO_MBUS_ADRESS_CONTENT. On a match the element's text is read as a long: module numbers are
 * appended, and each cycle time overwrites the previous value.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.content.mbus.address.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.content.mbus.address.model.MbusTimingData;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class CycleValueHandler extends ElementHandler
{
    /**
     * Paths are matched whole from the Document root, so the same element name elsewhere in the
     * tree is ignored.
     */
    private static final VarargStringPath moduleNumberKey = new VarargStringPath("Document", "DocumentContent",
                    "DocumentContentAny", "RIO_MBUS_ADRESS_CONTENT", "au16ReferenceModuleNumber");

    private static final VarargStringPath stCycleKey = new VarargStringPath("Document", "DocumentContent",
                    "DocumentContentAny", "RIO_MBUS_ADRESS_CONTENT", "u32STCycleTime");

    private static final VarargStringPath fsCycleKey = new VarargStringPath("Document", "DocumentContent",
                    "DocumentContentAny", "RIO_MBUS_ADRESS_CONTENT", "u32FSCycleTime");

    private MbusTimingData timing;

    public CycleValueHandler(MbusTimingData inTimingData)
    {
        this.timing = inTimingData;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader inReader, StringPathView curNode)
                    throws XMLStreamException
    {
        if (curNode.matches(moduleNumberKey))
        {
            long moduleNumber = this.readLong(inReader);
            // Appended, not replaced, so repeated module number elements collect in document
            // order.
            this.timing.getModuleIds().add(moduleNumber);
        }
        else if (curNode.matches(stCycleKey))
        {
            long stCycleTime = this.readLong(inReader);
            // A repeated element overwrites the stored value, so the last one in the document
            // wins.
            this.timing.setStCycleTime(stCycleTime);
        }
        else if (curNode.matches(fsCycleKey))
        {
            long fsCycleTime = this.readLong(inReader);
            this.timing.setFsCycleTime(fsCycleTime);
        }

        // Continue is returned whether or not a path matched.
        return ParseResult.Continue;
    }

    private long readLong(XMLStreamReader inReader) throws XMLStreamException
    {
        // getElementText reads the text up to the matching end tag and fails if the element
        // contains child elements.
        String readValues = inReader.getElementText();
        // parseLong accepts neither surrounding whitespace nor decimals, so " 8000" or "8.0"
        // throws NumberFormatException.
        long result = Long.parseLong(readValues);
        return result;
    }
}
