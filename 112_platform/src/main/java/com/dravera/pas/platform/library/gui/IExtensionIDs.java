package com.dravera.pas.platform.library.gui;

/**
 * IDS for the extension points in the library gui 
 */
public interface IExtensionIDs { 

	/**
	 * ID of the "Library Search Dialog" extension point
	 */
	public static final String LIBRARY_SEARCH_DIALOG_EXTENSION_POINT = "com.dravera.pas.platform.library.gui.librarySearchPages";
	
	/**
	 * Name fo the "searchPage" entry 
	 */
	public static final String LIBRARY_SEARCH_DIALOG_EXTENSION_POINT_DIALOG_CLASS = "searchPage";

	/**
	 * "Label of the dialog page"
	 */
	public static final String LIBRARY_SEARCH_DIALOG_EXTENSION_POINT_TAB_LABEL = "tabLabel";
	
}
