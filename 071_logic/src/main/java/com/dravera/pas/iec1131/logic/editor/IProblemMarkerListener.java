/*
 * A single callback whose argument is a collection of workspace IMarker objects.
 */
package com.dravera.pas.iec1131.logic.editor;

import java.util.Collection;

import org.eclipse.core.resources.IMarker;

/**
 * Told the problem markers of an editor's POU after each check, to show them (e.g. in the
 * overview ruler of the graphical editors).
 */
public interface IProblemMarkerListener {

	void markersUpdated(Collection<IMarker> markers);
}
