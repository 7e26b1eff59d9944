/*
 * Describes one input assembly: its id, name, size, run/idle flag, byte-order text, comment, and
 * an ordered list of virtual module types. The scalar fields are plain get/set pairs. The module
 * list is created on first access and filled by appending, so its order follows the order in which
 * modules are added.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model;

import java.util.LinkedList;

public class InputAssembly
{
    private int id;
    private String name;
    private int size;
    private boolean runIdle;
    private String endianess;
    private LinkedList<InputDataType> virtualModules;
    private String comment;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public int getSize()
    {
        return size;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public boolean getRunIdle()
    {
        return runIdle;
    }

    public void setRunIdle(boolean runIdle)
    {
        this.runIdle = runIdle;
    }

    public String getEndianess()
    {
        return endianess;
    }

    public void setEndianess(String endianess)
    {
        this.endianess = endianess;
    }

    /**
     * Returns the live list, so adding to it changes this assembly. A repeated type is kept as a
     * separate entry; for example, adding _IW twice gives two elements.
     */
    public LinkedList<InputDataType> getVirtualModules()
    {
        if (virtualModules == null)
        {
            virtualModules = new LinkedList<InputDataType>();
        }
        return virtualModules;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }
}
