package com.dravera.pas.librarymanagement;

import org.eclipse.emf.common.util.EList;

/**
 * Something that holds library elements, such as a {@link Library}.
 */
public interface LibraryElementContainer
{
	/**
	 * @return the library elements held.
	 */
	EList<LibraryElement> getElements();
}
