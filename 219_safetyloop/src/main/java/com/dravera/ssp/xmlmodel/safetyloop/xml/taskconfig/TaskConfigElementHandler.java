/*
 * Copies the text of six identifier elements into the model being built in the shared
 * VarConfigGroup, each time into the most recently appended object at its level. Block-level and
 * table-level IDs name the last block and its instance config. Production and consumption IDs go
 * onto the last range of the last row, and the two UDP IDs name the last row's source and target.
 * It creates nothing itself, so every target must already exist when the ID element starts. The
 * helpers below only walk to the tail of each list.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig;

import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.BlockConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.InstanceConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VarConfigGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VariableRange;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Fills the TaskConfig data model with data.
 */
public class TaskConfigElementHandler extends ElementHandler {

    private final static VarargStringPath accessIdPath = new VarargStringPath(
            "Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "tAccess_ID",
            "SSPIDMD5");

    private final static VarargStringPath projectIdPath = new VarargStringPath(
            "Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKTASKCONFIGTABLE",
            "tProject_ID",
            "SSPIDMD5");

    private final static VarargStringPath dataItemIdPath = new VarargStringPath(
            "Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKTASKCONFIGTABLE",
            "SSPTBLOCKTASKCONFIGTABLEROW",
            "SSPTBLOCKTASKCONFIGTABLEPRODUCTION",
            "tDataItem_ID",
            "tProduction_ID",
            "SSPIDMD5");

    private final static VarargStringPath consumptionIdPath = new VarargStringPath(
            "Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKTASKCONFIGTABLE",
            "SSPTBLOCKTASKCONFIGTABLEROW",
            "SSPTBLOCKTASKCONFIGTABLECONSUMPTION",
            "tDataItem_ID",
            "tConsumption_ID",
            "SSPIDMD5");

    private final static VarargStringPath udpProductionPath = new VarargStringPath(
            "Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKTASKCONFIGTABLE",
            "SSPTBLOCKTASKCONFIGTABLEROW",
            "UDPPRODUCTION",
            "SSPIDMD5");

    private final static VarargStringPath udpConsumptionPath = new VarargStringPath(
            "Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKTASKCONFIGTABLE",
            "SSPTBLOCKTASKCONFIGTABLEROW",
            "UDPCONSUMPTION",
            "SSPIDMD5");

    private VarConfigGroup document;

    public TaskConfigElementHandler(VarConfigGroup document) {
        this.document = document;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        // Only the first matching path in this chain is handled. Each branch calls getElementText,
        // which reads the text content and moves the reader to the element's end tag.
        if (path.matches(accessIdPath)) {
            currentBlock().setWriteName(reader.getElementText());
        } else if (path.matches(projectIdPath)) {
            currentTable().setName(reader.getElementText());
        } else if (path.matches(dataItemIdPath)) {
            // The range filled here is the one ProductionEntryHandler appended when the enclosing
            // production element started, so the ID reaches the right entry even when a row holds
            // several productions.
            currentProduction().setId(reader.getElementText());
        } else if (path.matches(consumptionIdPath)) {
            // Consumption IDs go to the last entry of the row's references list, which must be
            // non-empty by the time this ID is read.
            currentConsumption().setId(reader.getElementText());
        } else if (path.matches(udpProductionPath)) {
            currentTable().getVariables().getLast().setSourceName(reader.getElementText());
        } else if (path.matches(udpConsumptionPath)) {
            currentTable().getVariables().getLast().setTargetName(reader.getElementText());
        }

        // Continue is returned for every element, so this handler never prunes a subtree. Skipping
        // a block's content is done by returning NO_TRAVERSAL, as ChannelBlockHandler does.
        return ParseResult.Continue;
    }

    private BlockConfig currentBlock() {
        return document.getItems().getLast();
    }

    private InstanceConfig currentTable() {
        return currentBlock().getInstanceConfig();
    }

    private VariableRange currentConsumption() {
        return currentTable().getVariables().getLast().getReferences().getLast();
    }

    /**
     * Both range helpers start from the last row of the current table but read different lists:
     * productions come from getBlocks and consumptions from getReferences.
     */
    private VariableRange currentProduction() {
        return currentTable().getVariables().getLast().getBlocks().getLast();
    }
}
