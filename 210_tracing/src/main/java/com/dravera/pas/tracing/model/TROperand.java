/*
 * Trace object whose only own data is one String operand.
 */
package com.dravera.pas.tracing.model;

public interface TROperand extends TRObject {

    String getOperand();

    void setOperand(String value);

}
