package com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model;

import java.util.LinkedList;

/**
 * Plain holder for one instance's layout values; every int field starts at zero and name at null
 * until a setter runs.
 */
public class InstanceConfig {

    private int instanceNumber;
    private int offsetInInstance;
    private int varSize;
    private int offsetInRamInstance;
    private int variableSize;
    private int codeIndex;
    private int initDataOffset;
    private boolean enabled;
    private String name;

    /**
     * Raw list with no element type, so callers cast what they take out; created lazily by
     * getVariables.
     */
    private LinkedList variables;
    
    /**
     * @return the instanceNumber
     */
    public int getInstanceNumber() {
        return instanceNumber;
    }

    /**
     * @param instanceNumber the instanceNumber to set
     */
    public void setInstanceNumber(int instanceNumber) {
        this.instanceNumber = instanceNumber;
    }

    /**
     * @return the offsetInInstance
     */
    public int getOffsetInInstance() {
        return offsetInInstance;
    }

    /**
     * @param offsetInInstance the offsetInInstance to set
     */
    public void setOffsetInInstance(int offsetInInstance) {
        this.offsetInInstance = offsetInInstance;
    }

    /**
     * @return the varSize
     */
    public int getVarSize() {
        return varSize;
    }

    /**
     * @param varSize the varSize to set
     */
    public void setVarSize(int varSize) {
        this.varSize = varSize;
    }

    /**
     * @return the offsetInRamInstance
     */
    public int getOffsetInRamInstance() {
        return offsetInRamInstance;
    }

    /**
     * @param offsetInRamInstance the offsetInRamInstance to set
     */
    public void setOffsetInRamInstance(int offsetInRamInstance) {
        this.offsetInRamInstance = offsetInRamInstance;
    }

    /**
     * @return the variableSize
     */
    public int getVariableSize() {
        return variableSize;
    }

    /**
     * @param variableSize the variableSize to set
     */
    public void setVariableSize(int variableSize) {
        this.variableSize = variableSize;
    }

    /**
     * @return the codeIndex
     */
    public int getCodeIndex() {
        return codeIndex;
    }

    /**
     * @param codeIndex the codeIndex to set
     */
    public void setCodeIndex(int codeIndex) {
        this.codeIndex = codeIndex;
    }

    /**
     * @return the initDataOffset
     */
    public int getInitDataOffset() {
        return initDataOffset;
    }

    /**
     * @param initDataOffset the initDataOffset to set
     */
    public void setInitDataOffset(int initDataOffset) {
        this.initDataOffset = initDataOffset;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the variables
     */
    public LinkedList<VariableConfig> getVariables() {
        // Lazy creation means this getter never returns null, and callers add to the returned list
        // directly, so it is the stored list rather than a copy.
        if (variables == null) {
            variables = new LinkedList();
        }
        return variables;
    }

    /**
     * @return the enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * @param enabled the enabled to set
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // The seven event tasks of the task configuration table, kept in the order of the table.

    public void setStartEventTask(int task) {
        setInstanceNumber(task);
    }

    public void setStopEventTask(int task) {
        setOffsetInInstance(task);
    }

    public void setDiv0EventTask(int task) {
        setVarSize(task);
    }

    public void setOutOfBoundsEventTask(int task) {
        setOffsetInRamInstance(task);
    }

    public void setBeforeResetEventTask(int task) {
        setVariableSize(task);
    }

    public void setAfterResetEventTask(int task) {
        setCodeIndex(task);
    }

    public void setShutDownResetEventTask(int task) {
        setInitDataOffset(task);
    }
}
