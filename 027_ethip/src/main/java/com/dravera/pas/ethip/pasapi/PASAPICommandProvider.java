/*
 * Gives the API server a new list of five EtherNet/IP commands on each call. The list holds the
 * adapter setter first, then the scanner-assembly command and the virtual-modules command, each
 * registered twice under its own key: true goes with the key ending in Input and false with the
 * key ending in Output.
 */
package com.dravera.pas.ethip.pasapi;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the EtherNet/IP commands to the API server.
 */
public class PASAPICommandProvider implements IPASAPICommandProvider {

	@Override
	public List<IPASAPICommand> getPASAPICommand() {
		// A new list is built on every call, so a caller that changes the returned list does not
		// affect later results.
		List<IPASAPICommand> commandList = new ArrayList<IPASAPICommand>();
		commandList.add(new PAS_EthernetIPSetAdapter());
		commandList.add(new PAS_EthernetIPAddScannerAssembly("pas.server.api.offline.dynamic.pasapi.ethernetIPAddScannerInput", true));
		commandList.add(new PAS_EthernetIPAddScannerAssembly("pas.server.api.offline.dynamic.pasapi.ethernetIPAddScannerOutput", false));
		commandList.add(new PAS_EthernetIPAddVirtualModules("pas.server.api.offline.dynamic.pasapi.ethernetIPAddVirtualModulesToScannerInput", true));
		commandList.add(new PAS_EthernetIPAddVirtualModules("pas.server.api.offline.dynamic.pasapi.ethernetIPAddVirtualModulesToScannerOutput", false));
		return commandList;
	}
}
