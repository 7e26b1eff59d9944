package com.dravera.pas.modbus.logic.util;

import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;

/**
 * 
 * Utility for generating Modbus Codes.
 *
 */
public final class ModbusCodeUtils {

	/**
	 * private Constructor.
	 */
	private ModbusCodeUtils() {
	}

	/**
	 * Gets the raw Modbus Register Code. Used for link adrress generation
	 * 
	 * @param mrr
	 *            ModbusRegisterRanges
	 * @return String
	 */
	public static String getModbusRegisterCodex(ModbusRegisterRanges mrr) {

		// Read and write of the same range share one code, so link addresses do not carry the
		// direction; any new enum constant must be added here or it throws.
		switch (mrr) {
		case READ0X:
		case WRITE0X:
			return "0x"; //$NON-NLS-1$
		case READ1X:
			return "1x"; //$NON-NLS-1$
		case READ3X:
			return "3x"; //$NON-NLS-1$
		case READ4X:
		case WRITE4X:
			return "4x"; //$NON-NLS-1$
		default:
			throw new IllegalStateException("No case for this!"); //$NON-NLS-1$
		}

	}

	/**
	 * Gets the Modbus Register Code that is shown to the User. Used for namespace
	 * strings
	 * 
	 * @param mrr
	 *            ModbusRegisterRanges
	 * @return String
	 */
	public static String getModbusRegisterUserView(ModbusRegisterRanges mrr) {

		// Unlike getModbusRegisterCodex, the direction is kept, because namespace strings need to
		// tell 0xRead from 0xWrite.
		switch (mrr) {
		case READ0X:
			return "0xRead"; //$NON-NLS-1$
		case WRITE0X:
			return "0xWrite"; //$NON-NLS-1$
		case READ1X:
			return "1xRead"; //$NON-NLS-1$
		case READ3X:
			return "3xRead"; //$NON-NLS-1$
		case READ4X:
			return "4xRead"; //$NON-NLS-1$
		case WRITE4X:
			return "4xWrite"; //$NON-NLS-1$
		default:
			throw new IllegalStateException("No case for this!"); //$NON-NLS-1$
		}

	}

	/**
	 * Get the Function Code for a Modbus Function. Used for link adrress generation
	 * 
	 * @param mfc
	 *            ModbusFunctionCodes
	 * @return String
	 */
	public static String getModbusFuctionCodex(ModbusFunctionCodes mfc) {

		// Function codes map onto the register range they act on, so single, multiple and
		// read/write variants collapse to the same prefix.
		switch (mfc) {
		case READ_COILS0X:
		case WRITE_SINGLE_COIL0X:
		case WRITE_MULTIPLE_COILS0X:
			return "0x"; //$NON-NLS-1$
		case READ_DISCRETE_INPUTS1X:
			return "1x"; //$NON-NLS-1$
		case READ_INPUT_REGISTERS3X:
			return "3x"; //$NON-NLS-1$
		case READ_HOLDING_REGISTERS4X:
		case WRITE_SINGLE_REGISTER4X:
		case WRITE_MULTIPLE_REGISTERS4X:
		case READ_WRITE_MULTIPLE_REGISTERS4X:
			return "4x"; //$NON-NLS-1$
		default:
			throw new IllegalStateException("No case for this!"); //$NON-NLS-1$
		}

	}
}
