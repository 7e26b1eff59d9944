/*
 * Stand-in for the class of the same name of the Eclipse 3.x IDE marker views (org.eclipse.ui.ide),
 * which later platform releases removed; written from what the callers of this product use.
 */
package org.eclipse.ui.views.markers.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.actions.SelectionProviderAction;

/**
 * An action on the markers selected in a marker view.
 */
public abstract class MarkerSelectionProviderAction extends SelectionProviderAction {

	public MarkerSelectionProviderAction(ISelectionProvider provider, String text) {
		super(provider, text);
	}

	/**
	 * Returns the marker of the first selected entry, or null if that is not a marker. Visible in
	 * this package only, so that subclasses elsewhere may keep a method of this name of their own.
	 */
	IMarker getSelectedMarker() {
		Object first = getStructuredSelection().getFirstElement();
		if (first instanceof ConcreteMarker) {
			return ((ConcreteMarker) first).getMarker();
		}
		return null;
	}

	/**
	 * Returns the markers of all selected entries that are markers.
	 */
	IMarker[] getSelectedMarkers() {
		List<IMarker> markers = new ArrayList<IMarker>();
		for (Iterator<?> iterator = getStructuredSelection().iterator(); iterator.hasNext();) {
			Object element = iterator.next();
			if (element instanceof ConcreteMarker) {
				markers.add(((ConcreteMarker) element).getMarker());
			}
		}
		return markers.toArray(new IMarker[markers.size()]);
	}
}
