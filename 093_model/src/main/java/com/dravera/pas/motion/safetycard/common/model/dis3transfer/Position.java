/*
 * A FractionUnit under its own type, adding no fields; PositionDec extends it.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

public interface Position extends FractionUnit {
}
