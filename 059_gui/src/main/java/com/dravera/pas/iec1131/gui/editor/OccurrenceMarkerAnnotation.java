/*
 * Static helpers that add and remove markers of one custom type on a file, one marker per
 * occurrence span. The annotation model shows the markers. Callers delete the old markers before
 * adding new ones for each caret move.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.platform.gui.texteditor.ASourceEditor;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * The occurrences of the variable under the caret: a transient text marker each on the section
 * file, which the editor's marker annotation model shows as an occurrence annotation.
 */
public class OccurrenceMarkerAnnotation {

	/** The marker type (plugin.xml; its annotation type is {@link #ANNOTATION_TYPE}). */
	public static final String MARKER_TYPE = "com.dravera.pas.iec1131.gui.occurrenceMarker"; //$NON-NLS-1$

	public static final String ANNOTATION_TYPE = "com.dravera.pas.iec1131.gui.occurrenceAnnotation"; //$NON-NLS-1$

	/**
	 * Only static members, so no instances.
	 */
	private OccurrenceMarkerAnnotation() {
	}

	/**
	 * Removes the occurrence markers of the file (and with them their annotations).
	 */
	public static void deleteMarkersAndAnnotations(IFile file, ASourceEditor editor, IDocumentProvider provider)
			throws CoreException {
		// A null or no longer existing file is skipped without error. false excludes marker
		// subtypes, and DEPTH_ZERO limits the removal to the file itself.
		if (file != null && file.exists()) {
			file.deleteMarkers(MARKER_TYPE, false, IResource.DEPTH_ZERO);
		}
	}

	/**
	 * Marks one occurrence.
	 *
	 * @param offset The document offset of the occurrence.
	 * @param length Its length.
	 */
	public static void addMarkerAndAnnotation(IFile file, ASourceEditor editor, IDocumentProvider provider, int offset,
			int length) throws CoreException {
		if (file != null && file.exists()) {
			// Each call adds a new marker; calling twice for one span gives two markers.
			IMarker marker = file.createMarker(MARKER_TYPE);
			marker.setAttribute(IMarker.CHAR_START, offset);
			// CHAR_END is exclusive: offset 10 and length 3 mark characters 10 to 12.
			marker.setAttribute(IMarker.CHAR_END, offset + length);
			// Transient markers are not saved with the workspace, so occurrences vanish on
			// restart.
			marker.setAttribute(IMarker.TRANSIENT, true);
		}
	}
}
