/*
 * Builds the fixed set of device API commands that the server can offer, and exposes them through
 * the command provider interface. The constructor creates one instance of each command class and
 * stores it in a list. The getter then returns that list. Nothing else writes to the list after
 * construction.
 */
package com.dravera.pas.device.container.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

public class PASAPICommandProvider implements IPASAPICommandProvider {

	private List<IPASAPICommand> _registeredCommands = null;

	public PASAPICommandProvider() {
		super();
		// Commands are added in this order, and the returned list keeps it. There are eighteen
		// entries, and adding or removing a command means changing this block.
		_registeredCommands = new ArrayList<IPASAPICommand>();
		_registeredCommands.add(new PAS_stopAllDevices());
		_registeredCommands.add(new PAS_startAllDevices());
		_registeredCommands.add(new PAS_startAllPLCOnDevice());
		_registeredCommands.add(new PAS_startPLCOnDevice());
		_registeredCommands.add(new PAS_stopAllPLCOnDevice());
		_registeredCommands.add(new PAS_stopPLCOnDevice());
		_registeredCommands.add(new PAS_addDevice());
		_registeredCommands.add(new PAS_changeDevice());
		_registeredCommands.add(new PAS_renameDevice());
		_registeredCommands.add(new PAS_restartResource());
		_registeredCommands.add(new PAS_deviceSetLocationInformation());
		_registeredCommands.add(new PAS_Dynamic_deviceDeleteConfiguration());
		_registeredCommands.add(new PAS_Dynamic_SetDeviceGatewayAddress());
		_registeredCommands.add(new PAS_Dynamic_SetDeviceSubnetMask());
		_registeredCommands.add(new PAS_setBindDeviceProjectToSDCardEnabled());
		_registeredCommands.add(new PAS_setSNpSchedulingModeOnDevice());
		_registeredCommands.add(new PAS_getNamesOfAllDevicesInActiveProject());
		_registeredCommands.add(new PAS_setRailSupportEnabled());
	}

	/**
	 * Returns the field itself, not a copy. A caller that changes the list changes what every
	 * later caller of this provider sees.
	 */
	public List<IPASAPICommand> getPASAPICommand() {
		return _registeredCommands;
	}
}
