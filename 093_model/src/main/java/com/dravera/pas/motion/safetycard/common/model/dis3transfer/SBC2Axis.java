/*
 * Axis subtype that adds no fields and is kept as its own type.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

public interface SBC2Axis extends Axis {
}
