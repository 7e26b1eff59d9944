package com.dravera.ssp.xmlmodel.safetyloop.model;

/**
 * A marker interface for nodes.
 */
public interface NodeMarker {
}
