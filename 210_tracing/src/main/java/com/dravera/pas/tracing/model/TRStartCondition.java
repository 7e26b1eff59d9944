/*
 * Condition subtype with no members of its own; it only marks start conditions.
 */
package com.dravera.pas.tracing.model;

public interface TRStartCondition extends TRCondition {

}
