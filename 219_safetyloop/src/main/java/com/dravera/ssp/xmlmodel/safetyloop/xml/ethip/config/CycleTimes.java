package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config;

import java.util.LinkedList;

/**
 * Plain holder for the cycle timing values of one configuration; both longs stay 0 until set.
 */
public class CycleTimes {
    
    private long ethipCycleTime;
    private long minSupportedRpi;
    private LinkedList entries;
    
    public CycleTimes() {
        
    }

    public long getEthipCycleTime() {
        return ethipCycleTime;
    }

    public void setEthipCycleTime(long ethipCycleTime) {
        this.ethipCycleTime = ethipCycleTime;
    }


    /**
     * Created on first access, so callers never see null; repeated calls return the same list.
     */
    public LinkedList getEntries() {
        if(this.entries == null) {
            this.entries = new LinkedList<>();
        }
        return entries;
    }

    public long getMinSupportedRpi() {
        return minSupportedRpi;
    }

    public void setMinSupportedRpi(long minSupportedRpi) {
        this.minSupportedRpi = minSupportedRpi;
    }

    // As DP slave configuration: the cycle time is kept as the ethip cycle time, the endianess as the min supported
    // RPI and the module lists as the entries.

    public long getCycleTime() {
        return getEthipCycleTime();
    }

    public void setCycleTime(long cycleTime) {
        setEthipCycleTime(cycleTime);
    }

    public long getEndianess() {
        return getMinSupportedRpi();
    }

    public void setEndianess(long endianess) {
        setMinSupportedRpi(endianess);
    }

    public LinkedList getModuleLists() {
        return getEntries();
    }
}
