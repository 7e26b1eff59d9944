package com.dravera.ssp.xmlmodel.safetyloop.xml.device.config;

import java.util.LinkedList;

/**
 * Bus configuration settings kept as plain ints plus three lazily created lists; the count fields
 * are independent of the list sizes.
 */
public class ConfigDetails {

    private int moduleCount;
    private int channelCount;
    private int slotCount;
    private int baudRate;
    private int revision;
    /**
     * Stored as a long, unlike the other numeric settings.
     */
    private long timestamp;
    private int cycleTime;
    private int timeout;
    private int retries;
    private int priority;
    private LinkedList modules;
    private LinkedList channels;
    private LinkedList parameters;

    public int getModuleCount() {
        return moduleCount;
    }

    public void setModuleCount(int moduleCount) {
        this.moduleCount = moduleCount;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(int cycleTime) {
        this.cycleTime = cycleTime;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getRetries() {
        return retries;
    }

    public void setRetries(int retries) {
        this.retries = retries;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Each list getter creates its list on first call and returns the same live instance
     * afterwards, so callers may add to it directly.
     */
    public LinkedList getModules() {
        if (modules == null) {
            modules = new LinkedList();
        }
        return modules;
    }

    public LinkedList getChannels() {
        if (channels == null) {
            channels = new LinkedList();
        }
        return channels;
    }

    public LinkedList getParameters() {
        if (parameters == null) {
            parameters = new LinkedList();
        }
        return parameters;
    }

    public int getRevision() {
        return revision;
    }

    public void setRevision(int revision) {
        this.revision = revision;
    }
}
