package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.terminal.serial.SerialConnector;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetConnector;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetSettings;
import com.dravera.pas.motion.common.logic.terminal.test.TestConnector;
import com.dravera.pas.motion.common.logic.terminal.test.TestConnectorSettings;

/**
 * Management class for a device's connection (serial, Telnet or the test connection).
 * 
 */
public class ConnectionManager	{

	/** Reference to this */
	private static ConnectionManager instance = null;

	/**
	 * Simple constructor. Can only be called within getInstance().
	 */
	private ConnectionManager() {
		super();
	}

	/**
	 * Returns reference to the singleton object instance.
	 * 
	 * @return object instance
	 */
	public static ConnectionManager getInstance() {
		// Lazy creation is not synchronized; concurrent first calls can create two instances.
		if (instance == null){
			instance = new ConnectionManager();
		}
		return instance;
	}

	/**
	 * Creates a connection object from a connection settings object.
	 * @param settings the connection settings
	 * @return the matching connector, or null for unknown settings
	 */
	public Connector getConnection(final ConnectionSettings settings) {
		// Unknown or null settings give null, so callers must check the result.
		Connector conn = null;
		if (settings instanceof SerialSettings){
			conn = new SerialConnector((SerialSettings) settings);
		} else if (settings instanceof TelnetSettings){
			conn = new TelnetConnector((TelnetSettings) settings);
		} else if (settings instanceof TestConnectorSettings) {
			conn = new TestConnector();
		}
		return conn;
	}

}
