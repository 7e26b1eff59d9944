/*
 * One trace rule: a versioned object that holds trace variables, with timing, storage and
 * reservation settings and a start and a stop condition.
 */
package com.dravera.pas.tracing.model;

public interface TraceRule extends TRObject, ITraceVarContainer {

    boolean isActivated();

    void setActivated(boolean value);

    int getPreTracingTime();

    void setPreTracingTime(int value);

    int getPostTracingTime();

    void setPostTracingTime(int value);

    int getRecordingInterval();

    void setRecordingInterval(int value);

    StorageOptionType getStorageOption();

    void setStorageOption(StorageOptionType value);

    /**
     * Both conditions are typed as the general TRCondition, so either TRStartCondition or
     * TRStopCondition fits each setter.
     */
    TRCondition getStartCondition();

    void setStartCondition(TRCondition value);

    TRCondition getStopCondition();

    void setStopCondition(TRCondition value);

    int getReservedAmount();

    void setReservedAmount(int value);
}
