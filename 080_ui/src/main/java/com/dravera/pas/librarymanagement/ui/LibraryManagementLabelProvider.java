/*
 * Labels a Library with its name and leaves every other object to the default LabelProvider text.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.librarymanagement.Library;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Shows a library by its name.
 */
public class LibraryManagementLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof Library) {
			return ((Library) element).getName();
		}
		return super.getText(element);
	}
}
