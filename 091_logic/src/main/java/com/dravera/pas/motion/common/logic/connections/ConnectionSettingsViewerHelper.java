package com.dravera.pas.motion.common.logic.connections;

import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetSettings;

/**
 * Provides the content for the columns of the connection settings viewer.
 * 
 */
public class ConnectionSettingsViewerHelper {
	
	/**
	 * @param cs the connection settings object
	 * 
	 * @return the string for the second column 
	 */
	public static String getSecondColumnDetails(ConnectionSettings cs) {
		String result = "";

		// Any settings object that is not a TelnetSettings, including null, is shown with the
		// serial prefix.
		if (cs instanceof TelnetSettings) {
			result = ConnectionsHistoryManager.TELNET_PREFIX;
		} else {
			result = ConnectionsHistoryManager.SERIAL_PREFIX;
		}

		return result;
	}


	/**
	 * @param cs the connection settings object
	 * 
	 * @return the string for the third column 
	 */
	public static String getThirdColumnDetails(ConnectionSettings cs) {
		String result = "";

		// Any non-telnet object is cast to SerialSettings, so a third ConnectionSettings subtype
		// or null would fail here.
		if (cs instanceof TelnetSettings) {
			result = ((TelnetSettings) cs).getHost();			
		} else {
			result = ((SerialSettings) cs).getSerialPort();	
		}

		return result;
	}


	/**
	 * @param cs the connection settings object
	 * 
	 * @return the string for the fourth column 
	 */
	public static String getFourthColumnDetails(ConnectionSettings cs) {
		String result = "";

		if (cs instanceof TelnetSettings) {
			result = ((TelnetSettings) cs).getNetworkPortString();			
		} else {
			result = ((SerialSettings) cs).getBaudRateString();	
		}

		return result;
	}


	/**
	 * @param cs the connection settings object
	 * 
	 * @return the string for the fifth column 
	 */
	public static String getFifthColumnDetails(ConnectionSettings cs) {
		String result = "";

		// Telnet entries have no fifth field, so their fifth column stays the empty string.
		if (cs instanceof SerialSettings) {
			result = ((SerialSettings) cs).getFlowControlString();	
		}

		return result;
	}
}
