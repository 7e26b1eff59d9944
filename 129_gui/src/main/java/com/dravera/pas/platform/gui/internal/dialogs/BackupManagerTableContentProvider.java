/*
 * Content provider for the backup table. It accepts a File array or any collection as input and
 * gives an empty table for anything else, including null.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import java.io.File;
import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Gives the backup files of the backup manager table. The input is the array of backup files of
 * the chosen folder, which is null when the folder cannot be read; then the table is empty.
 */
public class BackupManagerTableContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof File[]) {
			return (File[]) inputElement;
		}
		if (inputElement instanceof Collection<?>) {
			return ((Collection<?>) inputElement).toArray();
		}
		// A null input, which comes from a folder that cannot be read, ends here.
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
