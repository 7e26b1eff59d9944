/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import org.eclipse.swt.graphics.Image;

/**
 * The location column: the location text of the marker, else its line number.
 */
public class FieldLineNumber extends AbstractField {

	public String getDescription() {
		return MarkerMessages.description_lineNumber;
	}

	public Image getDescriptionImage() {
		return null;
	}

	public String getColumnHeaderText() {
		return MarkerMessages.description_lineNumber;
	}

	public Image getColumnHeaderImage() {
		return null;
	}

	public String getValue(Object obj) {
		if (!(obj instanceof ConcreteMarker)) {
			return ""; //$NON-NLS-1$
		}
		ConcreteMarker marker = (ConcreteMarker) obj;
		String location = marker.getLocationString();
		if (location != null && !location.isEmpty()) {
			return location;
		}
		if (marker.getLine() < 0) {
			return ""; //$NON-NLS-1$
		}
		return org.eclipse.osgi.util.NLS.bind(MarkerMessages.label_lineNumber, Integer.toString(marker.getLine()));
	}

	public Image getImage(Object obj) {
		return null;
	}

	public int compare(Object obj1, Object obj2) {
		if (obj1 instanceof ConcreteMarker && obj2 instanceof ConcreteMarker) {
			int line1 = ((ConcreteMarker) obj1).getLine();
			int line2 = ((ConcreteMarker) obj2).getLine();
			if (line1 != line2) {
				return line1 < line2 ? -1 : 1;
			}
		}
		return getValue(obj1).compareTo(getValue(obj2));
	}

	public int getDefaultDirection() {
		return TableComparator.ASCENDING;
	}

	public int getPreferredWidth() {
		return 60;
	}
}
