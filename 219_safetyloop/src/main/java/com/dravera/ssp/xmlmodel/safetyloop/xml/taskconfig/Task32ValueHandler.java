/*
 * Reads numeric fields of task config rows from a streamed XML document and writes them into the
 * most recently added row of the last block in a shared VarConfigGroup. For each start element,
 * handleStartElement compares the current path with nine fixed paths. On a match it reads the
 * element text as a long and stores it on the row, on the row's memory range, or on the last
 * production or consumption VariableRange. Rows and ranges must already exist when their child
 * elements arrive, because every lookup takes the last entry.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig;

import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.BlockConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VarConfigGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VariableConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VariableRange;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Handles codeIndex, programInstanceNumber, offsetBit, offsetByte, dataLength, dataPointerOffset and stackUsage
 */
public class Task32ValueHandler extends ElementHandler {

    /**
     * Row-level values sit directly under SSPTBLOCKTASKCONFIGTABLEROW. u32 values up to 4294967295
     * exceed the int range but fit in a long, so every value here is parsed with parseLong.
     */
    private static final VarargStringPath codeIndexPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "u32CodeIndex");
    private static final VarargStringPath programInstanceNumberPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "u32ProgramInstanceNumber");

    /**
     * These two paths sit one level deeper, inside SSPTBLOCKTASKCONFIGTABLEINTERRUPT, and feed the
     * row's memory range rather than the row itself.
     */
    private static final VarargStringPath offsetBitPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "SSPTBLOCKTASKCONFIGTABLEINTERRUPT", "u32OffsetBit");
    private static final VarargStringPath offsetBytePath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "SSPTBLOCKTASKCONFIGTABLEINTERRUPT", "u32OffsetByte");

    /**
     * Production and consumption use the same leaf names, so only the parent element decides which
     * VariableRange receives the value.
     */
    private static final VarargStringPath productionDataPointerOffsetPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "SSPTBLOCKTASKCONFIGTABLEPRODUCTION", "u32OffsetOfDataPointerInIOArea");
    private static final VarargStringPath productionDataLengthPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "SSPTBLOCKTASKCONFIGTABLEPRODUCTION", "u32LengthOfDataInIOArea");

    private static final VarargStringPath consumptionDataPointerOffsetPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "SSPTBLOCKTASKCONFIGTABLECONSUMPTION", "u32OffsetOfDataPointerInIOArea");
    private static final VarargStringPath consumptionDataLengthPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "SSPTBLOCKTASKCONFIGTABLECONSUMPTION", "u32LengthOfDataInIOArea");

    private static final VarargStringPath maximumStackUsagePath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "u32MaximumStackUsage");

    /**
     * The handler only reads the last items of this group and changes them; it never adds entries
     * to it.
     */
    private VarConfigGroup container;

    /**
     * Creates Task32ValueHandler
     * @param container Container with blocks that has a task config table
     */
    public Task32ValueHandler(VarConfigGroup container){
        this.container = container;
    }

    /**
     * Depending on current path, reads u32CodeIndex, u32ProgramInstanceNumber, u32OffsetBit, u32OffsetByte, u32OffsetOfDataPointerInIOArea,
     * u32LengthOfDataInIOArea and/or u32MaximumStackUsage from xmlStreamReader
     * @param xmlStreamReader XMLStreamReader to parse from
     * @param ePathView StringPathView to compare handler path with actual path
     * @return ParseResult
     * @throws XMLStreamException
     */
    @Override
    public ParseResult handleStartElement(XMLStreamReader xmlStreamReader, StringPathView ePathView) throws XMLStreamException {
        // task config row
        if(ePathView.matches(codeIndexPath)){
            // The row is looked up for each element rather than cached, so a row appended between
            // two elements is picked up.
            VariableConfig row = this.getRow();
            row.setCycleTime(this.parseLong(xmlStreamReader));
        }
        else if(ePathView.matches(programInstanceNumberPath)){
            VariableConfig row = this.getRow();
            row.setOffset(this.parseLong(xmlStreamReader));
        }
        // SSPTBLOCKTASKCONFIGTABLEINTERRUPT
        else if(ePathView.matches(offsetBitPath)){
            // getMemoryRange must already return an object on the row; this handler does not
            // create one.
            VariableConfig row = this.getRow();
            row.getMemoryRange().setOffsetBit(this.parseLong(xmlStreamReader));
        }
        else if(ePathView.matches(offsetBytePath)){
            VariableConfig row = this.getRow();
            row.getMemoryRange().setOffsetByte(this.parseLong(xmlStreamReader));
        }
        // SSPTBLOCKTASKCONFIGTABLEPRODUCTION
        else if(ePathView.matches(productionDataPointerOffsetPath)){
            // The pointer offset becomes the range's min value and the data length, in the next
            // branch, becomes its max value. For example, offset 16 and length 8 give min 16 and
            // max 8, so max holds a length, not an end address.
            VariableRange variableRange = this.getProduction();
            variableRange.setMinValue(this.parseLong(xmlStreamReader));
        }
        else if(ePathView.matches(productionDataLengthPath)){
            VariableRange variableRange = this.getProduction();
            variableRange.setMaxValue(this.parseLong(xmlStreamReader));
        }
        // SSPTBLOCKTASKCONFIGTABLECONSUMPTION
        else if(ePathView.matches(consumptionDataPointerOffsetPath)){
            // Needs a VariableRange already in the row's references. DetailAddHandler appends one
            // at each SSPTBLOCKTASKCONFIGTABLECONSUMPTION start, so the children of each
            // consumption element fill their own range.
            VariableRange variableRange = this.getConsumption();
            variableRange.setMinValue(this.parseLong(xmlStreamReader));
        }
        else if(ePathView.matches(consumptionDataLengthPath)){
            VariableRange variableRange = this.getConsumption();
            variableRange.setMaxValue(this.parseLong(xmlStreamReader));
        }
        else if(ePathView.matches(maximumStackUsagePath)){
            // The maximum stack usage is stored through setLength on the row.
            VariableConfig row = this.getRow();
            row.setLength(this.parseLong(xmlStreamReader));
        }

        // Every path, matched or not, returns Continue, so this handler never ends the parse.
        return ParseResult.Continue;
    }

    /**
     * Parse long value from xmlStreamReader
     * @param xmlStreamReader XMLStreamReader to parse from
     * @return long
     * @throws NumberFormatException
     * @throws XMLStreamException
     */
    private long parseLong(XMLStreamReader xmlStreamReader) throws NumberFormatException, XMLStreamException {
        // getElementText reads the text up to the matching end element and leaves the reader
        // there. A child element raises XMLStreamException. Blank, non-numeric or out-of-range
        // text raises NumberFormatException: "-1" parses, but "1.5" does not.
        long val = Long.parseLong(xmlStreamReader.getElementText());
        return val;
    }

    /**
     * Returns the last task config row
     * @return TaskConfigTableRow
     */
    private VariableConfig getRow(){
        // Takes the last block in the container, then the last variable of its instance config. A
        // last item that is not a BlockConfig, or a last variable that is not a VariableConfig,
        // fails with ClassCastException.
        return (VariableConfig) ((BlockConfig) container.getItems().getLast()).getInstanceConfig().getVariables().getLast();
    }

    /**
     * Returns last production variable range
     * @return VariableRange
     */
    private VariableRange getProduction(){
        // Production ranges are kept in the row's blocks list, apart from consumption ranges,
        // which are kept in references.
        return (VariableRange) getRow().getBlocks().getLast();
    }

    /**
     * Returns last consumption variable range
     * @return VariableRange
     */
    private VariableRange getConsumption(){
        // Always the most recently appended consumption range, so values from an earlier
        // consumption element are not overwritten.
        return (VariableRange) getRow().getReferences().getLast();
    }
}
