package com.dravera.pas.librarymanagement.constraints;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;

/**
 * Checks the PAS version requirements of library elements. See
 * {@link LibraryElementUtils#isPASVersionOkayForElement} for details.
 */
public class PASVersionConstraint extends ElementSetConstraint
{
	@Override
	public boolean checkWithElement(final LibraryElement element)
	{
		// Any exception while reading or comparing the version rejects the element instead of
		// propagating.
		try
		{
			return LibraryElementUtils.isPASVersionOkayForElement(element.getMinPASVersion());
		} catch (Exception e)
		{
			return false;
		}
	}

}
