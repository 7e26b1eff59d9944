/*
 * Defines the callback through which source elements report user actions, so the handler picks its
 * response from the event kind alone.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

/**
 * Listener told by a source element of the powerflow view when the user acts on it.
 */
public interface ISourceElementListener
{
	/** What happened to the source element. */
	public enum SourceElementEvent
	{
		/** The user clicked into the element. */
		ELEMENT_HIGHLIGHTED,
		/** The user asks for the default displayer of the element. */
		DISPLAYER_ADDED,
		/** The user double clicked a structured (complex) element. */
		DDT_DOUBLE_CLICK
	}

	/**
	 * Typed on AASourceElement, the base that both textual and LD elements share.
	 */
	public void handleSourceElementEvent(AASourceElement sourceElement, SourceElementEvent event);
}
