package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * ST PLC Gateway specific information from the DDF
 */
public interface IDDFSTPLCGatewaySystemEntity extends IDDFPLCGatewaySystemEntity {
    /**
     * The name is taken from SystemEntityNames. The constant name is spelled "GATWAY".
     */
    String ST_PLC_GATWAY_NAME = SystemEntityNames.ST_PLC_GATEWAY_ENTITY;
}
