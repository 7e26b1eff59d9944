/*
 * Builds one fixed list of diagnostic server API command objects in the constructor and hands that
 * same list to any caller that asks for the available commands. Each entry is a fresh command
 * instance that the provider creates and keeps for its whole lifetime.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

public class PASAPICommandProvider implements IPASAPICommandProvider {

	/**
	 * Filled once by the constructor and never reassigned afterwards, so it is null only while
	 * construction is still running.
	 */
	private List<IPASAPICommand> _registeredCommands = null;
	
	public PASAPICommandProvider() {	
		// The insertion order below is the order callers see in the returned list; adding a
		// command here is all it takes to expose it through this provider.
		_registeredCommands = new ArrayList<IPASAPICommand>();
		_registeredCommands.add( new PAS_startEventLog() );
		_registeredCommands.add( new PAS_createDiagnostic() );
		_registeredCommands.add( new PAS_createDiagnosticNoSave() );
		_registeredCommands.add( new PAS_createMultiDiagnostic() );
		_registeredCommands.add( new PAS_startDiagnosticList() );
		_registeredCommands.add( new PAS_createDiagnosticPriority() );
		_registeredCommands.add( new PAS_createDiagnosticScope() );
		_registeredCommands.add( new PAS_deleteDiagnostic() );
		_registeredCommands.add( new PAS_enableDiagnostic() );
		_registeredCommands.add( new PAS_setDiagnosticInstanceDetails() );
		_registeredCommands.add( new PAS_getDiagnosticListRemedyByRow() );
		_registeredCommands.add( new PAS_createRemedyOnDiagnosticInstance() );
		_registeredCommands.add( new PAS_createDiagnosticResponsibility() );
		_registeredCommands.add( new PAS_getNumberOfListEvents() );
		_registeredCommands.add( new PAS_getNumberOfLogEvents() );
		_registeredCommands.add( new PAS_inspectDiagnosticListLines() );
		_registeredCommands.add( new PAS_getDiagnosticListRemedyByIndex() );
		_registeredCommands.add( new PAS_getDiagnosticListRemedyByIndexWorkAround() );
		_registeredCommands.add( new PAS_getDiagnosticListDetails() );
		_registeredCommands.add( new PAS_SetDiagnosticLanguage() );
		
	}

	@Override
	public List<IPASAPICommand> getPASAPICommand() {		
		// Returns the internal list itself rather than a copy, so any change a caller makes to it
		// is seen by every later caller.
		return _registeredCommands;
	}

}
