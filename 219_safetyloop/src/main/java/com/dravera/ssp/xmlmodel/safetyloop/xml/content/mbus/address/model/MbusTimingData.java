/*
 * Holds the parsed Mbus address values: the module ids collected by CycleValueHandler and two
 * cycle times, which stay 0 when their elements are absent.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.content.mbus.address.model;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;

import java.util.LinkedList;

public class MbusTimingData extends DocumentModel
{

    private LinkedList moduleIds;

    private long stCycleTime;

    private long fsCycleTime;

    public LinkedList getModuleIds()
    {
        // Created on first access, so callers can add to it directly; it holds Long values.
        if (this.moduleIds == null)
        {
            this.moduleIds = new LinkedList();
        }
        return this.moduleIds;
    }

    public long getStCycleTime()
    {
        return stCycleTime;
    }

    public void setStCycleTime(Long inStCycleTime)
    {
        // The argument is unboxed, so passing null throws NullPointerException.
        this.stCycleTime = inStCycleTime;
    }

    public long getFsCycleTime()
    {
        return fsCycleTime;
    }

    public void setFsCycleTime(long inFsCycleTime)
    {
        this.fsCycleTime = inFsCycleTime;
    }
}
