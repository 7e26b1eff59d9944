/*
 * Supplies problems-view column values for markers that belong to tracing rules. It claims markers
 * whose domain attribute names tracing rules. The folder column comes from the marker's address
 * and the resource column from its location. No line number is supplied.
 */
package com.dravera.pas.tracing.gui.problemsview;

import com.dravera.pas.platform.gui.internal.marker.column.providers.IProblemViewColumnProvider;
import com.dravera.pas.tracing.control.internal.resources.Messages;

import org.eclipse.core.resources.IMarker;

public class TRProblemMarkerColumnProvider implements
		IProblemViewColumnProvider {

	@Override
	public boolean isMarkerOurType(IMarker marker) {
		// A marker without this attribute yields the empty string, so the provider does not claim
		// it.
		String category = marker.getAttribute("markerInDomain", ""); //$NON-NLS-1$ //$NON-NLS-2$

		return "TracingRules".equals(category); //$NON-NLS-1$
	}

	@Override
	public boolean getDefaultFolderColumnValue() {
		return false;
	}

	@Override
	public String getFolderColumnValue(IMarker marker) throws Exception {
		String instancePath = marker.getAttribute("MARKER_ADDRESS", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return instancePath;
	}

	@Override
	public boolean getDefaultResourceColumnValue() {
		return false;
	}

	@Override
	public String getResourceColumnValue(IMarker marker) throws Exception {
		// When the marker carries no location, the resource column falls back to the localized
		// source label.
		return marker.getAttribute(IMarker.LOCATION,
				Messages.TRACERULE_PROBVIEW_SOURCE_COLUMN);
	}

	@Override
	public boolean getDefaultFieldLineNumberValue(IMarker marker) {
		return false;
	}

	@Override
	public String getFieldLineNumberValue(IMarker marker) throws Exception {
		// Tracing markers report no line number here, and the default flag above is false as well.
		return null;
	}

}
