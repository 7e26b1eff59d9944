/*
 * Declares the visualization system entity type. It adds only its name, taken from
 * SystemEntityNames, to the shared system-entity queries.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities;

import com.dravera.pas.services.core.logic.SystemEntityNames;

/**
 * Visualization system entity interface from DDF.
 */
public interface IDDFVisuSystemEntity extends IDDFSystemEntity {
    String VISU_SYSTEM_ENTITY_NAME = SystemEntityNames.VISU_ENTITY;
}
