/*
 * Checks the parameters of a create-connection request and adds one new connection to the Modbus
 * configuration, with the kind of connection fixed for each instance. doModbus runs its checks in
 * a set order and returns the first error map it gets: the inherited newConnectionError, then
 * portError, then, for every kind except a Modbus server, the inherited cycleTimeError. Only after
 * all of them pass does it read the name, remote IP and timeout and branch on the kind to one
 * ModbusEditCommandUtilPASAPI create call. Each rejection is a negative result with a bound
 * message, and each success is a positive result with an empty string.
 */
package com.dravera.pas.modbus.logic.pasapi;

import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtilPASAPI;
import com.dravera.pas.modbus.logic.commands.validation.ModbusInputValidation;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.RawCommunicationTypes;

import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Creates a connection of the Modbus configuration, named "ConnectionName", with its local port,
 * remote IP and port and its timeout in connection cycles: a Modbus/TCP server or client
 * connection (with keep alive, and for a client its unit ID, function code and cycle time), or a
 * raw UDP or TCP connection (with its transmission type, cycle time and broadcast or server mode).
 */
public class PAS_createConnectionParameterized extends AbstractBaseModbusAPI {

	/** The kinds of connection the command creates. */
	public enum Kind {
		MODBUS_SERVER, MODBUS_CLIENT, RAW_UDP, RAW_TCP
	}

	/**
	 * Set once by the constructor, it decides which checks run and which create call is made, so
	 * one instance always creates the same kind of connection.
	 */
	private final Kind _kind;

	public PAS_createConnectionParameterized(String command, Kind kind) {
		super(command);
		_kind = kind;
	}

	@Override
	protected Map<String, Object> doModbus(ModbusConfiguration configuration) {
		Map<String, Object> error = newConnectionError(configuration);
		if (error == null) {
			error = portError();
		}
		// A Modbus server skips the cycle time check because its create call takes no cycle time;
		// every other kind passes isCycleTimeAuto() and getCycleTime() on.
		if (error == null && _kind != Kind.MODBUS_SERVER) {
			error = cycleTimeError(configuration);
		}
		if (error != null) {
			return error;
		}
		String name = (String) getParamData().get("ConnectionName"); //$NON-NLS-1$
		String remoteIP = (String) getParamData().get("RemoteIP"); //$NON-NLS-1$
		int timeout = getInt("ConnectionCyclesTimeoutValue"); //$NON-NLS-1$
		if (_kind == Kind.MODBUS_SERVER || _kind == Kind.MODBUS_CLIENT) {
			int keepAliveTimeout = getInt("KeepAliveTimeout"); //$NON-NLS-1$
			int keepAliveInterval = getInt("KeepAliveInterval"); //$NON-NLS-1$
			if (!ModbusInputValidation.isWithinKeepAliveTimeoutRange(keepAliveTimeout)) {
				return createNegativeResult(NLS.bind(Messages.PASAPI_KeepAliveTimeoutErrorMessage, keepAliveTimeout));
			}
			// The interval is checked only when the keep alive timeout is not 0; with a timeout of
			// 0 any interval passes and is still handed to the create call.
			if (keepAliveTimeout != 0 && !ModbusInputValidation.isWithinKeepAliveIntervalRange(keepAliveInterval)) {
				return createNegativeResult(NLS.bind(Messages.PASAPI_KeepAliveIntervalErrorMessage, keepAliveInterval));
			}
			if (_kind == Kind.MODBUS_SERVER) {
				ModbusEditCommandUtilPASAPI.createModbusServerConnectionCommand(configuration, name, getInt("LocalPort"), getInt("RemotePort"), //$NON-NLS-1$ //$NON-NLS-2$
						remoteIP, timeout, keepAliveTimeout, keepAliveInterval);
				return createPositiveResult(""); //$NON-NLS-1$
			}
			// Only a client has a unit ID. The bounds are inclusive, so UNITID_LOWER_BOUND and
			// UNITID_UPPER_BOUND are themselves accepted.
			int unitID = getInt("UnitID"); //$NON-NLS-1$
			if (unitID < ModbusInputValidation.UNITID_LOWER_BOUND || unitID > ModbusInputValidation.UNITID_UPPER_BOUND) {
				return createNegativeResult(NLS.bind(Messages.PASAPI_UnitIDErrorMessage, unitID));
			}
			String functionCodeName = (String) getParamData().get("FunctionCode"); //$NON-NLS-1$
			// A function code name that translates to no constant gives null, and the error
			// message then shows the name exactly as the caller sent it.
			ModbusFunctionCodes functionCode = ModbusFunctionCodes.get(ModbusInputValidation.translateToSystemFNCode(functionCodeName));
			if (functionCode == null) {
				return createNegativeResult(NLS.bind(Messages.PASAPI_FunctionCodeErrorMessage, functionCodeName));
			}
			// The client call takes the cycle time before the auto flag, while both raw calls
			// below take the auto flag first.
			ModbusEditCommandUtilPASAPI.createModbusClientConnectionCommand(configuration, name, getInt("LocalPort"), remoteIP, //$NON-NLS-1$
					getInt("RemotePort"), unitID, functionCode, keepAliveTimeout, keepAliveInterval, timeout, getCycleTime(), isCycleTimeAuto()); //$NON-NLS-1$
			return createPositiveResult(""); //$NON-NLS-1$
		}
		// Only the raw kinds reach this point. A null type rejects the request before anything is
		// created.
		String typeName = (String) getParamData().get("TransmissionType"); //$NON-NLS-1$
		RawCommunicationTypes type = RawCommunicationTypes.get(typeName);
		if (type == null) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_CouldNotDetermineCommTypeErrorMessage, typeName));
		}
		// The two raw calls differ only in their flag: a UDP connection takes IsEnableBroadcast
		// and a TCP connection takes IsServer.
		if (_kind == Kind.RAW_UDP) {
			ModbusEditCommandUtilPASAPI.createRawUDPConnectionCommand(configuration, name, getInt("LocalPort"), remoteIP, getInt("RemotePort"), //$NON-NLS-1$ //$NON-NLS-2$
					getBoolean("IsEnableBroadcast"), type, timeout, isCycleTimeAuto(), getCycleTime()); //$NON-NLS-1$
		} else {
			ModbusEditCommandUtilPASAPI.createRawTCPConnectionCommand(configuration, name, getInt("LocalPort"), remoteIP, getInt("RemotePort"), //$NON-NLS-1$ //$NON-NLS-2$
					getBoolean("IsServer"), type, timeout, isCycleTimeAuto(), getCycleTime()); //$NON-NLS-1$
		}
		return createPositiveResult(""); //$NON-NLS-1$
	}

	/**
	 * Returns null when both ports lie in 0..PORT_UPPER_BOUND inclusive, and otherwise the error
	 * map. The local port is checked first, so when both are out of range only the local one is
	 * reported.
	 */
	private Map<String, Object> portError() {
		int localPort = getInt("LocalPort"); //$NON-NLS-1$
		int remotePort = getInt("RemotePort"); //$NON-NLS-1$
		if (localPort < 0 || localPort > ModbusInputValidation.PORT_UPPER_BOUND) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_LocalPortErrorMessage, localPort));
		}
		if (remotePort < 0 || remotePort > ModbusInputValidation.PORT_UPPER_BOUND) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_RemotePortErrorMessage, remotePort));
		}
		return null;
	}
}
