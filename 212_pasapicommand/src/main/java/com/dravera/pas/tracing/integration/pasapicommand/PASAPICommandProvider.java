/*
 * Supplies the tracing API commands to the server. The constructor builds one instance of each
 * command, and getPASAPICommand hands out that same list. The list holds offline rule-editing
 * commands alongside online operations that act on a device.
 */
package com.dravera.pas.tracing.integration.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

public class PASAPICommandProvider implements IPASAPICommandProvider {
	
	/**
	 * Filled once in the constructor; each command appears as a single shared instance.
	 */
	private List<IPASAPICommand> _registeredCommands = null;
	
	public PASAPICommandProvider(){
		_registeredCommands = new ArrayList<IPASAPICommand>();
		
		_registeredCommands.add(new PAS_CreateTracingRule());
		_registeredCommands.add(new PAS_AddTracingRuleVariables());
		_registeredCommands.add(new PAS_SetTracingRuleCondition());
		
		_registeredCommands.add(new PAS_SwitchOnTraceConfig());
		_registeredCommands.add(new PAS_SwitchOffTraceConfig());
		_registeredCommands.add(new PAS_DeleteTraceConfig());
		
		
		_registeredCommands.add(new PAS_DownloadTraceConfig());	
		_registeredCommands.add(new PAS_ListTraceRulesStatus());
		_registeredCommands.add(new PAS_GetTraceLogs());
		_registeredCommands.add(new PAS_DeleteTraceLogs());
		_registeredCommands.add(new PAS_UploadTraceConfig());
		
		_registeredCommands.add(new PAS_UpdateTracingRuleSimpleFields());
		
		_registeredCommands.add(new PAS_ListTraceFolderContents());
	}

	@Override
	public List<IPASAPICommand> getPASAPICommand() {
		// Returns the internal list itself, so changes made by a caller alter the registered set.
		return _registeredCommands;
	}

}
