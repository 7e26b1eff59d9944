/*
 * Appends an empty VariableRange to the current row each time a production element starts, so
 * later text handlers have a range to fill. It requires that the group already holds a block and
 * that the block's instance config already holds the row, since it reads only the last entry of
 * each list.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig;

import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.BlockConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.InstanceConfig;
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
 * Adds a new {@link VariableRange} to the last row of the current block in the {@link VarConfigGroup}.
 * This is needed as one {@link VariableConfig} object can contain more than one PRODUCTION items.
 */
public class ProductionEntryHandler extends ElementHandler {

    private final static VarargStringPath productionPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKTASKCONFIGTABLE",
            "SSPTBLOCKTASKCONFIGTABLEROW",
            "SSPTBLOCKTASKCONFIGTABLEPRODUCTION");

    private VarConfigGroup document;

    public ProductionEntryHandler(VarConfigGroup document) {
        this.document = document;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        if (path.matches(productionPath)) {
            VarConfigGroup configGroup = document;
            BlockConfig task = configGroup.getItems().getLast();
            InstanceConfig table = task.getInstanceConfig();
            VariableConfig row = table.getVariables().getLast();
            // Example: a row with two production elements gets two ranges, and the ID read inside
            // the second one lands on the second range because readers take the last entry. Each
            // range stays blank until its ID element is read.
            row.getBlocks().add(new VariableRange());
        }
        return ParseResult.Continue;
    }
}
