/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IMarker;

/**
 * An unchangeable list of markers with their counts by severity.
 */
public class MarkerList {

	private final ConcreteMarker[] markers;

	public MarkerList() {
		this(new ConcreteMarker[0]);
	}

	public MarkerList(Collection<? extends ConcreteMarker> markers) {
		this(markers.toArray(new ConcreteMarker[markers.size()]));
	}

	public MarkerList(ConcreteMarker[] markers) {
		this.markers = markers.clone();
	}

	/**
	 * Returns the markers; the array is a copy.
	 */
	public ConcreteMarker[] toArray() {
		return markers.clone();
	}

	/**
	 * Returns the markers; the array is a copy.
	 */
	public ConcreteMarker[] getArray() {
		return toArray();
	}

	public List<ConcreteMarker> asList() {
		return Collections.unmodifiableList(new ArrayList<ConcreteMarker>(Arrays.asList(markers)));
	}

	public int getItemCount() {
		return markers.length;
	}

	public int getErrors() {
		return countSeverity(IMarker.SEVERITY_ERROR);
	}

	public int getWarnings() {
		return countSeverity(IMarker.SEVERITY_WARNING);
	}

	public int getInfos() {
		return countSeverity(IMarker.SEVERITY_INFO);
	}

	private int countSeverity(int severity) {
		int count = 0;
		for (ConcreteMarker marker : markers) {
			if (marker instanceof ProblemMarker && ((ProblemMarker) marker).getSeverity() == severity) {
				count++;
			}
		}
		return count;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof MarkerList && Arrays.equals(markers, ((MarkerList) obj).markers);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(markers);
	}
}
