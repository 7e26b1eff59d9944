/*
 * The two unit systems a value or a category can be expressed in.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion;

public enum Unit {
    CARD, USER
}
