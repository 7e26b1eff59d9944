package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

/**
 * Info interface for PLC Gateway.
 */
public interface IDDFPLCGatewaySystemEntity extends IDDFSystemEntity {
}
