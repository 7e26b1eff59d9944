package com.dravera.pas.motion.safetycard.common.logic.passwords;

/**
 * The SecurityStatus Enum provides different states depending on the access level of the card
 * and whether passwords are set.
 */
public enum SecurityStatus
{

    /**
     * The card already has a sufficient password level so no password is needed.
     */
    PASSWORD_NOT_REQUIRED,

    /**
     * Passwords are not set so the automatic promt for a password does not occur here.
     */
    PASSWORD_NOT_SET,

    /**
     * User must be asked for the employed password.
     */
    PROMT_PASSWORD,

    /**
     * There was an unexpected error and we can not handle this more specifically so an error
     * is logged.
     */
    ERROR,

    /**
     * Card is in read only access level.
     */
    READ_ONLY_ACCESS,
}
