/*
 * Callbacks that the message log dialog makes on opening and on closing, so the bar's button label
 * follows.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.messaging;

/**
 * A status bar that opens the message log of the watch lists: told when the log dialog opens and
 * closes, so that its button follows.
 */
public interface IStatusMessageBar {

	void messageDialogOpening();

	void messageDialogClosing();
}
