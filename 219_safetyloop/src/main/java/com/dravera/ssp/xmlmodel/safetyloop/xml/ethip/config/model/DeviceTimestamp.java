/*
 * Holds a device id, a time and a date as plain longs set once by the constructor; with no setters
 * an instance never changes, and the values keep whatever encoding the caller gave them.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.ethip.config.model;

/**
 * The device id of a module of a configuration and the time and date of its description.
 */
public class DeviceTimestamp
{
    private long did;
    private long time;
    private long date;

    public DeviceTimestamp(long did, long time, long date)
    {
        this.did = did;
        this.time = time;
        this.date = date;
    }

    public long getDid()
    {
        return did;
    }

    public long getTime()
    {
        return time;
    }

    public long getDate()
    {
        return date;
    }
}
