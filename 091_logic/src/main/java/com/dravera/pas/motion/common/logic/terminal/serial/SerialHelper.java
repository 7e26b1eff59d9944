/*
 * Lists the serial ports that the jssc library finds on the machine.
 */
package com.dravera.pas.motion.common.logic.terminal.serial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jssc.SerialPortList;

/**
 * Access to the serial ports of the machine.
 */
public class SerialHelper {

	private SerialHelper() {
	}

	/**
	 * @return the names of the serial ports present on this machine, for example "COM1" or
	 *         "/dev/ttyS0"
	 */
	public static List<String> getPortNames() {
		// Copying into an ArrayList gives the caller a list it can change, unlike the fixed-size
		// list from Arrays.asList.
		return new ArrayList<String>(Arrays.asList(SerialPortList.getPortNames()));
	}
}
