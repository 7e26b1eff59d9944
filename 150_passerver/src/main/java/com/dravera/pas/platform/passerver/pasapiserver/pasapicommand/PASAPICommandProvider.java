/*
 * Builds, once per provider, a fixed list of the API server's command objects and hands that list
 * to whoever asks for the commands. A caller looks a command up in this list, so a command that is
 * not added in the constructor cannot be found through this provider.
 */
package com.dravera.pas.platform.passerver.pasapiserver.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the API server's own commands: projects, users and the runtime binaries.
 */
public class PASAPICommandProvider implements IPASAPICommandProvider {

	private List<IPASAPICommand> _registeredCommands = null;

	public PASAPICommandProvider() {
		// The list is filled only here. Each provider instance owns one fresh object of every
		// command, and callers see the commands in the order of the adds.
		_registeredCommands = new ArrayList<IPASAPICommand>();
		_registeredCommands.add(new PAS_buildRuntimeBinaries());
		_registeredCommands.add(new PAS_closeProject());
		_registeredCommands.add(new PAS_createProjectDynamic());
		_registeredCommands.add(new PAS_createUserForCDU());
		_registeredCommands.add(new PAS_createUserGroupForCDU());
		_registeredCommands.add(new PAS_deleteActiveProject());
		_registeredCommands.add(new PAS_getPASConnectVersions());
		_registeredCommands.add(new PAS_linkToProject());
		_registeredCommands.add(new PAS_logInUser());
		_registeredCommands.add(new PAS_modifyUserGroupPrivilegesInCDU());
		_registeredCommands.add(new PAS_modifyUserPasswordInCDU());
		_registeredCommands.add(new PAS_restoreBackup());
		_registeredCommands.add(new PAS_setPASconnectSubProject());
		_registeredCommands.add(new PAS_setProjectCompatibilityVersion());
	}

	@Override
	public List<IPASAPICommand> getPASAPICommand() {
		// Returns the field itself, not a copy, so anything a caller adds to or removes from the
		// returned list changes what this provider holds.
		return _registeredCommands;
	}
}
