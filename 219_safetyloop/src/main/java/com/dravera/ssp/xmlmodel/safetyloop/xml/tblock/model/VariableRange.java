package com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.model;

/**
 * Holds the range fields info for a variable with limits.
 */
public class VariableRange {

    /**
     * The id is null and both limits are zero until set.
     */
    private String id;
    /**
     * Nothing here checks that minValue is at most maxValue, so readers must not assume the order
     * holds.
     */
    private long minValue;
    private long maxValue;
    /**
     * @return the id
     */
    public String getId() {
        return id;
    }
    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }
    /**
     * @return the minValue
     */
    public long getMinValue() {
        return minValue;
    }
    /**
     * @param minValue the minValue to set
     */
    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }
    /**
     * @return the maxValue
     */
    public long getMaxValue() {
        return maxValue;
    }
    /**
     * @param maxValue the maxValue to set
     */
    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }
    
}
