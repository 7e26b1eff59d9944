/*
 * Declares the event broker software component type. It adds only its name, taken from
 * SystemEntityNames, to the shared component queries.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Eventbroker specific information from the DDF.
 */
public interface IDDFEventBrokerSFWComponent extends IDDFSFWComponentEntity {
    String EVENTBROKER_NAME = SystemEntityNames.EVENT_BROKER_ENTITY;
}
