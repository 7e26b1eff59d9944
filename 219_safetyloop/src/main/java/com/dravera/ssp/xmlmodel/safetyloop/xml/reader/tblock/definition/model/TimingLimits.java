/*
 * Plain mutable holder of one timing limit: minimum, maximum and nominal values, several counters,
 * an enabled flag and a timeout. No method checks or relates the fields, so minimum may exceed
 * maximum and counts may be negative unless callers prevent it. Every field starts at zero or
 * false until set.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.reader.tblock.definition.model;

public class TimingLimits
{
    /**
     * Minimum and maximum are independent longs with no ordering enforced.
     */
    private long minValue;
    private long maxValue;
    private long nominalValue;
    private int sampleCount;
    /**
     * Not bounded by sampleCount. Any int is accepted.
     */
    private int sampleIndex;
    private int retryCount;
    private int stepCount;
    /**
     * False by default, so a new instance counts as disabled until setEnabled(true).
     */
    private boolean enabled;
    private long timeoutMicros;

    public long getMinValue() {
        return this.minValue;
    }
    
    public void setMinValue(final long minValue) {
        this.minValue = minValue;
    }
    
    public long getMaxValue() {
        return this.maxValue;
    }
    
    public void setMaxValue(final long maxValue) {
        this.maxValue = maxValue;
    }
    
    public long getNominalValue() {
        return this.nominalValue;
    }
    
    public void setNominalValue(final long nominalValue) {
        this.nominalValue = nominalValue;
    }
    
    public int getSampleCount() {
        return this.sampleCount;
    }
    
    public void setSampleCount(final int sampleCount) {
        this.sampleCount = sampleCount;
    }
    
    public int getSampleIndex() {
        return this.sampleIndex;
    }
    
    public void setSampleIndex(final int sampleIndex) {
        this.sampleIndex = sampleIndex;
    }
    
    public int getRetryCount() {
        return this.retryCount;
    }
    
    public void setRetryCount(final int retryCount) {
        this.retryCount = retryCount;
    }
    
    public int getStepCount() {
        return this.stepCount;
    }
    
    public void setStepCount(final int stepCount) {
        this.stepCount = stepCount;
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

	/**
	 * The value is stored as given, with no unit conversion or range check.
	 */
	public void setTimeoutMicros(long timeoutMicros) {
		this.timeoutMicros = timeoutMicros;
	}

	public long getTimeoutMicros() {
		return timeoutMicros;
	}
}
