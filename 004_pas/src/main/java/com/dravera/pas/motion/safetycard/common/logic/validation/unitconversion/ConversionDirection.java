/*
 * Pairs each conversion direction with the unit it reads from and the unit it writes to, so
 * callers can ask the direction instead of switching on it.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation.unitconversion;

public enum ConversionDirection {
    USER_TO_CARD {
        @Override
        public Unit sourceUnit() {
            return Unit.USER;
        }

        @Override
        public Unit targetUnit() {
            return Unit.CARD;
        }
    },
    CARD_TO_USER {
        @Override
        public Unit sourceUnit() {
            return Unit.CARD;
        }

        @Override
        public Unit targetUnit() {
            return Unit.USER;
        }
    };

    /**
     * Abstract, so every constant must define both its source and its target unit.
     */
    public abstract Unit sourceUnit();

    public abstract Unit targetUnit();
}
