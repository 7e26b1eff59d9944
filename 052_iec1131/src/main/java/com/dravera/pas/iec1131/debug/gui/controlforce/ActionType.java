/*
 * Names the four button roles of the control/force value widgets, each with its button text. The
 * listener finds the enum value stored on a pressed button and dispatches on it.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;

/**
 * The actions of the buttons of the control/force value widgets; each button carries its action
 * under the data key "control.force.widget.action.type".
 */
public enum ActionType {
	/** Takes the entered value as the prepared value. */
	OK(com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages.COMMON_MESSAGE_BUTTON_OK),
	/** Takes the entered value and controls or forces the variable with it at once. */
	ONLINE_ACTION(ResourceMessages.BUTTON_ForceNow),
	/** Closes the widget without a change. */
	CANCEL(ResourceMessages.BUTTON_Cancel),
	/** Clears the prepared value. */
	DELETE(ResourceMessages.BUTTON_Clear);

	private final String _name;

	private ActionType(String name) {
		_name = name;
	}

	/**
	 * @return the button text of the action
	 */
	public String getName() {
		return _name;
	}
}
