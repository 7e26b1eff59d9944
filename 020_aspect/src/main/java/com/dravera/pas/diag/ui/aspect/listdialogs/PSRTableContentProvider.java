/*
 * Turns the viewer input, an array or a collection of entries, into the table's rows, and returns
 * an empty array for any other input, null included. The nested PSRType names which list a table,
 * an editor or a save helper works on.
 */
package com.dravera.pas.diag.ui.aspect.listdialogs;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content of the priority, scope and responsibility tables: the slots of one list.
 */
public class PSRTableContentProvider implements IStructuredContentProvider {

	/**
	 * The kinds of list: priorities, scopes and responsibilities; the scopes and responsibilities are
	 * split into system slots (numbers 1..14) and user slots (numbers from 16).
	 */
	public enum PSRType {
		PRIORITY, SCOPE, RESPONSIBILITY, SCOPE_SYSTEM, SCOPE_USER, RESPONSIBILITY_SYSTEM, RESPONSIBILITY_USER
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// An array input is handed back as it is, without copying.
		if (inputElement instanceof Object[]) {
			return (Object[]) inputElement;
		}
		if (inputElement instanceof Collection) {
			return ((Collection<?>) inputElement).toArray();
		}
		return new Object[0];
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
