package com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig;

import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.BlockConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VarConfigGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VariableConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Handles watchdog time of last task config row as a short value
 */
public class WatchdogShortHandler extends ElementHandler {

    private static final VarargStringPath watchdogTimePath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "tWatchdogTime");

    private VarConfigGroup container;

    /**
     * Creates WatchdogShortHandler
     * @param container Container with blocks that has a task config table
     */
    public WatchdogShortHandler(VarConfigGroup container){
        this.container = container;
    }

    /**
     * Depending on current path, reads tWatchdogTime from xmlStreamReader
     * @param xmlStreamReader XMLStreamReader to parse from
     * @param ePathView StringPathView to compare handler path with actual path
     * @return ParseResult
     * @throws XMLStreamException
     */
    @Override
    public ParseResult handleStartElement(XMLStreamReader xmlStreamReader, StringPathView ePathView) throws XMLStreamException {
        // Uses the same tWatchdogTime path as WatchdogTimeHandler; if both handlers are
        // registered, the first to read consumes the element text.
        if(ePathView.matches(watchdogTimePath)) {
            VariableConfig row = this.getRow();
            // The watchdog time is stored through setStepSize in this handler.
            row.setStepSize(this.parseShort(xmlStreamReader));
        }

        return ParseResult.Continue;
    }

    /**
     * Parses a short value from xmlStreamReader
     * @param xmlStreamReader XMLStreamReader to parse from
     * @return short
     * @throws NumberFormatException
     * @throws XMLStreamException
     */
    private short parseShort(XMLStreamReader xmlStreamReader) throws NumberFormatException, XMLStreamException{
        // Short.parseShort accepts only -32768 to 32767, so a watchdog time of 40000 throws
        // NumberFormatException.
        short number = Short.parseShort(xmlStreamReader.getElementText());

        return number;
    }

    /**
     * Returns the last task config row
     * @return TaskConfigTableRow
     */
    private VariableConfig getRow(){
        // The row is the last variable of the last block; an empty block or variable list makes
        // getLast fail.
        return (VariableConfig) ((BlockConfig) container.getItems().getLast()).getInstanceConfig().getVariables().getLast();
    }
}
