package com.dravera.pas.iec1131.model;

/**
 * A representation of the model object '<em><b>POUMarkerInstance</b></em>'.
 */
public interface POUMarkerInstance extends POUMarker {
} // POUMarkerInstance
