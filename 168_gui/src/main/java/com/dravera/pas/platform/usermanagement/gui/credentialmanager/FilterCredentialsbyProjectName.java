/*
 * Viewer filter that keeps credential rows whose project name or user name contains the search
 * text, ignoring case. Until setSearchText is called, every row passes.
 */
package com.dravera.pas.platform.usermanagement.gui.credentialmanager;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.usermanagement.CredentialManagerModel;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public class FilterCredentialsbyProjectName extends ViewerFilter{
	private String searchString;

	public void setSearchText(String s) {
		// The text is wrapped as a regular expression, so "abc" becomes "(?i).*abc.*"; regex
		// characters in the text keep their meaning.
		searchString = ".*" + s + ".*";
		String regEx = "(?i)" + searchString;
		searchString = regEx;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		if (searchString == null || searchString.length() == 0) {
			return true;
		}

		CredentialManagerModel cm = (CredentialManagerModel) element;
		try {
			if (cm.getProjectName().matches(searchString)) {
				return true;
			}
			if (cm.getUserName().matches(searchString)) {
				return true;
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		return false;
	}
}
