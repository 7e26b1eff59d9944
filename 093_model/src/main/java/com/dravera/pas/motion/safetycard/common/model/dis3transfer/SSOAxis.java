package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Marker subtype of Axis that adds no members of its own.
 */
public interface SSOAxis extends Axis {
} // SSOAxis
