/*
 * Holds two OPC server entity names, both taken from SystemEntityNames. It adds no queries beyond
 * the shared system-entity ones.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * OPC Server specific information from the DDF.
 */
public interface IDDFOPCServerSystemEntity extends IDDFSystemEntity {
    String OPC_SERVCE_NAME = SystemEntityNames.OPC_SERVER_ENTITY;

    String OPC_UA_SERVCE_NAME = SystemEntityNames.OPC_UA_SERVER_ENTITY;
}
