/*
 * Turns the viewer input into rows of the users table: each element of a collection becomes a row,
 * and any other input, null included, leaves the table empty. Nothing is held, so dispose and
 * inputChanged do nothing.
 */
package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.usermanagement.DefinedUser;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Supplies the rows of the users table: the project's internal users.
 */
public class InternalUsersTableContentProvider implements IStructuredContentProvider
{
	@Override
	public Object[] getElements(Object inputElement)
	{
		if (inputElement instanceof Collection<?>)
		{
			// The array is typed DefinedUser, so a collection holding anything else makes toArray
			// throw ArrayStoreException.
			return ((Collection<?>) inputElement).toArray(new DefinedUser[0]);
		}
		return new Object[0];
	}

	@Override
	public void dispose()
	{
		// empty implementation
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
		// empty implementation
	}
}
