/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import org.eclipse.swt.graphics.Image;

/**
 * The description column of the problems: the message of the marker with the image of its
 * severity. Sorted by severity, errors first, then by message.
 */
public class FieldSeverityAndMessage extends AbstractField {

	public String getDescription() {
		return MarkerMessages.problemSeverity_description;
	}

	public Image getDescriptionImage() {
		return null;
	}

	public String getColumnHeaderText() {
		return MarkerMessages.description_message;
	}

	public Image getColumnHeaderImage() {
		return null;
	}

	public String getValue(Object obj) {
		if (!(obj instanceof MarkerNode)) {
			return ""; //$NON-NLS-1$
		}
		String description = ((MarkerNode) obj).getDescription();
		return description == null ? "" : description; //$NON-NLS-1$
	}

	public Image getImage(Object obj) {
		if (obj instanceof ProblemMarker) {
			return Util.getImage(((ProblemMarker) obj).getSeverity());
		}
		return null;
	}

	public int compare(Object obj1, Object obj2) {
		if (obj1 instanceof ProblemMarker && obj2 instanceof ProblemMarker) {
			int severity1 = ((ProblemMarker) obj1).getSeverity();
			int severity2 = ((ProblemMarker) obj2).getSeverity();
			if (severity1 != severity2) {
				return severity2 - severity1;
			}
		}
		return getValue(obj1).compareTo(getValue(obj2));
	}

	public int getDefaultDirection() {
		return TableComparator.ASCENDING;
	}

	public int getPreferredWidth() {
		return 250;
	}
}
