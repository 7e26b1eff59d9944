/*
 * Appends a new empty VariableConfig to the instance config of the last block in the shared
 * VarConfigGroup whenever a task-config row element starts. The other row-level handlers write
 * into this tail entry, so it has to be added at the row's start, before any child of the row is
 * handled.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig;

import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VarConfigGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VariableConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class TaskConfigRowHandler extends ElementHandler {

    private final static VarargStringPath taskConfigRowPath = new VarargStringPath("Document",
            "DocumentContent",
            "DocumentContentAny",
            "SSPTBLOCKCONTAINER",
            "SSPTBLOCK",
            "SSPTBLOCKTASKCONFIGTABLE",
            "SSPTBLOCKTASKCONFIGTABLEROW");

    private VarConfigGroup document;

    public TaskConfigRowHandler(VarConfigGroup document) {
        this.document = document;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
        if (path.matches(taskConfigRowPath)) {
            VariableConfig var = new VariableConfig();

            // addLast keeps rows in document order. This requires that a block is already present
            // in the group.
            document.getItems()
                    .getLast()
                    .getInstanceConfig()
                    .getVariables()
                    .addLast(var);
        }
        return ParseResult.Continue;
    }
}
