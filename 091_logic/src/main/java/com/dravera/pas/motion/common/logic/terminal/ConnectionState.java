package com.dravera.pas.motion.common.logic.terminal;

/**
 * State from a device connection.
 */
public class ConnectionState {

	/**
	 * Possible state of the connection
	 */
	public enum State {
		CLOSED, CONNECTED, CONNECTING
	}

	private Object object;
	private State state;
	/** holds a message of a communication error **/
	private String message;
	
	/**
	 * Defaults to true, so a state without an explicit setting counts as closed gracefully.
	 */
	private boolean closedGracefully = true;

	/**
	 * Constructor setting the initial state to CLOSED
	 */
	public ConnectionState() {
		this.message = "";
		this.state = State.CLOSED;
	}

	/**
	 * Constructor setting the initial connection state
	 * 
	 * @param state
	 */
	public ConnectionState(final State state) {
		// A null state is accepted and stored as given.
		this.message = "";
		this.state = state;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(final Object object) {
		this.object = object;
	}

	public State getState() {
		return state;
	}

	public void setState(final State state) {
		this.state = state;
	}
	
	public String getMessage() {
		return message;
	}

	public void setMessage(final String message) {
		this.message = message;
	}

	/**
	 * Set whether the connection was closed gracefully or had an error.
	 * @param closedGracefully - Detects wheter the connection was closed graceful, or had an error during communication.
	 */
	public void setCloseGracefully(final boolean closedGracefully) {
		this.closedGracefully = closedGracefully;
	}
	
	/**
	 * @return return whether the connection was closed gracefully.
	 */
	public boolean isClosedGracefully(){
		return closedGracefully;
	}
}
