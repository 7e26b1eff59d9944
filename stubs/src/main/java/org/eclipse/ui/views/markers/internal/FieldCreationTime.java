/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import org.eclipse.swt.graphics.Image;

/**
 * The creation time column. Its value is the creation time of the marker in milliseconds since
 * the epoch, as digits; subclasses format it for display.
 */
public class FieldCreationTime extends AbstractField {

	public FieldCreationTime() {
		// Hidden unless the view asks for it.
		setShowing(false);
	}

	public String getDescription() {
		return MarkerMessages.description_creationTime;
	}

	public Image getDescriptionImage() {
		return null;
	}

	public String getColumnHeaderText() {
		return MarkerMessages.description_creationTime;
	}

	public Image getColumnHeaderImage() {
		return null;
	}

	public String getValue(Object obj) {
		if (!(obj instanceof ConcreteMarker)) {
			return ""; //$NON-NLS-1$
		}
		// The value is the raw milliseconds as digits, where the 3.x column shows a formatted date
		// and time.
		return Long.toString(((ConcreteMarker) obj).getCreationTime());
	}

	public Image getImage(Object obj) {
		return null;
	}

	public int compare(Object obj1, Object obj2) {
		if (obj1 instanceof ConcreteMarker && obj2 instanceof ConcreteMarker) {
			return Long.compare(((ConcreteMarker) obj1).getCreationTime(), ((ConcreteMarker) obj2).getCreationTime());
		}
		return 0;
	}

	public int getDefaultDirection() {
		return TableComparator.DESCENDING;
	}

	public int getPreferredWidth() {
		return 120;
	}
}
