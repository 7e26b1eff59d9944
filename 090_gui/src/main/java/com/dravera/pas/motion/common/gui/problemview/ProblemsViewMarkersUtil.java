/*
 * Pulls an IMarker out of a problems view selection, or gives an empty Optional.
 */
package com.dravera.pas.motion.common.gui.problemview;

import java.util.Optional;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Reads the marker of the problems view's selection.
 */
public class ProblemsViewMarkersUtil {

	private ProblemsViewMarkersUtil() {
	}

	/**
	 * @return the marker that is the first element of the selection, if it is one (the group rows
	 *         of the view are none)
	 */
	public static Optional<IMarker> getMarkerFromSelection(ISelection selection) {
		// Only the first element counts, so a selection that starts with a group row gives empty
		// even if markers follow; a null selection also gives empty.
		if (selection instanceof IStructuredSelection structured
				&& structured.getFirstElement() instanceof IMarker marker) {
			return Optional.of(marker);
		}
		return Optional.empty();
	}
}
