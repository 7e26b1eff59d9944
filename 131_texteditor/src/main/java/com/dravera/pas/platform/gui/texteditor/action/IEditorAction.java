/*
 * Lets the editor pass the resolved attributes to contributed actions.
 */
package com.dravera.pas.platform.gui.texteditor.action;

import java.util.Map;

/**
 * An action contributed to the context menu of a source editor: it is handed the attributes the
 * editor's action resolver found for the code at the cursor (TYPE, the variable, its POU, ...).
 */
public interface IEditorAction {

	/**
	 * Called by the editor before the menu is shown.
	 */
	void setActionAttributes(Map<String, Object> attributes);

	Map<String, Object> getActionAttributes();
}
