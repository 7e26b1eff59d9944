package com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig;

import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.BlockConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VarConfigGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VariableConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import java.math.BigInteger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Handles intervalTime and watchdogTime of last task config row
 */
public class WatchdogTimeHandler extends ElementHandler {

    private static final VarargStringPath intervalTimePath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "tIntervalTime");
    private static final VarargStringPath watchdogTimePath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "tWatchdogTime");

    private VarConfigGroup container;

    /**
     * Creates WatchdogTimeHandler
     * @param container Container with blocks that has a task config table
     */
    public WatchdogTimeHandler(VarConfigGroup container){
        this.container = container;
    }

    /**
     * Depending on current path, reads tIntervalTime and/or tWatchdogTime from xmlStreamReader
     * @param xmlStreamReader XMLStreamReader to parse from
     * @param ePathView StringPathView to compare handler path with actual path
     * @return ParseResult
     * @throws XMLStreamException
     */
    @Override
    public ParseResult handleStartElement(XMLStreamReader xmlStreamReader, StringPathView ePathView) throws XMLStreamException {
        // The interval time is kept as the row's lower limit and the watchdog time as its upper
        // limit.
        if(ePathView.matches(intervalTimePath)){
            VariableConfig row = this.getRow();
            row.setLowerLimit(this.parseBigInteger(xmlStreamReader));
        }
        else if(ePathView.matches(watchdogTimePath)){
            VariableConfig row = this.getRow();
            row.setUpperLimit(this.parseBigInteger(xmlStreamReader));
        }

        return ParseResult.Continue;
    }

    /**
     * Parses a BigInteger value from xmlStreamReader
     * @param xmlStreamReader XMLStreamReader to parse from
     * @return BigInt
     * @throws XMLStreamException
     */
    private BigInteger parseBigInteger(XMLStreamReader xmlStreamReader) throws XMLStreamException {
        // BigInteger places no upper bound on the value, but it rejects blank or non-numeric text
        // with NumberFormatException.
        return new BigInteger(xmlStreamReader.getElementText());
    }

    /**
     * Returns the last task config row
     * @return TaskConfigTableRow
     */
    private VariableConfig getRow(){
        // The row is the last variable of the last block; both lists must be non-empty.
        return (VariableConfig) ((BlockConfig) container.getItems().getLast()).getInstanceConfig().getVariables().getLast();
    }
}
