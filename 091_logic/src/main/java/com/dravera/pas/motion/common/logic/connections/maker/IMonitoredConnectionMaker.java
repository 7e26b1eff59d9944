package com.dravera.pas.motion.common.logic.connections.maker;

import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * 
 * Allows making a connection to a selected MotionDevice or a device being used
 * by a Terminal and enables monitoring and cancellation of the attempt.
 * 
 * 
 */
public interface IMonitoredConnectionMaker {

	/**
	 * Shared by implementers; the terminal maker waits a literal 1000 ms between polls rather than
	 * using this constant.
	 */
	static final int SLEEP_TIME = 1000;

	
	/**
	 * Makes a connection to a target specified by connection settings maintained
	 * by implementers. Returns a connection state for all cases. 
	 */
	public ConnectionState makeConnection(IProgressMonitor monitor)
			throws InvocationTargetException, InterruptedException;
	
	/**
	 * Ends the connection this maker opened or is opening; the device maker does nothing if
	 * makeConnection has not yet created its communication logic.
	 */
	public void breakConnection();

	/**
	 * Returns connection settings for monitored connection maker.
	 */
	public ConnectionSettings getConnectionSettings();
	
}
