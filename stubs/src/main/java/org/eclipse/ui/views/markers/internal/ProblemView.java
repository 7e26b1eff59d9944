/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import java.text.MessageFormat;

import org.eclipse.core.resources.IMarker;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.internal.ide.IDEInternalPreferences;

/**
 * The view of the problem markers: description with severity, resource, path, location and
 * creation time; it counts errors, warnings and infos in its description.
 */
public class ProblemView extends MarkerView {

	private final IField[] fields = new IField[] { new FieldSeverityAndMessage(), new FieldResource(),
			new FieldFolder(), new FieldLineNumber(), new FieldCreationTime() };

	@Override
	protected String[] getMarkerTypes() {
		return new String[] { IMarker.PROBLEM };
	}

	@Override
	protected String getMarkerName() {
		return MarkerMessages.problem_title;
	}

	@Override
	protected IField[] getAllFields() {
		return fields;
	}

	@Override
	protected IField[] getSortingFields() {
		return fields;
	}

	@Override
	protected MarkerFilter createFilter(String name) {
		return new ProblemFilter(name);
	}

	@Override
	protected String getMarkerEnablementPreferenceName() {
		return IDEInternalPreferences.LIMIT_PROBLEMS;
	}

	@Override
	protected String getMarkerLimitPreferenceName() {
		return IDEInternalPreferences.PROBLEMS_LIMIT;
	}

	/**
	 * For example "2 errors, 1 warning, 0 infos", followed by "(Filter matched 3 of 10 items)"
	 * when the filters hide markers.
	 */
	@Override
	protected void updateTitle() {
		MarkerList visible = getVisibleMarkers();
		String breakdown = MessageFormat.format(MarkerMessages.problem_statusSummaryBreakdown,
				Integer.valueOf(visible.getErrors()), Integer.valueOf(visible.getWarnings()),
				Integer.valueOf(visible.getInfos()));
		int shown = visible.getItemCount();
		int total = getMarkerAdapter().getTotalMarkerCount();
		if (shown == total) {
			setContentDescription(breakdown);
		} else {
			setContentDescription(NLS.bind(MarkerMessages.problem_filter_matchedMessage,
					new Object[] { breakdown, Integer.valueOf(shown), Integer.valueOf(total) }));
		}
	}
}
