/*
 * The two safety-card types that IniUtil turns into order numbers.
 */
package com.dravera.pas.motion.safetycard.stober.logic.ini;

public enum StoberSafetyCardType {
    SE6,
    SX6;
}
