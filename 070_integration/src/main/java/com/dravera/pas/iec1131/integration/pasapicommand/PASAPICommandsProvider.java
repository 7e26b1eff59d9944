/*
 * Builds one fixed list of PAS API command objects when the provider is constructed and hands that
 * list out through getPASAPICommand. The constructor creates one instance of each command class
 * and adds it in a set order: variable watch and force, build errors, POU, type, folder, mapping
 * and variable editing, online change, application parameters, project queries and mapping-string
 * conversion. The list is the only state, and nothing changes it after construction.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

public class PASAPICommandsProvider implements IPASAPICommandProvider 
{
	/**
	 * Null only until the constructor runs, so getPASAPICommand never returns null from a
	 * constructed provider.
	 */
	private List<IPASAPICommand> _registeredCommands = null;
	
	public PASAPICommandsProvider()
	{
		super();
		
		// An ArrayList keeps insertion order, so callers see the commands in exactly the order
		// they are added below.
		_registeredCommands = new ArrayList<IPASAPICommand>();
		
		// Commands for watching variables and filling a watch list.
		_registeredCommands.add(new PAS_variableWatch());
		_registeredCommands.add(new PAS_variableWatchListPopulation());
		
		// Commands that control or force variable values.
		_registeredCommands.add(new PAS_controlVariable());
		_registeredCommands.add(new PAS_forceVariable());
		
		// A single command that reports build errors.
		_registeredCommands.add(new PAS_buildErrors());
		
		// Commands that create, change, copy, protect or delete POUs, types, folders, mappings and
		// variables; each add creates a new instance, so the provider owns every command object it
		// lists.
		_registeredCommands.add(new PAS_createGlobalVarDefinition());
		_registeredCommands.add(new PAS_addNewPOU());
		_registeredCommands.add(new PAS_createTypeDefinitions());
		_registeredCommands.add(new PAS_createDataTypeDefinition());
		_registeredCommands.add(new PAS_addType());
		_registeredCommands.add(new PAS_deleteType());
		_registeredCommands.add(new PAS_modifyTypeDefinition());
		_registeredCommands.add(new PAS_getPOU());
		_registeredCommands.add(new PAS_putPOU());
		_registeredCommands.add(new PAS_createPou());
		_registeredCommands.add(new PAS_deletePOU());
		_registeredCommands.add(new PAS_setPOUAuthor());
		_registeredCommands.add(new PAS_deleteTypeDefinition());
		_registeredCommands.add(new PAS_createPOUFolder());
		_registeredCommands.add(new PAS_createTypeFolder());
		_registeredCommands.add(new PAS_deletePOUFolder());
		_registeredCommands.add(new PAS_deleteTypeFolder());
		_registeredCommands.add(new PAS_copyPOU());
		_registeredCommands.add(new PAS_setPOUProtection());
		_registeredCommands.add(new PAS_POUBackup());
		_registeredCommands.add(new PAS_makeBlockIndependent());
		_registeredCommands.add(new PAS_setPOUAuthor());
		_registeredCommands.add(new PAS_setPOUComment());
		_registeredCommands.add(new PAS_getPOUProperties());
		_registeredCommands.add(new PAS_certifyPOU());
		_registeredCommands.add(new PAS_createMapping());
		_registeredCommands.add(new PAS_deleteMappings());
		_registeredCommands.add(new PAS_restorePOU());
		_registeredCommands.add(new PAS_calculateCRC());
		_registeredCommands.add(new PAS_addVariable());
		_registeredCommands.add(new PAS_deleteCodeFromPOU());
		_registeredCommands.add(new PAS_addGlobalVariable());
		_registeredCommands.add(new PAS_addGlobalVariableSection());
		_registeredCommands.add(new PAS_changeGlobalVariableName());
		_registeredCommands.add(new PAS_changeVariableName());
		_registeredCommands.add(new PAS_changeGlobalVariableType());
		_registeredCommands.add(new PAS_changeVariableType());
		_registeredCommands.add(new PAS_deleteGlobalVariable());
		_registeredCommands.add(new PAS_deleteVariable());
		_registeredCommands.add(new PAS_changeFunctionReturnType());
		_registeredCommands.add(new PAS_addCodeToPOU());
		_registeredCommands.add(new PAS_renamePOU());
		_registeredCommands.add(new PAS_renameGlobalVariable());
		_registeredCommands.add(new PAS_renameVariable());
		_registeredCommands.add(new PAS_deleteDevice());
		_registeredCommands.add(new PAS_getAllforcedVariables());
		_registeredCommands.add(new PAS_changeVariableLocation());
		_registeredCommands.add(new PAS_changeGlobalVariableLocation());
		_registeredCommands.add(new PAS_refreshForceVariable());
		_registeredCommands.add(new PAS_changeVariableClass());
		
		// Commands for online change and for showing or disabling it.
		_registeredCommands.add(new PAS_OnlineChange());
		_registeredCommands.add(new PAS_ShowActiveOnlineChanges());
		_registeredCommands.add(new PAS_setDisableOnlineChange());
		
		//Application parameter commands
		_registeredCommands.add(new PAS_createApplicationParameter());
		// The deletion and value-setting commands for application parameters follow their creation
		// command.
		_registeredCommands.add(new PAS_deleteApplicationParameter());
		_registeredCommands.add(new PAS_setApplicationParameterValue());
		
		// A query command that reads a project property.
		_registeredCommands.add(new PAS_getProjectProperty());
		
		// Query commands for watchable variables and deployed programs.
		_registeredCommands.add(new PAS_getWatchableVariables());
		_registeredCommands.add(new PAS_getDeployed1131Programs());
		
		_registeredCommands.add(new PAS_listAllPOUsInProject());
		
		// Registered last, so it is the final element of the list.
		_registeredCommands.add(new PAS_convertMappingStingsToNewFormat());
	}
	
	/**
	 * Returns the registered PASAPICommands
	 * 
	 * @return List<IPASAPICommand>
	 */
	@Override
	public List<IPASAPICommand> getPASAPICommand()
	{
		// Returns the field itself rather than a copy, so every caller shares the one list built
		// in the constructor.
		return _registeredCommands;
	}
}
