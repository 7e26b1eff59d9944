package com.dravera.pas.hwconfig.integration.internal.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link IPASAPICommandProvider} interface.<br>
 * Provides the hardware configuration PASAPI commands.
 */
public class PASAPICommandProvider implements IPASAPICommandProvider {
	private List<IPASAPICommand> _registeredCommands = null;

	/**
	 * PASAPICommand Provider
	 * Registers the hardware configuration PASAPI commands.
	 */
	public PASAPICommandProvider() {
		// The list is built once per provider and the same instance is handed out by
		// getPASAPICommand, so callers see and can change this registration.
		_registeredCommands = new ArrayList<IPASAPICommand>();
		
		// Registration order is the order the commands appear in the returned list.
		_registeredCommands.add(new PAS_executeHardwareCommand());
		_registeredCommands.add(new PAS_addModule());
		_registeredCommands.add(new PAS_addModuleAtLogicalPosition());
		_registeredCommands.add(new PAS_moveModuleToLogicalPosition());
		_registeredCommands.add(new PAS_deleteModule());
		_registeredCommands.add(new PAS_setModuleProperties());
		_registeredCommands.add(new PAS_addTestValueToProcessImage());
	}

	/**
	 * Method to get list of commands that can be run in PAS
	 * 
	 * @return List<IPASAPICommand> - List of available commands
	 */
	public List<IPASAPICommand> getPASAPICommand() {
		return _registeredCommands;
	}
}
