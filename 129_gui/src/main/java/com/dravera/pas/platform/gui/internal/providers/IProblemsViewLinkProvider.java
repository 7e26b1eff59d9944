package com.dravera.pas.platform.gui.internal.providers;

/**
 * Provides linkage between the problems view and the editor.
 * 
 * @see IEditorLinkProvider
 */
public interface IProblemsViewLinkProvider {
	
	/**
	 * Gets the filter for a selection when the problems view frame is hosted in.
	 * The selection is to determine which markers to show.
	 * 
	 * @return the class handling the filter.
	 */
	public IProblemsViewSelectionFilter getFilterForSelection();
}
