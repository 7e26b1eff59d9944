package com.dravera.pas.platform.usermanagement.gui.usermanager;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.usermanagement.UserGroup;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * This class is responsible for performing the search/wild card search Actions
 * on the User Groups table.
 */
public class FilterGroupTablebyGroupName extends ViewerFilter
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
			// Once setSearchText has run the pattern is never empty, so this passes everything
			// only before the first search.
			if ((this.searchString == null) || (this.searchString.length() == 0))
			{
				return true;
			}

			final UserGroup userGroup = (UserGroup) element;

			try
			{
				// The whole name must match, which the leading and trailing .* turn into a
				// "contains" test.
				if (userGroup.getName().matches(this.searchString))
				{
					return true;
				}
			}
			catch (final Exception e)
			{
				// A failed match, such as a regex syntax error from the typed text, is logged and
				// the row is hidden.
				ExceptionLogger.logException(e);
			}

			return false;
		}
	
}
