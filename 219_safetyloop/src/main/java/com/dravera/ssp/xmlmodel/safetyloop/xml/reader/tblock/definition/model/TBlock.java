package com.dravera.ssp.xmlmodel.safetyloop.xml.reader.tblock.definition.model;

import java.util.LinkedList;

/**
 * One block entry as read: identity, naming and its task list.
 */
public class TBlock
{
    private String sspId;
    private String blockName;
    private String groupName;
    private String sourceName;
    private LinkedList tasks;
    
    public String getSspId() {
        return this.sspId;
    }
    
    public void setSspId(final String sspId) {
        this.sspId = sspId;
    }
    
    public String getBlockName() {
        return this.blockName;
    }
    
    public void setBlockName(final String name) {
        this.blockName = name;
    }
    
    public String getGroupName() {
        return this.groupName;
    }
    
    public void setGroupName(final String name) {
        this.groupName = name;
    }
    
    public String getSourceName() {
        return this.sourceName;
    }
    
    public void setSourceName(final String name) {
        this.sourceName = name;
    }
    
    /**
     * Lazily created like the list in the document model, so a block with no tasks yields an empty
     * list, never null.
     */
    public LinkedList getTasks() {
        if (this.tasks == null) {
            this.tasks = new LinkedList();
        }
        return this.tasks;
    }

    // The reader of the channel data names the block values by what they stand for.

    /**
     * @return the fsst of the block, kept as block name
     */
    public String getFsst() {
        return getBlockName();
    }

    /**
     * @return the chid of the block, kept as group name
     */
    public String getChid() {
        return getGroupName();
    }

    /**
     * @return the access id of the block, kept as SSP id
     */
    public String getAccessId() {
        return getSspId();
    }
}
