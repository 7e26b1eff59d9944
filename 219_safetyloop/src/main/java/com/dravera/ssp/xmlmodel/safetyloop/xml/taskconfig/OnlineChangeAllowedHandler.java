package com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.BlockConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.InstanceConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VarConfigGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Handles bOnlineChangeAllowed of task config table
 */
public class OnlineChangeAllowedHandler extends ElementHandler {

    private static final VarargStringPath onlineChangeAllowedPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "bOnlineChangeAllowed");

    private VarConfigGroup container;

    /**
     * Creates the bOnlineChangeAllowed handler
     * @param container Container that has the task config table
     */
    public OnlineChangeAllowedHandler(VarConfigGroup container){
        this.container = container;
    }

    /**
     * Parse the bOnlineChangeAllowed value and set it in the task config table
     * @param xmlStreamReader XMLStreamReader to parse from
     * @param ePathView StringPathView to compare handler path with actual path
     * @return ParseResult
     * @throws XMLStreamException
     * @throws SafetyloopException
     */
    @Override
    public ParseResult handleStartElement(XMLStreamReader xmlStreamReader, StringPathView ePathView) throws XMLStreamException, SafetyloopException {
        // Only the exact table-level path matches, so a bOnlineChangeAllowed element nested under
        // a row or another parent is ignored.
        if(ePathView.matches(onlineChangeAllowedPath)){
            // Reading the element text moves the reader past the end tag, so the value is read
            // exactly once per element.
            boolean onlineChangeAllowed = this.parseBoolean(xmlStreamReader);
            this.getTable().setEnabled(onlineChangeAllowed);
        }

        return ParseResult.Continue;
    }

    /**
     * Parse a boolean value (0 or 1) from xmlStreamReader
     * @param xmlStreamReader XMLStreamReader to parse from
     * @return bool
     * @throws XMLStreamException
     * @throws SafetyloopException if the value is neither 0 nor 1
     */
    private boolean parseBoolean(XMLStreamReader xmlStreamReader) throws XMLStreamException, SafetyloopException {
        // Surrounding whitespace or an empty element makes Integer.parseInt throw
        // NumberFormatException, not SafetyloopException.
        int val = Integer.parseInt(xmlStreamReader.getElementText());

        // Only 0 and 1 are accepted; any other integer, such as 2 or -1, falls through to the
        // exception.
        if(val == 0) return false;
        if(val == 1) return true;

        throw new SafetyloopException("Value is not a valid bool value");
    }

    /**
     * Returns the task config table
     * @return TaskConfigTable
     */
    private InstanceConfig getTable(){
        // The value goes to the most recently added block, so the block must be in the container
        // before this element is reached; an empty item list makes getLast fail.
        return ((BlockConfig) container.getItems().getLast()).getInstanceConfig();
    }
}
