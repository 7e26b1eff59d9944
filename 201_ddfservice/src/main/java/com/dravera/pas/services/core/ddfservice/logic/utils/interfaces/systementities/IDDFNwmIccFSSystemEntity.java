/*
 * Fixes two expected channels for the FS variant of the shared NwmIcc base.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

/**
 * FS-NWMMs from the DDF.
 */
public interface IDDFNwmIccFSSystemEntity extends IDDFNwmIccSystemEntity {

    int NUMBER_OF_EXPECTED_CHANNELS = 2;
}
