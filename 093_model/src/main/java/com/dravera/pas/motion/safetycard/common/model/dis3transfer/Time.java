package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Marker subtype of FractionUnit that declares no members of its own.
 */
public interface Time extends FractionUnit {
} // Time
