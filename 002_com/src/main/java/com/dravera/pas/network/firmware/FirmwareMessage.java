package com.dravera.pas.network.firmware;

import org.eclipse.core.runtime.Assert;

/**
 * An object that contains both the state and a message text.
 */
public class FirmwareMessage
{
	/**
	 * an enum for possible messages states
	 */
	public enum State
	{
		/**
		 * The order INFO, WARN, ERROR matches increasing severity; callers compare by identity,
		 * not ordinal.
		 */
		INFO,
		WARN,
		ERROR
	}

	// store the state of the message
	private State _state;

	// store the message
	private String _message;

	/**
	 * Constructs a FirmwareMessage with the state and message
	 * 
	 * @param state informational, warning, or error
	 * @param message the text message to display
	 */
	public FirmwareMessage(State state, String message)
	{
		// State and message are required at construction, but the setters below accept null
		// without checking.
		Assert.isNotNull(state);
		Assert.isNotNull(message);
		this._state = state;
		this._message = message;
	}

	/**
	 * Sets the state of the message
	 * 
	 * @param state
	 */
	public void setState(State state)
	{
		this._state = state;
	}

	/**
	 * Gets the state of the message
	 * 
	 * @return the message state
	 */
	public State getState()
	{
		return _state;
	}

	/**
	 * Sets the text message to display
	 * 
	 * @param message
	 */
	public void setMessage(String message)
	{
		_message = message;
	}

	/**
	 * Gets the text message to display
	 * 
	 * @return the text message
	 */
	public String getMessage()
	{
		return _message;
	}
}
