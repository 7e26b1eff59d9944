/*
 * Sets the multicast settings of an existing raw UDP connection for receiving, for sending, or for
 * both, as the constructor's two flags choose. doModbus finds the UDPConnection and then checks
 * the group, the destination and the time to live against their ranges. It does so only when
 * multicast is being switched on, and only for the directions this instance covers. It then calls
 * the matching one of three ModbusEditCommandUtilPASAPI setters.
 */
package com.dravera.pas.modbus.logic.pasapi;

import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtilPASAPI;
import com.dravera.pas.modbus.logic.commands.validation.ModbusInputValidation;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.UDPConnection;

import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Switches multicast of the raw UDP connection "ConnectionName" ("IsMulticast", "AllowLoopback"):
 * for receiving with its group and source IP, for sending with its destination IP and time to
 * live, or both.
 */
public class PAS_setRawUDPConnectionMulticast extends AbstractBaseModbusAPI {

	private final boolean _send;

	private final boolean _receive;

	public PAS_setRawUDPConnectionMulticast(String command, boolean send, boolean receive) {
		super(command);
		_send = send;
		_receive = receive;
	}

	@Override
	protected Map<String, Object> doModbus(ModbusConfiguration configuration) {
		UDPConnection connection = getConnection(configuration, UDPConnection.class);
		if (connection == null) {
			return connectionNotFound(configuration);
		}
		boolean multicast = getBoolean("IsMulticast"); //$NON-NLS-1$
		String group = (String) getParamData().get("Group"); //$NON-NLS-1$
		String destination = (String) getParamData().get("Destination"); //$NON-NLS-1$
		// With IsMulticast false no address or TTL is checked, so whatever values were sent are
		// passed on unchanged.
		if (multicast && _receive && !ModbusInputValidation.isValidMulticastRangeIPAddress(group)) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidMulticastGroupErrorMessage, group));
		}
		if (multicast && _send && !ModbusInputValidation.isValidMulticastRangeIPAddress(destination)) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidMulticastDestinationErrorMessage, destination));
		}
		// The TTL is read only when sending. A receive-only instance never reads MulticastTTL, and
		// its 0 is not passed on.
		int ttl = _send ? getInt("MulticastTTL") : 0; //$NON-NLS-1$
		if (multicast && _send && (ttl < ModbusInputValidation.TTL_MIN || ttl > ModbusInputValidation.TTL_MAX)) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidTTLErrorMessage, ttl));
		}
		boolean loopback = getBoolean("AllowLoopback"); //$NON-NLS-1$
		// Source is never validated and reaches only the calls that include receiving.
		String source = (String) getParamData().get("Source"); //$NON-NLS-1$
		// Both flags true selects the combined call; when _send is false, including when neither
		// flag is set, the receive-only call runs.
		if (_send && _receive) {
			ModbusEditCommandUtilPASAPI.setUDPMulticastReceptionEnabledCommand(configuration, connection, multicast, loopback, group, source,
					destination, (short) ttl);
		} else if (_send) {
			ModbusEditCommandUtilPASAPI.setUDPMulticastReceptionEnabledCommandSend(configuration, connection, multicast, loopback, destination,
					(short) ttl);
		} else {
			ModbusEditCommandUtilPASAPI.setUDPMulticastReceptionEnabledCommandReceive(configuration, connection, multicast, loopback, group,
					source);
		}
		return createPositiveResult(""); //$NON-NLS-1$
	}
}
