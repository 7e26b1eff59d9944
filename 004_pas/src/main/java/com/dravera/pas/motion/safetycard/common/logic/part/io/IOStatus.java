/*
 * Three-state IO level, where UNKNOWN means no state is reported.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.io;

public enum IOStatus {
    UNKNOWN, OFF, ON;
}
