package com.dravera.pas.librarymanagement.constraints;

import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;

import java.util.ArrayList;
import java.util.List;

/**
 * Rejects user defined library elements whose identifier is already used by a
 * non user defined element of the default system library.
 */
public class UserDefinedCategoryConstraint extends ElementSetConstraint
{

	/**
	 * Accumulates over the constraint's lifetime and is never cleared; a rejected element may
	 * appear more than once if it is checked again.
	 */
	private List<LibraryElement> rejectedElementsList = new ArrayList<LibraryElement>();

	@Override
	public boolean checkWithElement(final LibraryElement element)
	{
		// this constraint only considers user defined elements
		if (element.getElementLocationType() != ElementLocationType.USER_DEFINED)
		{
			return true;
		}

		// search for rejectable elements in the system lib
		final Library systemLibrary = LibraryManagement.getDefault().getLibraryManager().getDefaultSystemLibrary();
		// A null result means no element with this id; an empty list falls through the loop and
		// passes.
		final List<LibraryElement> elements = systemLibrary.getElementById(element.getId());
		if (elements == null)
		{
			// there are no elements w/ the same id in the systemLibrary -> pass
			return true;
		}

		// if there are any elements inside the system lib, no user defined lib
		// elements should be imported (check only elements that are not user defined
		// themselves)
		for (LibraryElement e : elements)
		{
			// One matching element that is not user defined is enough to reject; matches that are
			// themselves user defined never cause rejection.
			if (e.getElementLocationType() != ElementLocationType.USER_DEFINED)
			{
				rejectedElementsList.add(element);
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns all elements rejected by this constraint so far.
	 */
	public List<LibraryElement> getRejectedElementsList()
	{
		return rejectedElementsList;
	}

}
