/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import org.eclipse.swt.graphics.Image;

/**
 * The path column: the folder that holds the resource of the marker.
 */
public class FieldFolder extends AbstractField {

	public String getDescription() {
		return MarkerMessages.description_folder;
	}

	public Image getDescriptionImage() {
		return null;
	}

	public String getColumnHeaderText() {
		return MarkerMessages.description_folder;
	}

	public Image getColumnHeaderImage() {
		return null;
	}

	public String getValue(Object obj) {
		if (!(obj instanceof ConcreteMarker)) {
			return ""; //$NON-NLS-1$
		}
		String folder = ((ConcreteMarker) obj).getFolder();
		return folder == null ? "" : folder; //$NON-NLS-1$
	}

	public Image getImage(Object obj) {
		return null;
	}

	public int compare(Object obj1, Object obj2) {
		return getValue(obj1).compareTo(getValue(obj2));
	}

	public int getDefaultDirection() {
		return TableComparator.ASCENDING;
	}

	public int getPreferredWidth() {
		return 150;
	}
}
