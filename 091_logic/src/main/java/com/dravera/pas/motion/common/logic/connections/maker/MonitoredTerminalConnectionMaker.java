/*
 * Connects to a terminal through the OperationController that OperationManager holds for the given
 * settings, looked up once at construction. makeConnection opens the link unless it is already
 * CONNECTED, waits while it is CONNECTING, and returns the state read last. breakConnection and
 * getOperationController act on that same controller.
 */
package com.dravera.pas.motion.common.logic.connections.maker;

import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState.State;
import com.dravera.pas.motion.common.logic.terminal.OperationController;
import com.dravera.pas.motion.common.logic.terminal.OperationManager;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Provides functionality for connecting to a terminal for which connection settings are available.
 * 
 * 
 */
public class MonitoredTerminalConnectionMaker extends AMonitoredConnectionMaker {

	private OperationController operationController;

	public MonitoredTerminalConnectionMaker(ConnectionSettings cs) {
		super(cs);
		operationController = OperationManager.getInstance().getOperationController(_chosenConnectionSettings);
	}

	@Override
	public ConnectionState makeConnection(IProgressMonitor monitor)
			throws InvocationTargetException, InterruptedException {

		ConnectionState mostRecent = null;
		
		ConnectionState state = operationController.getConnectionState();
		if(state.getState() != State.CONNECTED){
			operationController.openConnection();
			// Wait for a response
			while (!monitor.isCanceled() 
					&& operationController.getConnectionState().getState() == State.CONNECTING) {
				
				// Polls once a second, so a cancel can be noticed up to a second late.
				Thread.sleep(1000);
			}
		}

		boolean connected = operationController.getConnectionState().getState() == State.CONNECTED;
		// This also closes a link that was already connected before the call if the monitor has
		// been canceled by now.
		if (connected && monitor.isCanceled()) {
			operationController.closeConnection();
		}
		mostRecent = operationController.getConnectionState();
		
			
		return mostRecent;
	}


	@Override
	public void breakConnection() {
		operationController.closeConnection();
	}

	
	public OperationController getOperationController(){
		return operationController;
	}
		
	
}
