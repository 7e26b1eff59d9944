/*
 * Common abstract base for the watch view's online actions, created with their label text only.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import org.eclipse.jface.action.Action;

/**
 * Base of the watch list view's actions that work on the devices online (watching, forcing,
 * the force list).
 */
public abstract class OnlineAction extends Action {

	protected OnlineAction(String text) {
		super(text);
	}
}
