package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.usermanagement.DefinedUser;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * This class is responsible for performing the search/wild card search Actions on the
 * Users table, matching the user name or the user group name.
 */
public class FilterUserTablebyGroupNameUserName extends ViewerFilter
{
		/**
		 * Holds the full regex built by setSearchText; null until the text is first set, and then
		 * every row is shown.
		 */
		private String searchString;

		public void setSearchText(final String s)
		{
			// case-insensitive match of the text anywhere in the name
			this.searchString = "(?i).*" + s + ".*";
		}

		@Override
		public boolean select(final Viewer viewer, final Object parentElement, final Object element)
		{
			if ((this.searchString == null) || (this.searchString.length() == 0))
			{
				return true;
			}

			final DefinedUser definedUser = (DefinedUser) element;

			try
			{
				// A row is kept if either the user name or the group name contains the text,
				// checked in that order.
				if (definedUser.getName().matches(this.searchString))
				{
					return true;
				}

				// If getUserGroup returns null this throws, and the catch below hides the row.
				if (definedUser.getUserGroup().getName().matches(this.searchString))
				{
					return true;
				}
			}
			catch (final Exception e)
			{
				// Regex syntax errors from the typed text and failed lookups end here: the row is
				// hidden, not shown.
				ExceptionLogger.logException(e);
			}

			return false;
		}
	
}
