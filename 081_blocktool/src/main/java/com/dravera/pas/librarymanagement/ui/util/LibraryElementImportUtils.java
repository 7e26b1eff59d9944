/*
 * Gives the import file dialogs their start folder, taken from the user.home system property.
 */
package com.dravera.pas.librarymanagement.ui.util;

/**
 * Helpers of the import of library elements.
 */
public final class LibraryElementImportUtils {

	private LibraryElementImportUtils() {
	}

	/**
	 * @return the folder the file dialogs of the import start in: the user's home folder
	 */
	public static String getLibraryElementDefaultLocation() {
		return System.getProperty("user.home"); //$NON-NLS-1$
	}
}
