package com.dravera.pas.motion.common.logic.terminal;

/**
 * Receives every message the controller's connector delivers, plus each change of connection
 * state.
 */
public interface IParser {


	/**
	 * Parse data received via the connection
	 */
	public abstract void parseData(String data);
	
	/**
	 * Set the status of the connection.
	 * i.e. Closed, Established etc..
	 */
	public abstract void setStatus(ConnectionState status);
	
}
