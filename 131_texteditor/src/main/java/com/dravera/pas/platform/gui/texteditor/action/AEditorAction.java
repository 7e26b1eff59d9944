/*
 * Stores the resolver's attribute map for subclasses, which read it when they run.
 */
package com.dravera.pas.platform.gui.texteditor.action;

import java.util.Map;

import org.eclipse.jface.action.Action;

/**
 * Base of the editor context menu actions: keeps the attributes of the code at the cursor.
 */
public abstract class AEditorAction extends Action implements IEditorAction {

	/** Null until an editor hands them in: the ladder editor's menu then finds the selected node itself. */
	private Map<String, Object> _actionAttributes;

	protected AEditorAction() {
	}

	/**
	 * @param text
	 *            the action's menu text
	 */
	protected AEditorAction(String text) {
		super(text);
	}

	@Override
	public void setActionAttributes(Map<String, Object> attributes) {
		// The map is kept by reference and replaced on each call. Null is accepted and then
		// returned by getActionAttributes.
		_actionAttributes = attributes;
	}

	public Map<String, Object> getActionAttributes() {
		return _actionAttributes;
	}
}
