/*
 * Collects the configuration of one node in two groups of plain fields: general counts, timing and
 * communication settings, and the safe module data such as byte counts, cycle time, LED settings
 * and module count. Its lists are created empty on first access and then reused. Several getters
 * are aliases returning the very same list, so changes made through one name show through the
 * others. The safe module setters are named differently from their getters, which matters to any
 * code that pairs them by name.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.config;

import java.util.LinkedList;

public class ConfigDetails {

    /**
     * The counts are stored as given; nothing ties moduleCount or channelCount to the size of the
     * modules or channels lists.
     */
    private int moduleCount;
    private int channelCount;
    private int slotCount;
    private int baudRate;
    private int revision;
    private long timestamp;
    private int cycleTime;
    private int timeout;
    private int retries;
    private int priority;
    /**
     * Raw lists whose element types are given only by the typed alias getters further down.
     */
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

    public LinkedList getModules() {
        // The null check makes the list exist after the first call, and every later call returns
        // the same instance.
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

    // The safe module configuration of a MBUS node, as the fs content of its document gives it.

    private int digitalOutputBytes;
    /**
     * Each of these values has a setter with an element-like name, such as setU8NoInputBytes, but
     * a getter named after the field, so a getter and its setter do not form one JavaBeans
     * property.
     */
    private int digitalInputBytes;
    private int analogOutputBytes;
    private int analogInputBytes;
    private int pvmProduceBytes;
    /**
     * fsCycleTime is a long, unlike the int cycleTime, so an unsigned 32-bit cycle time fits.
     */
    private long fsCycleTime;
    private int opReleaseLed;
    private int indReleaseLed;
    private int indErrorLed;
    /**
     * Kept apart from moduleCount; setting one leaves the other unchanged.
     */
    private int fsModuleCount;
    private LinkedList<OutputTests> outputTests;
    private LinkedList<InputClockPulse> clockPulses;

    public int getDigitalOutputBytes() {
        return digitalOutputBytes;
    }

    public void setU8NoOutputBytes(int digitalOutputBytes) {
        this.digitalOutputBytes = digitalOutputBytes;
    }

    public int getDigitalInputBytes() {
        return digitalInputBytes;
    }

    public void setU8NoInputBytes(int digitalInputBytes) {
        this.digitalInputBytes = digitalInputBytes;
    }

    public int getAnalogOutputBytes() {
        return analogOutputBytes;
    }

    public void setNoAnalogueOutputBytes(int analogOutputBytes) {
        this.analogOutputBytes = analogOutputBytes;
    }

    public int getAnalogInputBytes() {
        return analogInputBytes;
    }

    public void setNoAnalogueInputBytes(int analogInputBytes) {
        this.analogInputBytes = analogInputBytes;
    }

    public int getPvmProduceBytes() {
        return pvmProduceBytes;
    }

    public void setNoPvmProduceBytes(int pvmProduceBytes) {
        this.pvmProduceBytes = pvmProduceBytes;
    }

    public long getFsCycleTime() {
        return fsCycleTime;
    }

    public void setU32FSCycleTime(long fsCycleTime) {
        this.fsCycleTime = fsCycleTime;
    }

    public int getOpReleaseLed() {
        return opReleaseLed;
    }

    public void setOperateReleaseLed(int opReleaseLed) {
        this.opReleaseLed = opReleaseLed;
    }

    public int getIndReleaseLed() {
        return indReleaseLed;
    }

    public void setIndicateReleaseLed(int indReleaseLed) {
        this.indReleaseLed = indReleaseLed;
    }

    public int getIndErrorLed() {
        return indErrorLed;
    }

    public void setIndicateErrorLedInput(int indErrorLed) {
        this.indErrorLed = indErrorLed;
    }

    public int getFsModuleCount() {
        return fsModuleCount;
    }

    public void setU8NoModules(int fsModuleCount) {
        this.fsModuleCount = fsModuleCount;
    }

    /**
     * The analogue modules are the modules of the node.
     */
    public LinkedList<AnalogueModule> getAnalogueModules() {
        // Returns the raw modules list under a typed view, and nothing checks that its entries
        // really are AnalogueModule objects.
        return getModules();
    }

    /**
     * The activation and deactivation tests of the outputs, one entry per output.
     */
    public LinkedList<OutputTests> getOutputTests() {
        if (outputTests == null) {
            outputTests = new LinkedList<OutputTests>();
        }
        return outputTests;
    }

    /**
     * Alias of getOutputTests; both return the one outputTests list.
     */
    public LinkedList<OutputTests> getActivationTests() {
        return getOutputTests();
    }

    /**
     * The clock pulses of the inputs, one entry per input.
     */
    public LinkedList<InputClockPulse> getInputClockPulses() {
        if (clockPulses == null) {
            clockPulses = new LinkedList<InputClockPulse>();
        }
        return clockPulses;
    }

    /**
     * getInputs and getClockTests both return the clockPulses list of getInputClockPulses.
     */
    public LinkedList<InputClockPulse> getInputs() {
        return getInputClockPulses();
    }

    public LinkedList<InputClockPulse> getClockTests() {
        return getInputClockPulses();
    }
}
