package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

/**
 * FS Networkmanager specific interface from the DDF.
 */
public interface IDDFNetworkManagerFSSystemEntity extends IDDFNetworkManagerSystemEntity {

    /**
     * This constant hides the inherited contract's lack of one. The FS variant expects 2 channels
     * and the ST variant expects 1.
     */
    int NUMBER_OF_EXPECTED_CHANNELS = 2;
}
