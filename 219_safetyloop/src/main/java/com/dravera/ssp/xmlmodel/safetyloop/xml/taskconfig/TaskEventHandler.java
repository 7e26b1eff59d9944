/*
 * Reads 16-bit task configuration numbers from a streamed XML document into the model held by a
 * shared VarConfigGroup. Seven event task values sit directly under SSPTBLOCKTASKCONFIGTABLE and
 * go to the InstanceConfig of the last block. Task number and priority go to the last row of that
 * table, and two interrupt values go to that row's memory range. handleStartElement tests the
 * current path against each fixed path in turn, parses the element text as an int on the first
 * match and returns Continue either way.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.taskconfig;

import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.BlockConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.InstanceConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VarConfigGroup;
import com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model.VariableConfig;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Handles event tasks, task number, task priority, single type and single edge type of the task config table
 */
public class TaskEventHandler extends ElementHandler {

    /**
     * Table-level paths end one element below SSPTBLOCKTASKCONFIGTABLE, so they match only outside
     * any row.
     */
    private static final VarargStringPath startEventTaskPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "u16StartEventTask");
    private static final VarargStringPath stopEventTaskPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "u16StopEventTask");
    private static final VarargStringPath div0EventTaskPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "u16Div0EventTask");
    private static final VarargStringPath outOfBoundsEventTaskPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "u16OutOfBoundsEventTask");
    private static final VarargStringPath beforeResetEventTaskPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "u16BeforeResetEventTask");
    private static final VarargStringPath afterResetEventTaskPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "u16AfterResetEventTask");
    private static final VarargStringPath shutDownResetEventTaskPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "u16ShutDownResetEventTask");

    /**
     * Row-level paths include SSPTBLOCKTASKCONFIGTABLEROW. Matching is on the full path, so a
     * u16TaskNumber at any other depth is ignored.
     */
    private static final VarargStringPath taskNumberPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "u16TaskNumber");
    private static final VarargStringPath taskPriorityPath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "u16TaskPriority");

    /**
     * Interrupt values are two levels below the row, inside SSPTBLOCKTASKCONFIGTABLEINTERRUPT, and
     * need the row's memory range.
     */
    private static final VarargStringPath singleTypePath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "SSPTBLOCKTASKCONFIGTABLEINTERRUPT", "u16eSingleType");
    private static final VarargStringPath singleEdgeTypePath
            = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPTBLOCKCONTAINER", "SSPTBLOCK", "SSPTBLOCKTASKCONFIGTABLE", "SSPTBLOCKTASKCONFIGTABLEROW", "SSPTBLOCKTASKCONFIGTABLEINTERRUPT", "u16eSingleEdgeType");

    /**
     * Read only through getItems().getLast(); this handler adds nothing to the group.
     */
    private VarConfigGroup container;

    /**
     * Creates TaskEventHandler
     * @param container Container with blocks that has a task config table
     */
    public TaskEventHandler(VarConfigGroup container){
        // The group must already hold a BlockConfig before any matching element is read, since no
        // branch checks for it.
        this.container = container;
    }

    /**
     * Depending on current path, reads start event task, stop task event, div0 event task, out of bounds event task, before reset event task, after reset event task,
     * shut down reset event task, task number, task priority, single type and/or single edge type from xmlStreamReader
     * @param xmlStreamReader XMLStreamReader to parse from
     * @param ePathView StringPathView to compare handler path with actual path
     * @return ParseResult
     * @throws XMLStreamException
     */
    @Override
    public ParseResult handleStartElement(XMLStreamReader xmlStreamReader, StringPathView ePathView) throws XMLStreamException {
        // The paths are distinct, so at most one branch runs per element and the element text is
        // read at most once.
        if(ePathView.matches(startEventTaskPath)){
            // Each table-level branch looks up the table anew, so values land on whichever block
            // is last when the element is read.
            this.getTable().setStartEventTask(this.parseInt(xmlStreamReader));
        }
        else if(ePathView.matches(stopEventTaskPath)){
            this.getTable().setStopEventTask(this.parseInt(xmlStreamReader));
        }
        else if(ePathView.matches(div0EventTaskPath)){
            this.getTable().setDiv0EventTask(this.parseInt(xmlStreamReader));
        }
        else if(ePathView.matches(outOfBoundsEventTaskPath)){
            this.getTable().setOutOfBoundsEventTask(this.parseInt(xmlStreamReader));
        }
        else if(ePathView.matches(beforeResetEventTaskPath)){
            this.getTable().setBeforeResetEventTask(this.parseInt(xmlStreamReader));
        }
        else if(ePathView.matches(afterResetEventTaskPath)){
            this.getTable().setAfterResetEventTask(this.parseInt(xmlStreamReader));
        }
        else if(ePathView.matches(shutDownResetEventTaskPath)){
            this.getTable().setShutDownResetEventTask(this.parseInt(xmlStreamReader));
        }
        else if(ePathView.matches(taskNumberPath)){
            // Row-level values need a row already appended to the last block's variables; this
            // handler never creates one.
            this.getRow().setTaskNumber(this.parseInt(xmlStreamReader));
        }
        else if(ePathView.matches(taskPriorityPath)){
            // The task priority is stored through setType on the row.
            this.getRow().setType(this.parseInt(xmlStreamReader));
        }
        else if(ePathView.matches(singleTypePath)){
            // The memory range must already exist on the row, as this handler does not create it.
            this.getRow().getMemoryRange().setSingleType(this.parseInt(xmlStreamReader));
        }
        else if(ePathView.matches(singleEdgeTypePath)){
            this.getRow().getMemoryRange().setSingleEdgeType(this.parseInt(xmlStreamReader));
        }

        // Elements that match no path are left unread, so the reader position is unchanged for
        // them.
        return ParseResult.Continue;
    }

    /**
     * Parse int value from xmlStreamReader
     * @param xmlStreamReader XMLStreamReader to parse from
     * @return int
     * @throws NumberFormatException
     * @throws XMLStreamException
     */
    private int parseInt(XMLStreamReader xmlStreamReader) throws NumberFormatException, XMLStreamException {
        // u16 values range from 0 to 65535 and fit in an int. Integer.parseInt still accepts
        // values outside that range, such as 70000 or -1, without a check. It rejects empty or
        // non-numeric text with NumberFormatException, and getElementText raises
        // XMLStreamException if the element has child elements.
        int num = Integer.parseInt(xmlStreamReader.getElementText());
        return num;
    }

    /**
     * Returns the task config table
     * @return TaskConfigTable
     */
    private InstanceConfig getTable(){
        // Casts the last container item to BlockConfig; an item of another type fails with
        // ClassCastException.
        return ((BlockConfig) container.getItems().getLast()).getInstanceConfig();
    }

    /**
     * Returns the last task config row
     * @return TaskConfigTableRow
     */
    private VariableConfig getRow(){
        // Row lookups go through getTable, so table and row values both depend on the same last
        // block. The last variable must be a VariableConfig.
        return (VariableConfig) getTable().getVariables().getLast();
    }
}
