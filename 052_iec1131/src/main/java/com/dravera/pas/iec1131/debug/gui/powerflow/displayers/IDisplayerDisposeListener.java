/*
 * Callback for displayers that have been disposed; the displayers in this package send DISPOSED
 * from their dispose methods, and it is the only event.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

/**
 * Listener told when a displayer of the powerflow view is disposed.
 */
public interface IDisplayerDisposeListener
{
	/** What happened to the displayer. */
	public enum DisplayerDisposeEvent
	{
		DISPOSED
	}

	/**
	 * Receives the disposed displayer together with the event.
	 */
	public void handleDisplayerDisposeListener(AADisplayer displayer, DisplayerDisposeEvent event);
}
