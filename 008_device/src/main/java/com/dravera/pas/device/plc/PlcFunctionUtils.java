package com.dravera.pas.device.plc;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;

/**
 * Utils to be used in the PLC function implementations
 *
 */
public class PlcFunctionUtils {

   private static Logger getLogger() {
      return PlatformCorePlugin.getLogger(PlcFunctionUtils.class);
   }
   
	/**
	 * Method to check the device is contactable via a network.
	 * 
	 * @param device the device to check the ping to. 
	 * @return true if the deive is contactable and false if the device is unresponsive
	 */
	public static boolean contactableDevice(Device device) {

		boolean reachableStatus = false;
		// Timeout is in milliseconds, so an unreachable device blocks the caller for up to 5
		// seconds.
		int timeout = 5000;

		try {
			// The device address is resolved first; an unknown host or an I/O error both end up
			// returning false.
			reachableStatus = InetAddress.getByName(device.getIpAddress()).isReachable(timeout);
		} catch (UnknownHostException e) {
			ExceptionLogger.logException(e);
			getLogger().error("Unknown host exception in class PlcFunctionUtils"); //$NON-NLS-1$
		} catch (IOException ex) {
			ExceptionLogger.logException(ex);
			getLogger().error("IO exception in class PlcFunctionUtils"); //$NON-NLS-1$
		}
		getLogger().trace("device reachable status: " + reachableStatus); //$NON-NLS-1$
		
		return reachableStatus;
	}
}
