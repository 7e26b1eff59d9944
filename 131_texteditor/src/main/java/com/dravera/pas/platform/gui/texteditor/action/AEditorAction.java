package com.dravera.pas.platform.gui.texteditor.action;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.Action;

/**
 * Base of the editor context menu actions: keeps the attributes of the code at the cursor.
 */
public abstract class AEditorAction extends Action implements IEditorAction {

	private Map<String, Object> _actionAttributes = new HashMap<String, Object>();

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
		_actionAttributes = attributes;
	}

	public Map<String, Object> getActionAttributes() {
		return _actionAttributes;
	}
}
