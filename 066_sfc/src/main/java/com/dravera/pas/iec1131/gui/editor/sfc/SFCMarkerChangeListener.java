/*
 * Watches workspace changes for problem markers that belong to one SFC editor's POU and forwards
 * them to a problem-marker listener. The constructor fills a map with the three attribute values a
 * marker must carry. resourceChanged walks the event's problem-marker deltas and matches each one
 * against that map through isSFC and getAttribute. It calls markersUpdated at most once per event.
 */
package com.dravera.pas.iec1131.gui.editor.sfc;

import com.dravera.pas.iec1131.logic.editor.IProblemMarkerListener;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IMarkerDelta;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;

/**
 * Listener responding to changes in problem markers for a specific POU.
 */
public class SFCMarkerChangeListener implements IResourceChangeListener {

	private final IProblemMarkerListener _problemMarkerListener;
	/**
	 * Holds the attributes that every matching marker must carry, checked in insertion order;
	 * capacity 3 with load factor 1 fits the three entries without resizing.
	 */
	private final Map<String, String> _expectedAttributes = new LinkedHashMap<String, String>(3, 1);

	/**
	 * Listener responding to changes in problem markers for a specific POU.
	 * @param problemMarkerListener
	 *            listener notified after marker changes affecting the specified POU.
	 * @param pouId
	 *            id of the POU whose markers are of interest
	 */
	public SFCMarkerChangeListener(final IProblemMarkerListener problemMarkerListener, final String pouId) {
		super();
		_problemMarkerListener = problemMarkerListener;
		_expectedAttributes.put("platformCategory", "IEC61131EditorMarker");
		_expectedAttributes.put("POU_ID", pouId);
        _expectedAttributes.put("EDITOR_CLASS_NAME", EditorClassNames.SFC_EDITOR);
	}

	/**
	 * @see org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org.eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(final IResourceChangeEvent event) {
		Collection<IMarker> _sfcMarkers = null;

		// Passing false leaves out marker types that are only subtypes of PROBLEM.
		for (final IMarkerDelta markerDelta : event.findMarkerDeltas(IMarker.PROBLEM, false)) {
			final IMarker marker = markerDelta.getMarker();
			if (marker.exists()) {
				if (isSFC(marker)) {
					if (_sfcMarkers == null) {
						_sfcMarkers = new ArrayList<IMarker>();
					}
					_sfcMarkers.add(marker);
				}
			} else {/* removed marker */
				// A deleted marker no longer exists, so its attributes are read from the delta
				// instead; a match only creates an empty list, so the listener is still told that
				// this POU's markers changed even when no live marker remains to report.
				if (_sfcMarkers == null && isSFC(markerDelta)) {
					_sfcMarkers = new ArrayList<IMarker>();
				}
			}
		}

		// An event with no matching marker, whether added, changed or removed, produces no call.
		if (_sfcMarkers != null) {
			_problemMarkerListener.markersUpdated(_sfcMarkers);
		}

	}

	private boolean isSFC(final Object object) {
		for (final Map.Entry<String, String> entry : _expectedAttributes.entrySet()) {
			// A missing attribute reads as null and fails the match, so a marker without all three
			// attributes is ignored.
			if (!entry.getValue().equals(getAttribute(object, entry.getKey()))) {
				return false;
			}
		}
		return true;
	}

	private String getAttribute(final Object object, final String attributeName) {
		if (object instanceof IMarker) {
			return ((IMarker) object).getAttribute(attributeName, null);
		} else if (object instanceof IMarkerDelta) {
			return ((IMarkerDelta) object).getAttribute(attributeName, null);
		}
		return null;
	}

}
