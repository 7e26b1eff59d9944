package com.dravera.pas.iec1131.model;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>POUMarkerType</b></em>'.
 */
public interface POUMarkerType extends POUMarker {
	/**
	 * Returns the value of the '<em><b>instancePaths</b></em>' attribute list.
	 */
	EList<String> getInstancePaths();
} // POUMarkerType
