package com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model;

import com.dravera.ssp.xmlmodel.safetyloop.common.FormatUtil;

import java.math.BigInteger;
import java.util.LinkedList;

/**
 * Raw lists hold the blocks and references and are created on first access; maskConfig has no lazy
 * default and may be null.
 */
public class VariableConfig {

    private int sequence;
    private int type;
    /**
     * BigInteger limits let values beyond the long range be stored; both stay null until set.
     */
    private BigInteger lowerLimit;
    private BigInteger upperLimit;
    /**
     * A short holds steps only from -32768 to 32767.
     */
    private short stepSize;
    private long cycleTime;
    private long offset;
    private long length;
    private String sourceName;
    private String targetName;
    private MemoryRange memoryRange;
    private MaskConfig maskConfig;
    private LinkedList blocks;
    private LinkedList references;
    
    /**
     * Both names start as the formatted FormatUtil default rather than null, so a config that is
     * never named still has a value in each.
     */
    public VariableConfig() {
        sourceName = FormatUtil.toString(FormatUtil.getDefault());
        targetName = FormatUtil.toString(FormatUtil.getDefault());
    }

    /**
     * @return the sequence
     */
    public int getSequence() {
        return sequence;
    }

    /**
     * @param sequence the sequence to set
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return the lowerLimit
     */
    public BigInteger getLowerLimit() {
        return lowerLimit;
    }

    /**
     * @param lowerLimit the lowerLimit to set
     */
    public void setLowerLimit(BigInteger lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    /**
     * @return the upperLimit
     */
    public BigInteger getUpperLimit() {
        return upperLimit;
    }

    /**
     * @param upperLimit the upperLimit to set
     */
    public void setUpperLimit(BigInteger upperLimit) {
        this.upperLimit = upperLimit;
    }

    /**
     * @return the stepSize
     */
    public short getStepSize() {
        return stepSize;
    }

    /**
     * @param stepSize the stepSize to set
     */
    public void setStepSize(short stepSize) {
        this.stepSize = stepSize;
    }

    /**
     * @return the cycleTime
     */
    public long getCycleTime() {
        return cycleTime;
    }

    /**
     * @param cycleTime the cycleTime to set
     */
    public void setCycleTime(long cycleTime) {
        this.cycleTime = cycleTime;
    }

    /**
     * @return the offset
     */
    public long getOffset() {
        return offset;
    }

    /**
     * @param offset the offset to set
     */
    public void setOffset(long offset) {
        this.offset = offset;
    }

    /**
     * @return the length
     */
    public long getLength() {
        return length;
    }

    /**
     * @param length the length to set
     */
    public void setLength(long length) {
        this.length = length;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public MemoryRange getMemoryRange() {
        // Creates an empty range on the first call so callers may set fields without a null check;
        // there is no setter.
        if (memoryRange == null) {
            memoryRange = new MemoryRange();
        }
        return memoryRange;
    }

    public MaskConfig getMaskConfig() {
        // Unlike the other nested objects, this can return null when no mask was set.
        return maskConfig;
    }

    public void setMaskConfig(MaskConfig maskConfig) {
        this.maskConfig = maskConfig;
    }

    public LinkedList<VariableRange> getBlocks() {
        if (blocks == null) {
            blocks = new LinkedList();
        }
        return blocks;
    }

    public LinkedList<VariableRange> getReferences() {
        if (references == null) {
            references = new LinkedList();
        }
        return references;
    }

    /**
     * The number of the task, kept as the sequence.
     */
    public void setTaskNumber(int taskNumber) {
        setSequence(taskNumber);
    }
}
