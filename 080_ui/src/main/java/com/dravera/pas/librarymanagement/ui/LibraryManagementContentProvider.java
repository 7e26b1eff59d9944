/*
 * Supplies a viewer with all libraries of the library manager.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.LibraryManagement;

import org.eclipse.jface.viewers.IStructuredContentProvider;

/**
 * Lists the libraries of the library manager, in the order the manager keeps them (the library
 * table selects a library by its row).
 */
public class LibraryManagementContentProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(Object inputElement) {
		// The input is ignored; each call reads the manager's current list, so a refresh shows
		// libraries added or removed since the last call.
		return LibraryManagement.getDefault().getLibraryManager().getLibraries().toArray();
	}
}
