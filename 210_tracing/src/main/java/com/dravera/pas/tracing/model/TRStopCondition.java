/*
 * Condition that adds one Boolean flag, which can also hold null.
 */
package com.dravera.pas.tracing.model;

public interface TRStopCondition extends TRCondition {

    Boolean getNotOfStartCondition();

    void setNotOfStartCondition(Boolean value);

}
