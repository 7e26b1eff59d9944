package com.dravera.pas.motion.common.logic.basiccontrollerconfig;

/**
 * Class which contains menu item specific data of basic controller.
 */
public class CDData {

	/**
	 * All strings start empty rather than null, so callers may test length without a null check
	 * unless a setter stores null.
	 */
	private String cmdSend = "";
	private String findOK = "";
	private String findError = "";
	/**
	 * An empty wait and waitAlt make the task parse immediately without waiting for any keyword.
	 */
	private String wait = "";
	private String waitAlt = "";
	private String shortSend = "";
	/**
	 * Defaults to true, so an item counts as simple unless explicitly marked otherwise.
	 */
	private boolean simple = true;

	/**
	 * Get command sent to bc.
	 * @return command sent to bc.
	 */
	public String getCmdSend() {
		return cmdSend;
	}

	/**
	 * Set command to send to bc.
	 * @param cmdSend command sent to bc.
	 */
	public void setCmdSend(final String cmdSend) {
		this.cmdSend = cmdSend;
	}

	/**
	 * String to search for after command sent.
	 * @return string found after command sent.
	 */
	public String getFindOK() {
		return findOK;
	}

	/**
	 * Set keyword to find after command is sent.
	 * @param findOK keyword which indicates that command was sent successfully.
	 */
	public void setFindOK(final String findOK) {
		this.findOK = findOK;
	}

	/**
	 * Returns error message for command sent.
	 * @return error message for command sent.
	 */
	public String getFindError() {
		return findError;
	}

	/**
	 * Set keyword which indicates that command was not sent successfully.
	 * @param findError keyword to find if command specific error occured.
	 */
	public void setFindError(final String findError) {
		this.findError = findError;
	}

	/**
	 * Get keyword to wait for after sending command.
	 * @return keyword to wait for after sending command.
	 */
	public String getWait() {
		return wait;
	}

	/**
	 * Set keyword to wait for after sending command.
	 * @param wait keyword to wait for.
	 */
	public void setWait(final String wait) {
		this.wait = wait;
	}

	/**
	 * Get short send command
	 * @return short send.
	 */
	public String getShortSend() {
		return shortSend;
	}

	/**
	 * Set short send command
	 * @param shortSend short send.
	 */
	public void setShortSend(final String shortSend) {
		this.shortSend = shortSend;
	}

	/**
	 * Is command long or short
	 * @return boolean
	 */
	public boolean isSimple() {
		return simple;
	}

	/**
	 * Is command long or short
	 * @param simple true for a simple command.
	 */
	public void setSimple(final boolean simple) {
		this.simple = simple;
	}

	/**
	 * Second keyword to wait for after sending command.
	 * @return keyword to wait for after sending command.
	 */
	public String getWaitAlt() {
		return waitAlt;
	}

	/**
	 * Set second keyword to wait for after sending command.
	 * @param waitAlt keyword to wait for.
	 */
	public void setWaitAlt(final String waitAlt) {
		this.waitAlt = waitAlt;
	}
}
