/*
 * Turns the viewer's input into table rows. A collection becomes an array of its elements, an
 * array is used as it is, and anything else, null included, gives no rows.
 */
package com.dravera.pas.tracing.gui.dialogs;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content of the trace viewer table: the trace logs of the input collection or array.
 */
public class TraceViewerTableContentProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(final Object inputElement) {
		if (inputElement instanceof Collection) {
			return ((Collection<?>) inputElement).toArray();
		}
		if (inputElement instanceof Object[]) {
			// The caller's own array is returned, not a copy.
			return (Object[]) inputElement;
		}
		return new Object[0];
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
	}
}
