package com.dravera.pas.motion.common.logic.parser;

public abstract class AParser {

	/**
	* TimeOut value for Watch.
	*/
	private long timeOutInMilliSeconds = 1000L;

	protected boolean _valid;
	/**
	 * String containing the data to parse.
	 */
	protected String _data = "";
	/**
	 * The command string.
	 */
	protected String _command;

	/** <code>reset()</code> is called in the constructor.
	 */
	public AParser() {
		super();
		// reset() runs before any subclass field initializers or constructor body, so subclass
		// overrides must not depend on their own initialized state.
		reset();
	}
	/**
	 * Sets the drive parameter.
	 * @param command <code>String</code> the command string
	 */
	public void setCommand(final String command) {
		_command = command;
	}

	/**
	 * Getter for command string.
	 * @return _command <code>String</code>
	 */
	public String getCommand() {
		return _command;
	}

	/**
	 *
	 * @param data <code>String</code>: The data to parse completely.
	 * @return true for found.
	 */
	public boolean setData(String data) {
		_data = data;
		return parse();
	}

	/**
	 * @param data <code>String</code>: Appends extra data to what is already there.
	 * @return <code>true </code> if appending and parsing ok.
	 */
	public boolean  appendData(final String data) {
		// Appending re-parses the whole accumulated data, not only the new chunk.
		_data += data;
		return parse();
	}


	/**
	 *
	 * Method to be implemented by any class overriding this one
	 * 
	 * @return boolean
	 */
	protected abstract boolean parse();

	/**
	 * Resets the parser state; called in the constructor.
	 */
	protected abstract void reset();

	/**
	 * To get the currently parsed data.
	 * @return <code>String</code> data that were parsed.
	 */
	public String getData() {
		return _data;
	}

	/**
	 * @return boolean
	 */
	public boolean isValid() {
		return _valid;
	}

	/**
	 * Method to get the time out value.
	 * @return long
	 */
	public long getTimeOutInMiliSeconds() {
		return timeOutInMilliSeconds;
	}

	/**
	 * Method to set the time out value.
	 * @param timeOut long
	 */
	public void setTimeOutInMiliSeconds(final long timeOut) {
		timeOutInMilliSeconds = timeOut;
	}

}
