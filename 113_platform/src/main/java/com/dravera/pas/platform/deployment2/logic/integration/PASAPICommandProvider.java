/*
 * Registers the deployment API commands: the constructor creates one instance of each of ten
 * command classes, and getPASAPICommand returns that same list on every call.
 */
package com.dravera.pas.platform.deployment2.logic.integration;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

public class PASAPICommandProvider implements IPASAPICommandProvider {

	private List<IPASAPICommand>	_registeredCommands	= null;

	public PASAPICommandProvider() {
		_registeredCommands = new ArrayList<IPASAPICommand>();
		_registeredCommands.add(new PAS_deploy());
		_registeredCommands.add(new PAS_deleteTask());
		_registeredCommands.add(new PAS_createTask());
		_registeredCommands.add(new PAS_setTaskProperties());
		_registeredCommands.add(new PAS_getTaskProperties());
		_registeredCommands.add(new PAS_removeDeployment());
		_registeredCommands.add(new PAS_deploymentIncludeExclude());
		_registeredCommands.add(new PAS_setSendUdpBufferSize());
		_registeredCommands.add(new PAS_setReceiveUdpBufferSize());
		_registeredCommands.add(new PAS_deleteAllResourceAssignments());
	}

	@Override
	public List<IPASAPICommand> getPASAPICommand() {
		// Returns the internal list itself, not a copy, so callers that change it change the
		// registered commands.
		return _registeredCommands;
	}
}
