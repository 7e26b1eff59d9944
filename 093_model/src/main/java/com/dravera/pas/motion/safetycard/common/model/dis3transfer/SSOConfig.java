package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

/**
 * Marker subtype of FunctionConfig that declares no members of its own.
 */
public interface SSOConfig extends FunctionConfig {
} // SSOConfig
