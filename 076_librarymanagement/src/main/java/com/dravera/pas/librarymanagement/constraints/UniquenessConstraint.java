package com.dravera.pas.librarymanagement.constraints;

import com.dravera.pas.librarymanagement.LibraryElement;

import java.util.List;

/**
 * Checks whether any element with the same identifier has already been added to
 * the set. This will only consider elements already added to the constrained
 * set.
 */
public class UniquenessConstraint extends ElementSetConstraint
{
	@Override
	public boolean checkWithElement(final LibraryElement element)
	{
		// Relies on the set's get returning null, not an empty list, when no element has the id.
		List<LibraryElement> list = getElementSet().get(element.getId());
		if (list == null)
		{
			return true;
		} else
		{
			return false;
		}
	}

}
