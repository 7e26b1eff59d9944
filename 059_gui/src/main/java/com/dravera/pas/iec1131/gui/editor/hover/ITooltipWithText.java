/*
 * Lets callers read the text that a tooltip figure of a graphical editor shows.
 */
package com.dravera.pas.iec1131.gui.editor.hover;

/**
 * A tooltip figure of a graphical editor that shows a text.
 */
public interface ITooltipWithText {

	String getText();
}
