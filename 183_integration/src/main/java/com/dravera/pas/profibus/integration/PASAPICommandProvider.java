/*
 * Exposes the server API commands for Profibus and Profisafe by building a list of command objects
 * for the API server to register. Nine commands are parameterless dynamic module-editing commands.
 * Eleven are built from shared command classes, each given a namespace string, an error adapter
 * and a support check. Four of those classes are built twice, once with Profibus collaborators and
 * once with Profisafe ones, so the same logic serves two namespaces.
 */
package com.dravera.pas.profibus.integration;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;
import com.dravera.pas.profibus.integration.pasapi.IsProfibusSupported;
import com.dravera.pas.profibus.integration.pasapi.IsProfisafeSupported;
import com.dravera.pas.profibus.integration.pasapi.PAS_ProfibusDPSafeSlaveAddF_32IX_32IX_32OX_32OXModule;
import com.dravera.pas.profibus.integration.pasapi.PAS_ProfibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2Module;
import com.dravera.pas.profibus.integration.pasapi.PAS_ProfibusDPSafeSlaveAddF_IWA4_OWA4Module;
import com.dravera.pas.profibus.integration.pasapi.PAS_ProfibusDPSlaveActivateDiagnostics;
import com.dravera.pas.profibus.integration.pasapi.PAS_ProfibusDPSlaveAddInputVirtualModules;
import com.dravera.pas.profibus.integration.pasapi.PAS_ProfibusDPSlaveAddOutputVirtualModules;
import com.dravera.pas.profibus.integration.pasapi.PAS_ProfibusDPSlaveSetup;
import com.dravera.pas.profibus.integration.pasapi.ProfibusErrorAdapter;
import com.dravera.pas.profibus.integration.pasapi.ProfisafeErrorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the Profibus integration's command set through the API server's provider interface.
 */
public class PASAPICommandProvider implements IPASAPICommandProvider {

	/**
	 * Builds a new list on every call, so callers can change the returned list without affecting
	 * later calls; it always holds twenty commands.
	 */
	public List<IPASAPICommand> getPASAPICommand() {
		List<IPASAPICommand> commandList = new ArrayList<IPASAPICommand>();
		// These nine commands take no constructor arguments and return their own namespace from
		// getCommandNamespace.
		commandList.add(new PAS_Dynamic_ProfibusAddModule());
		commandList.add(new PAS_Dynamic_ProfibusDeleteModule());
		commandList.add(new PAS_Dynamic_ProfibusEnableByteSwap());
		commandList.add(new PAS_Dynamic_ProfibusEnableAllDiagnostics());
		commandList.add(new PAS_Dynamic_ProfibusEnableDiagnostics());
		commandList.add(new PAS_Dynamic_ProfibusEnableDiagnosticValue());
		commandList.add(new PAS_Dynamic_ProfibusSetCycleTime());
		commandList.add(new PAS_Dynamic_ProfibusInsertSubFSModule());
		commandList.add(new PAS_Dynamic_ProfibusSetFSModuleAddress());
		
		// Each of these commands receives its namespace, an error adapter and a support check
		// through its constructor; these four use the Profibus adapter and check.
		commandList.add(new PAS_ProfibusDPSlaveActivateDiagnostics("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveActivateDiagnostics", new ProfibusErrorAdapter(), new IsProfibusSupported()));
		commandList.add(new PAS_ProfibusDPSlaveAddInputVirtualModules("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveAddInputVirtualModules", new ProfibusErrorAdapter(), new IsProfibusSupported()));
		commandList.add(new PAS_ProfibusDPSlaveAddOutputVirtualModules("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveAddOutputVirtualModules", new ProfibusErrorAdapter(), new IsProfibusSupported()));
		commandList.add(new PAS_ProfibusDPSlaveSetup("pas.server.api.offline.dynamic.pasapi.ProfibusDPSlaveSetup", new ProfibusErrorAdapter(), new IsProfibusSupported()));
		// The same four classes as above, now paired with Profisafe collaborators and "Safe"
		// namespaces, give a second set of commands that share code with the first.
		commandList.add(new PAS_ProfibusDPSlaveActivateDiagnostics("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveActivateDiagnostics", new ProfisafeErrorAdapter(), new IsProfisafeSupported()));
		commandList.add(new PAS_ProfibusDPSlaveAddInputVirtualModules("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddInputVirtualModules", new ProfisafeErrorAdapter(), new IsProfisafeSupported()));
		commandList.add(new PAS_ProfibusDPSlaveAddOutputVirtualModules("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddOutputVirtualModules", new ProfisafeErrorAdapter(), new IsProfisafeSupported()));
		commandList.add(new PAS_ProfibusDPSlaveSetup("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveSetup", new ProfisafeErrorAdapter(), new IsProfisafeSupported()));
		// These three module commands are registered only with Profisafe collaborators and have no
		// Profibus counterpart.
		commandList.add(new PAS_ProfibusDPSafeSlaveAddF_IWA4_OWA4Module("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddF_IWA4_OWA4Module", new ProfisafeErrorAdapter(), new IsProfisafeSupported()));  
		commandList.add(new PAS_ProfibusDPSafeSlaveAddF_32IX_32IX_32OX_32OXModule("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddF_32IX_32IX_32OX_32OXModule", new ProfisafeErrorAdapter(), new IsProfisafeSupported()));
		commandList.add(new PAS_ProfibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2Module("pas.server.api.offline.dynamic.pasapi.ProfibusDPSafeSlaveAddF_32IX_IWA2_32OX_OWA2Module", new ProfisafeErrorAdapter(), new IsProfisafeSupported()));
		// The order of the list is the insertion order above.
		return commandList;
	}
}
