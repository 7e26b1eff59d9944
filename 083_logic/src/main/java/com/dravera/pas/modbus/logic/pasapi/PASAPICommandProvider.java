/*
 * Builds the list of commands this provider hands to the API server: one Modbus server range
 * update, then commands that create connections, set their data settings and set raw UDP
 * multicast. Several entries reuse one command class, told apart by a Kind value or by two flags,
 * so a single class serves several API names. The order of the list follows the order of the
 * additions, and nothing else in the class keeps state between calls.
 */
package com.dravera.pas.modbus.logic.pasapi;

import com.dravera.pas.modbus.logic.pasapi.PAS_createConnectionParameterized.Kind;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommandProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the Modbus/TCP and raw UDP/TCP commands to the API server.
 */
public class PASAPICommandProvider implements IPASAPICommandProvider {

	/**
	 * Every command that takes a name gets this prefix in front of it; the range-update command
	 * added first takes no name argument here.
	 */
	private static final String PREFIX = "pas.server.api.offline.dynamic.pasapi."; //$NON-NLS-1$

	@Override
	public List<IPASAPICommand> getPASAPICommand() {
		// A new list is built on each call, so a caller that changes it affects no later call.
		List<IPASAPICommand> commandList = new ArrayList<IPASAPICommand>();
		commandList.add(new PAS_updateModbusServerRangeAll());
		// Four creation commands share one class; only the Kind chooses Modbus server, Modbus
		// client, raw UDP or raw TCP.
		commandList.add(new PAS_createConnectionParameterized(PREFIX + "createModbusServerConnectionParameterized", Kind.MODBUS_SERVER)); //$NON-NLS-1$
		commandList.add(new PAS_createConnectionParameterized(PREFIX + "createModbusTCPClientConnectionParameterized", Kind.MODBUS_CLIENT)); //$NON-NLS-1$
		commandList.add(new PAS_createConnectionParameterized(PREFIX + "createRawUDPConnectionParameterized", Kind.RAW_UDP)); //$NON-NLS-1$
		commandList.add(new PAS_createConnectionParameterized(PREFIX + "createRawTCPConnectionParameterized", Kind.RAW_TCP)); //$NON-NLS-1$
		// Six data-settings commands follow: three Modbus client directions, then three raw
		// directions, each a Kind of the same class.
		commandList.add(new PAS_setConnectionDataSettings(PREFIX + "setModbusTCPClientConnectionDataSettingsRead", //$NON-NLS-1$
				PAS_setConnectionDataSettings.Kind.MODBUS_READ));
		commandList.add(new PAS_setConnectionDataSettings(PREFIX + "setModbusTCPClientConnectionDataSettingsWrite", //$NON-NLS-1$
				PAS_setConnectionDataSettings.Kind.MODBUS_WRITE));
		commandList.add(new PAS_setConnectionDataSettings(PREFIX + "setModbusTCPClientConnectionDataSettingsBidirectional", //$NON-NLS-1$
				PAS_setConnectionDataSettings.Kind.MODBUS_BIDIRECTIONAL));
		commandList.add(new PAS_setConnectionDataSettings(PREFIX + "setRawConnectionDataSettingsSend", PAS_setConnectionDataSettings.Kind.RAW_SEND)); //$NON-NLS-1$
		commandList.add(new PAS_setConnectionDataSettings(PREFIX + "setRawConnectionDataSettingsReceive", //$NON-NLS-1$
				PAS_setConnectionDataSettings.Kind.RAW_RECEIVE));
		commandList.add(new PAS_setConnectionDataSettings(PREFIX + "setRawConnectionDataSettingsBidirectional", //$NON-NLS-1$
				PAS_setConnectionDataSettings.Kind.RAW_BIDIRECTIONAL));
		// The two flags follow the name's suffix: Send sets only the first, Receive only the
		// second, Bidirectional both.
		commandList.add(new PAS_setRawUDPConnectionMulticast(PREFIX + "setRawUDPConnectionMulticastSend", true, false)); //$NON-NLS-1$
		commandList.add(new PAS_setRawUDPConnectionMulticast(PREFIX + "setRawUDPConnectionMulticastReceive", false, true)); //$NON-NLS-1$
		commandList.add(new PAS_setRawUDPConnectionMulticast(PREFIX + "setRawUDPConnectionMulticastBidirectional", true, true)); //$NON-NLS-1$
		return commandList;
	}
}
