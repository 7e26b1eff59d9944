/*
 * Supplies a table with the elements of the Library given as input, copied into an array.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.Library;

import org.eclipse.jface.viewers.IStructuredContentProvider;

/**
 * Lists the elements of the library that is the viewer's input.
 */
public class LibraryElementsContentProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Library) {
			return ((Library) inputElement).getElements().toArray();
		}
		// Any other input, null included, gives an empty table.
		return new Object[0];
	}
}
