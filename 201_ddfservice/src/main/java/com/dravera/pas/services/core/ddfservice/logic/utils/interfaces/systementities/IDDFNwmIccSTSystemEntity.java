/*
 * Fixes one expected channel for the ST variant of the shared NwmIcc base.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

/**
 * ST-NWMMs from the DDF.
 */
public interface IDDFNwmIccSTSystemEntity extends IDDFNwmIccSystemEntity {

    int NUMBER_OF_EXPECTED_CHANNELS = 1;

}
