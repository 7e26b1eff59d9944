/*
 * Reads the text of each output-mask element under a task-config row and stores it, wrapped in a
 * new MaskConfig, on the row most recently added to the last block of the shared VarConfigGroup.
 * It only writes into objects that other handlers create. The block must already be in the group's
 * items, and the row must already be in that block's instance config variables. This holds in
 * streaming order, because the row's start element comes before its mask child.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig;

import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.BlockConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.InstanceConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.MaskConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VarConfigGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VariableConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class OutputMaskHandler extends ElementHandler {

    private final static VarargStringPath outputMaskPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKTASKCONFIGTABLE",
            "SSPTBLOCKTASKCONFIGTABLEROW",
            "SSPTBLOCKTASKCONFIGTABLEOUTPUTMASK",
            "TDATAPROXYOUTPUTMASK");


    private VarConfigGroup document;

    public OutputMaskHandler(VarConfigGroup document) {
        this.document = document;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        if (path.matches(outputMaskPath)) {
            MaskConfig outputMask = new MaskConfig();
            outputMask.setMask(reader.getElementText());
            // getElementText consumes the element's text and leaves the reader on its end element.
            // A second mask in the same row replaces the first one on that row.
            currentTaskRow().setMaskConfig(outputMask);
        }
        return ParseResult.Continue;
    }

    private VariableConfig currentTaskRow() {
        VarConfigGroup configGroup = document;
        BlockConfig task = configGroup.getItems().getLast();
        InstanceConfig table = task.getInstanceConfig();
        VariableConfig row = table.getVariables().getLast();
        return row;
    }
}
