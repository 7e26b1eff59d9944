/*
 * Callback through which EditBlockModel reports that loading has finished.
 */
package com.dravera.pas.librarymanagement.ui.blocktool.model;

public interface EditBlockModelListener {

	public void onLibraryElementLoaded();
}
