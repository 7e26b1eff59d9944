/*
 * Callback by which a powerflow row learns that it has entered or left the view's visible area,
 * together with its line.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow;

/**
 * Listener of a row of the textual powerflow view, told when the row scrolls into or out of the
 * visible part of the view.
 */
public interface IPowerflowRowListener
{
	public enum PowerflowRowEvent
	{
		VISIBLE,
		NOT_VISIBLE
	}

	public void handlePowerflowRowEvent(PowerflowRowEvent event, int line);
}
