/*
 * Connects to a device through a communication logic that the MotionCoreLogic singleton creates
 * from the chosen settings. It then polls that logic's status until it leaves CONNECTING or the
 * monitor is canceled. The created logic is kept in a field so that breakConnection later
 * disconnects that same link.
 */
package com.dravera.pas.motion.common.logic.connections.maker;

import com.dravera.pas.motion.common.logic.commlogic.IMissionCommunicationLogic;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState;
import com.dravera.pas.motion.common.logic.terminal.ConnectionState.State;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Connects to a selected MotionDevice. Uses {@link MotionCoreLogic} to initiate communications. 
 * 
 * 
 */
public class MonitoredDeviceConnectionMaker extends AMonitoredConnectionMaker {


	private IMissionCommunicationLogic commLogic;

	public MonitoredDeviceConnectionMaker(ConnectionSettings chosenConnectionSettings) {
		super(chosenConnectionSettings);
	}
	
	
	@Override
	public ConnectionState makeConnection(IProgressMonitor monitor)
			throws InvocationTargetException, InterruptedException {
		
		// This CLOSED state is returned unchanged when no communication logic could be created.
		ConnectionState res = new ConnectionState();
		res.setState(ConnectionState.State.CLOSED);
		
		MotionCoreLogic motionCore = MotionCoreLogic.getInstance();
		commLogic = motionCore.createCommLogic(_chosenConnectionSettings, null);
		if(commLogic != null){
			
			while (commLogic.getConnStatus().getState().equals(State.CONNECTING)
					&& !monitor.isCanceled()) {
				Thread.sleep(10);
			}
			// A link that came up just as the user canceled is disconnected again, so a canceled
			// attempt does not stay connected.
			if (commLogic.isConnected() && monitor.isCanceled()) {
				commLogic.disconnect();
			}
			res = commLogic.getConnStatus();
		}
		// Runs whether or not a logic was created.
		motionCore.updateCoreLogicMap();
		
		return res;
	}

	@Override
	public void breakConnection() {
		if(commLogic != null){
			commLogic.disconnect();
		}
	}



}
