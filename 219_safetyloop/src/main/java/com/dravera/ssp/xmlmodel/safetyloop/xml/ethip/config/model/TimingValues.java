/*
 * Stores three long time values under neutral names and exposes them again under named aliases.
 * The EtherNet/IP cycle time maps to the first value, the minimum task cycle time to the second,
 * and the minimum supported RPI to the third. Each alias only forwards to a neutral accessor, so
 * both names read and write the same field. Values default to 0, and no unit or range is enforced.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model;

public class TimingValues
{
    private long timeFirst;
    private long timeSecond;
    private long timeThird;

    public long getTimeFirst()
    {
        return timeFirst;
    }

    public void setTimeFirst(long timeFirst)
    {
        this.timeFirst = timeFirst;
    }

    public long getTimeSecond()
    {
        return timeSecond;
    }

    public void setTimeSecond(long timeSecond)
    {
        this.timeSecond = timeSecond;
    }

    public long getTimeThird()
    {
        return timeThird;
    }

    public void setTimeThird(long timeThird)
    {
        this.timeThird = timeThird;
    }

    // The cycle times of an EtherNet/IP configuration in the order of the document.

    public long getEthipCycleTime()
    {
        // For example, after setEthipCycleTime(10), getTimeFirst() returns 10, since both go
        // through timeFirst.
        return getTimeFirst();
    }

    public void setEthipCycleTime(long ethipCycleTime)
    {
        setTimeFirst(ethipCycleTime);
    }

    public long getTaskCycleTimeMin()
    {
        return getTimeSecond();
    }

    public void setTaskCycleTimeMin(long taskCycleTimeMin)
    {
        setTimeSecond(taskCycleTimeMin);
    }

    public long getMinSupportedRpi()
    {
        return getTimeThird();
    }

    public void setMinSupportedRpi(long minSupportedRpi)
    {
        setTimeThird(minSupportedRpi);
    }
}
