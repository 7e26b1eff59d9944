package com.dravera.pas.motion.common.gui.connections.visu;

import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.terminal.serial.SerialSettings;
import com.dravera.pas.motion.common.logic.terminal.telnet.TelnetSettings;
import com.dravera.pas.motion.common.logic.terminal.test.TestConnectorSettings;

/**
 * The purpose of this factory is to supply the correct GUI visualizer for a given
 * connection settings object.
 */
public class ConnectionSettingsVisualizerFactory {

	/**
	 * Supplies the GUI visualizer for the given connection settings.
	 * 
	 * @param cs The connection settings to create the visualizer for.
	 * @return The generated visualizer, or null if the settings type is not supported.
	 */
	public static IConnectionSettingsVisualizer createConnectionSettingsVisualizer(ConnectionSettings cs)
	{
		// Order of the instanceof checks matters if one settings type extends another: the first
		// match wins.
		IConnectionSettingsVisualizer csv = null;
		if (cs instanceof SerialSettings)
		{
			csv = new SerialConnectionSettingsVisualizer((SerialSettings)cs);
		}
		else if (cs instanceof TelnetSettings)
		{
			csv = new TelnetConnectionSettingsVisualizer((TelnetSettings)cs);
		}
		else if (cs instanceof TestConnectorSettings)
		{
			csv = new TestConnectionSettingsVisualizer((TestConnectorSettings)cs);
		}
		// Stays null for any settings type not listed, so callers must check the result before
		// use.
		return csv;
	}
}
