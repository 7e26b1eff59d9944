/*
 * Validates the start address and length of all six server table ranges plus the update rate. It
 * writes them all in one ModbusEditCommandUtilPASAPI call, and only after every value has passed;
 * the first bad value ends the command with its error.
 */
package com.dravera.pas.modbus.logic.pasapi;

import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtilPASAPI;
import com.dravera.pas.modbus.logic.commands.validation.ModbusInputValidation;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.model.ModbusConfiguration;

import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Sets the start addresses and lengths of the six ranges of the Modbus/TCP server table and its
 * update rate ("CycleTimeValue": "Auto" or milliseconds).
 */
public class PAS_updateModbusServerRangeAll extends AbstractBaseModbusAPI {

	/**
	 * The range names, in the order the setter takes them. Each name completes the parameter keys,
	 * for example StartAddress0xRead and Datalength0xRead.
	 */
	private static final String[] RANGES = { "0xRead", "0xWrite", "1xRead", "3xRead", "4xRead", "4xWrite" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	public PAS_updateModbusServerRangeAll() {
		super("pas.server.api.offline.dynamic.pasapi.updateModbusServerRangeAll"); //$NON-NLS-1$
	}

	@Override
	protected Map<String, Object> doModbus(ModbusConfiguration configuration) {
		// Pairs are packed start first, then length: range i sits at 2i and 2i+1, so 3xRead (i =
		// 3) fills values[6] and values[7].
		int[] values = new int[RANGES.length * 2];
		for (int i = 0; i < RANGES.length; i++) {
			values[2 * i] = getInt("StartAddress" + RANGES[i]); //$NON-NLS-1$
			values[2 * i + 1] = getInt("Datalength" + RANGES[i]); //$NON-NLS-1$
			if (values[2 * i] < 0 || values[2 * i] > ModbusInputValidation.ADDRESS_UPPER_BOUND) {
				return createNegativeResult(NLS.bind(Messages.PASAPI_StartAddressErrorMessage, values[2 * i]));
			}
			if (values[2 * i + 1] < 0 || values[2 * i + 1] > ModbusInputValidation.SERVERLEGTH_UPPER_BOUND) {
				return createNegativeResult(NLS.bind(Messages.PASAPI_DataLengthErrorMessage, values[2 * i + 1]));
			}
			// Besides meeting each bound on its own, the start and the length together must pass
			// validAddressLengthTotal.
			if (!ModbusInputValidation.validAddressLengthTotal(values[2 * i], values[2 * i + 1])) {
				return createNegativeResult(Messages.PASAPI_ServerAddressPlusDataLengthErrorMessage);
			}
		}
		String cycleTime = (String) getParamData().get("CycleTimeValue"); //$NON-NLS-1$
		// Accepts AUTO in any case, or a trimmed decimal with no leading zero: 250 and " 250 "
		// pass, while 0, 0250 and null fail. The values actually written come from
		// isCycleTimeAuto() and getCycleTime().
		if (!AUTO.equalsIgnoreCase(cycleTime) && (cycleTime == null || !cycleTime.trim().matches("[1-9][0-9]*"))) { //$NON-NLS-1$
			return createNegativeResult(NLS.bind(Messages.PASAPI_InvalidCycleTimeErrorMessage, cycleTime));
		}
		ModbusEditCommandUtilPASAPI.setModbusServerRangeAddressCommand(configuration, values[0], values[1], values[2], values[3], values[4],
				values[5], values[6], values[7], values[8], values[9], values[10], values[11], isCycleTimeAuto(), getCycleTime());
		return createPositiveResult(""); //$NON-NLS-1$
	}
}
