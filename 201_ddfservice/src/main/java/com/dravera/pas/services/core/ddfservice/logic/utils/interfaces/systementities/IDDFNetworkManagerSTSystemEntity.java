package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

/**
 * ST Networkmanager specific interface from the DDF.
 */
public interface IDDFNetworkManagerSTSystemEntity extends IDDFNetworkManagerSystemEntity {

    /**
     * The ST variant expects 1 channel and the FS variant expects 2. Interface fields are static,
     * so which value is read depends on the type named at the reference.
     */
    int NUMBER_OF_EXPECTED_CHANNELS = 1;

}
