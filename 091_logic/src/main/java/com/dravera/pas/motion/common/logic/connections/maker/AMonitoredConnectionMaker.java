package com.dravera.pas.motion.common.logic.connections.maker;

import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

/**
 * Template for connecting to a device and integrating a monitor to allow
 * cancellation of connection attempt.
 * 
 * 
 */
public abstract class AMonitoredConnectionMaker implements IMonitoredConnectionMaker {

	/**
	 * Settings this maker connects with; subclasses read it directly, and the getter returns this
	 * same reference.
	 */
	protected ConnectionSettings _chosenConnectionSettings;

	public AMonitoredConnectionMaker(ConnectionSettings chosenConnectionSettings) {
		super();
		_chosenConnectionSettings = chosenConnectionSettings;
	}

	@Override
	public ConnectionSettings getConnectionSettings() {
		return _chosenConnectionSettings;
	}
	
}
