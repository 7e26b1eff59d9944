package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * FS PLC Gateway specific information from the DDF
 */
public interface IDDFFSPLCGatewaySystemEntity extends IDDFPLCGatewaySystemEntity {
    /**
     * The name is taken from SystemEntityNames, and this interface inherits the PLC gateway
     * contract.
     */
    String FS_PLC_GATEWAY_NAME = SystemEntityNames.FS_PLC_GATEWAY_ENTITY;
}
