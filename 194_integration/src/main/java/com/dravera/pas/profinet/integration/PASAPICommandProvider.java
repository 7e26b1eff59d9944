/*
 * Supplies the PAS API server with the Profinet commands. Each call builds a new list of nine new
 * command instances: five dynamic Profinet commands from the command package and four IO device
 * commands from the pasapi package.
 */
package com.dravera.pas.profinet.integration;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;
import com.dravera.pas.profinet.integration.command.PAS_Dynamic_ProfinetAddModules;
import com.dravera.pas.profinet.integration.command.PAS_Dynamic_ProfinetDeleteModules;
import com.dravera.pas.profinet.integration.command.PAS_Dynamic_ProfinetModuleSetComment;
import com.dravera.pas.profinet.integration.command.PAS_Dynamic_ProfinetSetCycleTime;
import com.dravera.pas.profinet.integration.command.PAS_Dynamic_ProfinetSetDiagnostic;
import com.dravera.pas.profinet.integration.pasapi.PAS_ProfinetIODeviceActivateDiagnostics;
import com.dravera.pas.profinet.integration.pasapi.PAS_ProfinetIODeviceAddInputVirtualModules;
import com.dravera.pas.profinet.integration.pasapi.PAS_ProfinetIODeviceAddOutputVirtualModules;
import com.dravera.pas.profinet.integration.pasapi.PAS_ProfinetIODeviceSetup;

import java.util.ArrayList;
import java.util.List;

public class PASAPICommandProvider implements IPASAPICommandProvider {

	/**
	 * Returns a new mutable list each time, so every caller gets its own command objects. The list
	 * order matches the order of the add calls.
	 */
	public List<IPASAPICommand> getPASAPICommand() {
		List<IPASAPICommand> commandList = new ArrayList<IPASAPICommand>();
		
		commandList.add(new PAS_Dynamic_ProfinetAddModules());
		commandList.add(new PAS_Dynamic_ProfinetSetDiagnostic());
		commandList.add(new PAS_Dynamic_ProfinetDeleteModules());
		commandList.add(new PAS_Dynamic_ProfinetSetCycleTime());
		commandList.add(new PAS_Dynamic_ProfinetModuleSetComment());
		
		// The remaining four commands come from the pasapi package rather than the command
		// package.
		commandList.add(new PAS_ProfinetIODeviceSetup());
		commandList.add(new PAS_ProfinetIODeviceActivateDiagnostics());
		commandList.add(new PAS_ProfinetIODeviceAddOutputVirtualModules());
		commandList.add(new PAS_ProfinetIODeviceAddInputVirtualModules());
		
		return commandList;
	}
}
