/*
 * Builds the network plugin's set of PAS API commands: the constructor creates one instance of
 * each of 43 command classes and keeps them in a list, which getPASAPICommand returns.
 * Registration order is the list order; the list is filled once per provider and never rebuilt.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

public class PASAPICommandProvider implements IPASAPICommandProvider {

	/**
	 * Filled only by the constructor; a new command class has to be added there to be returned by
	 * getPASAPICommand.
	 */
	private List<IPASAPICommand> _registeredCommands = null;

	public PASAPICommandProvider() {
		_registeredCommands = new ArrayList<IPASAPICommand>();
		// AbstractDeviceCommand finds the scan command by namespace through the API manager and
		// reads PAS_scanNetwork's static device list, so this registration backs those lookups.
		_registeredCommands.add(new PAS_scanNetwork());
		_registeredCommands.add(new PAS_setDeviceInfo());
		_registeredCommands.add(new PAS_identifyDevice());
		_registeredCommands.add(new PAS_resetDevice());
		_registeredCommands.add(new PAS_setDateTime());
		_registeredCommands.add(new PAS_downloadProject());
		_registeredCommands.add(new PAS_getDeviceStates());
		_registeredCommands.add(new PAS_loadFirmware());
		_registeredCommands.add(new PAS_loadFirmwareWithoutValidation());
		_registeredCommands.add(new PAS_setOpcServer());
		// The read-only OPC UA command subclasses PAS_setOpcServer but is registered as its own
		// instance with its own namespace.
		_registeredCommands.add(new PAS_SetReadOnlyOpcUAServer());
		_registeredCommands.add(new PAS_getTaskInfo());
		_registeredCommands.add(new PAS_VariableWatchDeviceInfo());
		_registeredCommands.add(new PAS_selectNetworkAdapter());
		_registeredCommands.add(new PAS_StopNetworkOnline());
		_registeredCommands.add(new PAS_cancelDownload());
		_registeredCommands.add(new PAS_setConfigureReconnectWaitTime());
		_registeredCommands.add(new PAS_setShbCycleTime());
		_registeredCommands.add(new PAS_setShbCycleTimeAuto());
		_registeredCommands.add(new PAS_setMaxTransmissionDelayAuto());
		_registeredCommands.add(new PAS_setMaxTransmissionDelay());
		_registeredCommands.add(new PAS_setDeviceKey());
		_registeredCommands.add(new PAS_setProjectKey());
		_registeredCommands.add(new PAS_setBindDeviceProjectToDeviceEnabled());
		_registeredCommands.add(new PAS_downloadProjectWithBackupCopy());
		_registeredCommands.add(new PAS_uploadBackup());
		_registeredCommands.add(new PAS_deleteBackup());
		_registeredCommands.add(new PAS_getProjectBackupInformation());
		_registeredCommands.add(new PAS_uploadDebugData());
		_registeredCommands.add(new PAS_deleteDebugData());
		_registeredCommands.add(new PAS_addPasconnectVar());
		_registeredCommands.add(new PAS_removePasconnectVar());
		_registeredCommands.add(new PAS_initAllPasconnectVars());
		_registeredCommands.add(new PAS_updateFirmwareParallel());
		_registeredCommands.add(new PAS_getFirmwareUpdateDeviceResult());
		_registeredCommands.add(new PAS_unsubscribeAllLedVariWatchProcess());
		_registeredCommands.add(new PAS_setSNTPDevice());
		_registeredCommands.add(new PAS_getSNTPServer());
		_registeredCommands.add(new PAS_indirectDownloadDeviceProject());
		_registeredCommands.add(new PAS_indirectSetBindToSDCardSerialNumber());
		_registeredCommands.add(new PAS_indirectSetDeviceInformation());
		_registeredCommands.add(new PAS_indirectGetDeviceInformation());
		_registeredCommands.add(new PAS_indirectDeleteBackup());
	}

	@Override
	public List<IPASAPICommand> getPASAPICommand() {
		// Returns the internal list itself, not a copy, so changes made by a caller alter the
		// commands this provider reports.
		return _registeredCommands;
	}

}
