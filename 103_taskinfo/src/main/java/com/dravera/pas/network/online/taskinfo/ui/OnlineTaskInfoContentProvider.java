/*
 * Gives a JFace table its rows as the elements of its collection input, in the collection's
 * iteration order. Any other input, null included, gives no rows.
 */
package com.dravera.pas.network.online.taskinfo.ui;

import com.dravera.pas.network.online.taskinfo.model.TaskAndResourceWrapper;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Gives the rows of a table whose input is a collection of the tasks, as {@link TaskAndResourceWrapper}s; a null input gives no rows.
 */
public class OnlineTaskInfoContentProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Collection<?>) {
			// The elements are copied into a new array, so the table sees later changes to the
			// collection only when it asks again.
			return ((Collection<?>) inputElement).toArray();
		}
		return new Object[0];
	}

	/**
	 * Nothing is held, so there is nothing to dispose and nothing to update when the input
	 * changes.
	 */
	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
