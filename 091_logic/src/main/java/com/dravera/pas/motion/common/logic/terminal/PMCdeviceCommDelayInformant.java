/*
 * Reports a communication delay in milliseconds for a PMC device by reading the drive parameter
 * CMDDLY and parsing it as an integer. The value can be non-zero only when the connection settings
 * are serial, the redirector reports direct drive mode and the device type counts as a drive. In
 * every other case, and when the parameter is missing, empty or not a number, the delay is 0.
 */
package com.dravera.pas.motion.common.logic.terminal;

import com.dravera.pas.motion.common.logic.device.PMCDevice;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.primonetwork.PrimoNetworkRedirector;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;
import com.dravera.pas.motion.common.logic.util.GenericMotionDeviceUtil;

/**
 * Implementation for common comm delay handling in PMCdevice.
 * Used for comm delay information on serial connections in direct drive comm mode.
 * 
 */
public class PMCdeviceCommDelayInformant implements ICommDelayInformant {
	
	private int commDelay = 0;
	private PMCDevice pmcDevice;
	private ConnectionSettings connectionSettings;
	private PrimoNetworkRedirector primoNetworkRedirector;
	
	public PMCdeviceCommDelayInformant(PMCDevice pmcDevice, ConnectionSettings connectionSettings){
		this.pmcDevice = pmcDevice;
		// The redirector is bound to the device's motion device once, at construction.
		this.primoNetworkRedirector = new PrimoNetworkRedirector(pmcDevice.getMotionDevice());
		this.connectionSettings = connectionSettings;
	}
	
	private void readCommDelay() {
		// Starts from 0 on every reading, so an earlier value never survives once a condition
		// stops holding.
		int commDelay = 0;
		if(connectionSettings instanceof SerialSettings){
			if(primoNetworkRedirector.getDriveCommunicationMode().equals(ICommConstants.DriveCommunicationMode.MODE_DIRECT_DRIVE)){
				if(GenericMotionDeviceUtil.getInstance().isDrive(pmcDevice.getMotionDevice().getDeviceType(), true)){
					DriveMotionCapabilityHelper driveMotionHelper = new DriveMotionCapabilityHelper(pmcDevice.getMotionDevice());
					String commandDelayString = driveMotionHelper.getDriveParameterValue("CMDDLY");
					if(commandDelayString != null && !commandDelayString.isEmpty()){
						try{
							// For example "250" gives 250, while "25ms" throws, is logged and
							// leaves the delay at 0.
							commDelay = Integer.parseInt(commandDelayString);
						}catch(NumberFormatException e){
							MotionLogger.logError(e);
						}
					}
				}
			}
		}
		this.commDelay = commDelay;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCommDelayMilliseconds() {
		// Re-reads on every call, so a changed parameter or communication mode shows up at once.
		readCommDelay();
		return commDelay;
	}

	protected PMCDevice getPMCDevice() {
		return pmcDevice;
	}

	protected ConnectionSettings getConnectionSettings() {
		return connectionSettings;
	}	
	
}
