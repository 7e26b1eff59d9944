package com.dravera.pas.motion.common.logic.util;

import com.dravera.pas.motion.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.IPAddressModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.ModifySNTPPort;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.SerialBaudRateModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.SerialFlowControlModifier;
import com.dravera.pas.motion.common.logic.model.emfmodifiers.SerialPortModifier;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetSettings;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.properties.propertiesmodel.FlowControl;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Utility class implementing logic for setting the connection information to a {@link MotionDevice}.
 */
public class SaveConnectionInformationToDeviceUtils {

	/**
	 * Sets telnet connection settings on a device
	 * 
	 * @param d
	 *            the device to set the connection settings on
	 * @param ts
	 *            the connection settings
	 * @throws ExecutionException 
	 */
	public void setDeviceTelnetConnectionInformation(MotionDevice d, TelnetSettings ts) throws ExecutionException {
		// A null settings object leaves the device unchanged; the IP address is written before the
		// SNTP port.
		if (ts != null) {
			setDeviceEthernetIPAddress(d, ts.getHost());
			// The telnet network port is stored as the SNTP port of the device.
			setDeviceEthernetSNTPPort(d, ts.getNetworkPort());
		}
	}

	/**
	 * Sets serial connection settings on a device
	 * 
	 * @param d
	 *            the device to set the serial settings on
	 * @param ss
	 *            the connection settings
	 * @throws ExecutionException 
	 */
	public void setDeviceSerialConnectionInformation(MotionDevice d, SerialSettings ss) throws ExecutionException {
		// A null settings object leaves the device unchanged; port, baud rate and flow control are
		// written in that order.
		if (ss != null) {
			// Each setter throws on failure, so a failing write leaves the settings after it
			// unchanged and the earlier ones already saved.
			setDeviceSerialPort(d, ss.getSerialPort());
			setDeviceSerialBaud(d, ss.getBaudRateString());
			setDeviceSerialFlowControl(d, ss.getFlowControl());
		}
	}

	/**
	 * Sets the Ethernet IP address on the device
	 * 
	 * @param d
	 *            the device to set the ip address on
	 * @param ip
	 *            the new ip address
	 * @throws ExecutionException
	 *             when the setting fails
	 */
	public void setDeviceEthernetIPAddress(MotionDevice d, String ip) throws ExecutionException
	{
		// The value is logged before the write, so the log shows the attempt even when the write
		// fails.
		logMessage("Set Device IP address, new ip is "+ip);
		// A false result from the modifier is turned into an ExecutionException with a localized
		// message.
		if (!EMFResourceModifier.modifyWithoutUndoRedoSupport(new IPAddressModifier(d, ip)))
			throw new ExecutionException(Messages.Save_EthernetIPAddress_ExecutionException);
	}

	/**
	 * Sets the Ethernet SNTP port on the device
	 * 
	 * @param device
	 *            the device to set the SNTP port on
	 * @param port
	 *            the new port
	 * @throws ExecutionException
	 *             when the setting fails
	 */
	public void setDeviceEthernetSNTPPort(MotionDevice device, int port) throws ExecutionException {
		logMessage("Set Device SNTP port, new port is "+port);
		// A false result from the modifier is turned into an ExecutionException.
		if (!EMFResourceModifier.modifyWithoutUndoRedoSupport(new ModifySNTPPort(device, port)))
			throw new ExecutionException(Messages.Save_EthernetSNTPPort_ExecutionException);
	}

	/**
	 * Sets the Serial port on the device
	 * 
	 * @param device
	 *            the device to set the port on
	 * @param port
	 *            the new port
	 * @throws ExecutionException
	 *             when the setting fails
	 */
	public void setDeviceSerialPort(MotionDevice device, String port) throws ExecutionException {
		logMessage("Set Device Serial port, new port is "+port);
		// A false result from the modifier is turned into an ExecutionException.
		if (!EMFResourceModifier.modifyWithoutUndoRedoSupport(new SerialPortModifier(device, port)))
			throw new ExecutionException(Messages.Save_SerialPort_ExecutionException);

	}

	/**
	 * Sets the Serial baud rate on the device
	 * 
	 * @param device
	 *            the device to set the baud on
	 * @param baud
	 *            the new baud rate
	 * @throws ExecutionException
	 *             when the setting fails
	 */
	public void setDeviceSerialBaud(MotionDevice device, String baud) throws ExecutionException {
		logMessage("Set Device Serial baud rate, new baud is "+baud);
		// The baud rate is passed on as the string it was given.
		if (!EMFResourceModifier.modifyWithoutUndoRedoSupport(new SerialBaudRateModifier(device, baud)))
			throw new ExecutionException(Messages.Save_SerialBaud_ExecutionException);
	}

	/**
	 * Sets the Serial flow controll on the device
	 * 
	 * @param device
	 *            the device to se the flow control on
	 * @param fcInt
	 *            the new flow controll (see ({@link ConnectionUtility#getFlowControlFromPrimitiveFlowControlValue(int)})
	 * @throws ExecutionException
	 *             when the setting fails
	 */
	public void setDeviceSerialFlowControl(MotionDevice device, int fcInt) throws ExecutionException {
		// Maps the raw int value to the FlowControl model value before it is logged and stored.
		FlowControl flowControl = ConnectionUtility.getFlowControlFromPrimitiveFlowControlValue(fcInt);
		logMessage("Set Device Serial flow control, new flow is "+flowControl.toString());
		if (!EMFResourceModifier.modifyWithoutUndoRedoSupport(new SerialFlowControlModifier(device, flowControl)))
			throw new ExecutionException(Messages.Save_SerialFlowControl_ExecutionException);
	}
	
	

	/**
	 * Logs the given message as info.
	 * 
	 * @param msg
	 *            the message to log
	 */
	private void logMessage(String msg) {
		// All messages are logged at INFO level with the plugin id as their source.
		MotionLogger.getLog().log(new Status(IStatus.INFO, "com.dravera.pas.motion.common.logic", msg)); //$NON-NLS-1$

	}
}
