/*
 * Gives the Modbus PAS API commands one flow. startCommand resolves the device and its Modbus
 * configuration, delegates to doModbus, and persists only on a positive result. The protected
 * helpers read the same parameter map, using keys such as ConnectionName and CycleTimeValue, so
 * subclasses can validate before changing anything. The intended order is to validate with
 * newConnectionError, cycleTimeError or getConnection, then change the model, then let
 * startCommand save.
 */
package com.dravera.pas.modbus.logic.pasapi;

import com.dravera.pas.modbus.logic.commands.validation.ModbusInputValidation;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Template for the Modbus/TCP and raw UDP/TCP PAS API commands: startCommand finds the device
 * ("Name") of the active project and its Modbus configuration, calls doModbus, and saves the
 * configuration when doModbus reports success.
 */
public abstract class AbstractBaseModbusAPI extends BasePASAPICommand {

	/** The cycle time value that asks for the calculated cycle time. */
	protected static final String AUTO = "Auto"; //$NON-NLS-1$

	/**
	 * The namespace given to the superclass through getCommandNamespace.
	 */
	private final String _command;

	protected AbstractBaseModbusAPI(String command) {
		_command = command;
	}

	@Override
	public String getCommandNamespace() {
		return _command;
	}

	@Override
	public Map<String, Object> startCommand() {
		String deviceName = (String) getParamData().get("Name"); //$NON-NLS-1$
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		// A missing name or no active project ends in the device-not-found message, bound with the
		// name, which may be null.
		ISSPDevice device = deviceName == null || pasProject == null ? null
				: PASServicePlugin.getPASService(ISSPDeviceService.class).getSSPDevice(pasProject, deviceName);
		if (device == null) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_DeviceNotFoundErrorMessage, deviceName));
		}
		ModbusConfiguration configuration = device.getConfigurationOnDevice(ModbusConfiguration.class);
		if (configuration == null) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_NoModbusInDeviceErrorMessage, deviceName));
		}
		Map<String, Object> result = doModbus(configuration);
		// Only an explicit Boolean TRUE saves; any other result leaves the configuration unsaved
		// and the command not marked as executed.
		if (Boolean.TRUE.equals(result.get("MethodResult"))) { //$NON-NLS-1$
			ModbusUtils.saveConfiguration(configuration);
			setCommandExecuted(true);
		}
		return result;
	}

	/**
	 * Does the command's change on the device's Modbus configuration and returns a positive or
	 * negative result.
	 */
	protected abstract Map<String, Object> doModbus(ModbusConfiguration configuration);

	/**
	 * The connection of the configuration named "ConnectionName" if it is of the type, else null.
	 */
	protected <T extends Connection> T getConnection(ModbusConfiguration configuration, Class<T> type) {
		for (Connection connection : configuration.getConnections()) {
			// Needs both a name match and a type match; a same-name connection of another type is
			// skipped, and the search goes on.
			if (connection.getName().equals(getParamData().get("ConnectionName")) && type.isInstance(connection)) { //$NON-NLS-1$
				return type.cast(connection);
			}
		}
		return null;
	}

	/**
	 * The negative result for a connection that getConnection did not find: none of the name, or
	 * one of another type.
	 */
	protected Map<String, Object> connectionNotFound(ModbusConfiguration configuration) {
		Object name = getParamData().get("ConnectionName"); //$NON-NLS-1$
		for (Connection connection : configuration.getConnections()) {
			// Any connection with the name means getConnection failed on its type; none at all
			// gives the no-connection message.
			if (connection.getName().equals(name)) {
				return createNegativeResult(NLS.bind(Messages.PASAPI_WrongConnectionTypeErrorMessage, name));
			}
		}
		return createNegativeResult(NLS.bind(Messages.PASAPI_NoConnectionErrorMessage, name));
	}

	/**
	 * The negative result for a new connection's name that is not valid or already used, or for a
	 * configuration that holds the most connections; null when the connection can be added.
	 */
	protected Map<String, Object> newConnectionError(ModbusConfiguration configuration) {
		Map<String, Object> nameResult = ModbusInputValidation.validateConnectionName((String) getParamData().get("ConnectionName"), //$NON-NLS-1$
				configuration);
		// The name is checked first, so the connection limit is reported only for a valid name.
		if (!Boolean.TRUE.equals(nameResult.get("MethodResult"))) { //$NON-NLS-1$
			return nameResult;
		}
		return ModbusInputValidation.isConnectionLimitReached(configuration)
				? createNegativeResult(Messages.PASAPI_MaximumNumberOfConnectionsReached) : null;
	}

	/**
	 * The negative result for a connection cycle time ("CycleTimeValue") that is neither "Auto" nor
	 * a number of milliseconds in the device's range; null for a valid one.
	 */
	protected Map<String, Object> cycleTimeError(ModbusConfiguration configuration) {
		String value = (String) getParamData().get("CycleTimeValue"); //$NON-NLS-1$
		// Case-insensitive, so auto and AUTO also pass.
		if (AUTO.equalsIgnoreCase(value)) {
			return null;
		}
		try {
			// Spaces are trimmed, so " 50 " is checked as 50; a missing value fails at trim and is
			// reported as invalid through the NullPointerException branch.
			return ModbusInputValidation.isWithinModbusConnectionCycleTimeRange(Integer.parseInt(value.trim()), configuration) ? null
					: createNegativeResult(NLS.bind(Messages.PASAPI_InvalidCycleTimeRangeErrorMessage, value));
		} catch (NumberFormatException | NullPointerException e) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidCycleTimeErrorMessage, value));
		}
	}

	protected boolean isCycleTimeAuto() {
		return AUTO.equalsIgnoreCase((String) getParamData().get("CycleTimeValue")); //$NON-NLS-1$
	}

	protected int getCycleTime() {
		// Gives 0 for Auto; any other value must already have passed cycleTimeError, or parseInt
		// throws here.
		return isCycleTimeAuto() ? 0 : Integer.parseInt(((String) getParamData().get("CycleTimeValue")).trim()); //$NON-NLS-1$
	}

	protected int getInt(String key) {
		// Expects an Integer under the key; a missing key fails on unboxing.
		return ((Integer) getParamData().get(key)).intValue();
	}

	protected boolean getBoolean(String key) {
		// A missing key or a value that is not a Boolean reads as false.
		return Boolean.TRUE.equals(getParamData().get(key));
	}
}
