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
 * Adds a consumption entry to the last task config row
 */
public class DetailAddHandler extends ElementHandler {
    private static final VarargStringPath detailPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "SSPTBLOCKTASKCONFIGTABLECONSUMPTION");

    private VarConfigGroup container;

    /**
     * Constructor
     * @param container Container that has at least one block with a task config table
     */
    public DetailAddHandler(VarConfigGroup container){
        this.container = container;
    }

    /**
     * If path is a SSPTBLOCKTASKCONFIGTABLECONSUMPTION, adds a new VariableRange to the consumptions of the last row
     * @param xmlStreamReader XMLStreamReader to parse from
     * @param ePathView StringPathView to compare handler path with actual path
     * @return ParseResult
     * @throws XMLStreamException
     */
    @Override
    public ParseResult handleStartElement(XMLStreamReader xmlStreamReader, StringPathView ePathView) throws XMLStreamException {
        // Each consumption element appends one empty range, and Task32ValueHandler later fills it
        // through getReferences().getLast(), so this must run before the values inside that
        // element are read.
        if(ePathView.matches(detailPath)){
            // The row must already exist; a consumption element that comes before any row makes
            // getLast fail on the empty variable list.
            VariableConfig row = (VariableConfig) ((BlockConfig) container.getItems().getLast()).getInstanceConfig().getVariables().getLast();
            row.getReferences().add(new VariableRange());
        }

        return ParseResult.Continue;
    }
}
