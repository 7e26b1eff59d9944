/*
 * Builds the fixed set of offline scripting commands this provider publishes: the constructor
 * creates one instance each of the add-element, clear-library and export-element commands, in that
 * order.
 */
package com.dravera.pas.librarymanagement.integration;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Provide the commands for the PAS API offline scripting.
 */

public class PASAPICommandsProvider implements IPASAPICommandProvider{

	private List<IPASAPICommand> _registeredCommands = null;
	
	public PASAPICommandsProvider(){
		_registeredCommands = new ArrayList<IPASAPICommand>();
        _registeredCommands.add(new PAS_addElement());
        _registeredCommands.add(new PAS_clearLibrary());
        _registeredCommands.add(new PAS_ExportLibElement());
	}
	@Override
	public List<IPASAPICommand> getPASAPICommand() {
		// Returns the held list itself, so changes a caller makes to it persist.
		return _registeredCommands;
	}

}
