package com.dravera.pas.platform.gui.internal.providers;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IEditorPart;

/**
 * Defines filter types for problem view.
 * The filter can be applied based on the editor window or on the selection being made.
 */
public interface IProblemsViewSelectionFilter {
	
	/**
	 * Test if a selected marker should be added to the problems view.
	 * When not applicable to the current context within the problems view,
	 * false should be returned.
	 * 
	 * @param selectedMarker the marker that was selected.
	 * @param editor the current editor the selection is made.
	 * @return true when this marker should be visible, false when it is not applicable within the current context.
	 */
	public boolean select(IMarker selectedMarker, IEditorPart editor);
	
	/**
	 * Test if a selected marker should be added to the problems view.
	 * When not applicable to the current context within the problems view,
	 * false should be returned.
	 * 
	 * @param selectedMarker the marker that was selected.
	 * @param selectedElement the current selected element within the project tree.
	 * @return true when this marker should be visible, false when it is not applicable within the current context.
	 */
	public boolean select(IMarker selectedMarker, Object selectedElement);
}
