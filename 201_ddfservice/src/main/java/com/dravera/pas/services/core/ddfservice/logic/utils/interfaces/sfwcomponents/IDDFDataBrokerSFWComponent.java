/*
 * Declares the data broker software component type. It adds only its name, taken from
 * SystemEntityNames, to the shared component queries.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Databroker specific information from the DDF.
 */
public interface IDDFDataBrokerSFWComponent extends IDDFSFWComponentEntity {
    String DATABROKER_NAME = SystemEntityNames.DATA_BROKER_ENTITY;
}
