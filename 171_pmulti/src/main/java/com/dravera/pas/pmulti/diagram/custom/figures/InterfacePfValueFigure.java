/*
 * A label that keeps the full value it was last given in origText, apart from the text it
 * displays, and offers a context menu hook that adds no entries.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Label;
import org.eclipse.jface.action.IMenuManager;

/**
 * The online value of an interface beside it on a power flow page. The label may shorten the
 * value to the space it has; the value as read is kept.
 */
public class InterfacePfValueFigure extends Label {

	/**
	 * Starts empty and is never null, because setValue turns null into an empty string.
	 */
	private String origText = ""; //$NON-NLS-1$

	public InterfacePfValueFigure() {
		setForegroundColor(ColorConstants.darkBlue);
	}

	/**
	 * Shows the value read online.
	 */
	public void setValue(String value) {
		origText = value == null ? "" : value; //$NON-NLS-1$
		setText(origText);
	}

	/**
	 * @return the value as read, before any shortening
	 */
	public String getOrigText() {
		return origText;
	}

	/**
	 * Adds the value's entries to the context menu of its interface: none while no value is shown.
	 */
	public void addMenu(IMenuManager manager) {
		// the value itself offers no actions of its own; the interface's actions are in the menu
	}
}
