/*
 * Adapts command strings to the routing of one MotionDevice. When the device's connection
 * properties hold a non-empty CAN node number and channel number, commands get a channel prefix
 * and the mode is MODE_REDIR_PRIMO. Otherwise commands pass through unchanged and the mode is
 * MODE_DIRECT_DRIVE. Both methods apply the same test, so the reported mode always matches what
 * redirectCommand produces. A null device is allowed.
 */
package com.dravera.pas.motion.common.logic.primonetwork;

import com.dravera.pas.motion.common.logic.terminal.ICommConstants;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.properties.propertiesmodel.ConnectionProperties;

public class PrimoNetworkRedirector {

	private MotionDevice device;
	
	public PrimoNetworkRedirector(MotionDevice device) {
		super();
		this.device = device;
	}
	

	public ICommConstants.DriveCommunicationMode getDriveCommunicationMode() {
		// This is the default whenever the device, its connection properties, or either number is
		// missing.
		ICommConstants.DriveCommunicationMode ret = ICommConstants.DriveCommunicationMode.MODE_DIRECT_DRIVE;
		
		ConnectionProperties connProps = null;
		if (device != null) {
			connProps = device.getConnectionProperties();
		}
		if (connProps != null) {
			// Check if MotionDevice has a Primo connection property
			String cannodenumber = connProps.getCannodenumber();
			String canchannelnumber = connProps.getCanchannelnumber();
			
			// An empty string counts as absent, just like null. Both numbers are needed.
			if (cannodenumber != null && canchannelnumber != null && !cannodenumber.equals("") && !canchannelnumber.equals("")) {
				ret = ICommConstants.DriveCommunicationMode.MODE_REDIR_PRIMO;
			}
		}
		return ret;
	}
	/**
	 * Drive commands always take the quoted form.
	 */
	public String redirectDriveCommand(String cmdString){
		return redirectCommand(cmdString, true);
	}

	public String redirectCommand(String cmdString, boolean motionCmd){
		
		String ret = cmdString;
		
		ConnectionProperties connProps = null;
		if (device != null) {
			connProps = device.getConnectionProperties();
		}
		if (connProps != null) {
			// Check if MotionDevice has a Primo connection property
			String cannodenumber = connProps.getCannodenumber();
			String canchannelnumber = connProps.getCanchannelnumber();
			
			if (cannodenumber != null && canchannelnumber != null && !cannodenumber.equals("") && !canchannelnumber.equals("")) {
				// For node "2", channel "1" and command "MOV 10", a motion command becomes
				// CH2.1;"MOV 10". A non-motion command becomes CH2.1;MOV 10.
				StringBuilder sb = new StringBuilder("CH");
				sb.append(cannodenumber);
				sb.append(".");
				sb.append(canchannelnumber);
				sb.append(";");
				if (motionCmd) {
					sb.append("\"");
					sb.append(cmdString);
					sb.append("\"");
				}
				else {
					sb.append(cmdString);
				}
				ret = sb.toString();
			}
		}
		// Without routing data, the caller's string comes back unchanged.
		return ret;
	}

	public MotionDevice getDevice() {
		return device;
	}
	
}
