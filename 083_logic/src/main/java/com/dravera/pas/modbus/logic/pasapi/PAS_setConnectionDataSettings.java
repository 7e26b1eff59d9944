/*
 * Changes the data settings of one existing connection, with the settings chosen for each instance
 * by its Kind. doModbus looks up the connection through the inherited getConnection: as a
 * ModbusConnection that has client settings for the three Modbus kinds, or as a RawConnection
 * otherwise. It reports the connection as not found when the lookup fails. The Modbus path then
 * checks the request against the connection's function code and the raw path against its
 * communication type; both then check the lengths and addresses against their ranges and hand them
 * to one ModbusEditCommandUtilPASAPI setter. Nothing is changed unless every check passes.
 */
package com.dravera.pas.modbus.logic.pasapi;

import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtilPASAPI;
import com.dravera.pas.modbus.logic.commands.validation.ModbusInputValidation;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;

import java.util.Map;

import org.eclipse.osgi.util.NLS;

/**
 * Sets the data settings of the connection "ConnectionName": of a Modbus/TCP client connection
 * the start address and length it reads or writes ("StartAddress", "DataLength", "OptimiseMTT"),
 * or both for a read/write connection; of a raw connection the lengths it sends and receives with
 * their options.
 */
public class PAS_setConnectionDataSettings extends AbstractBaseModbusAPI {

	/** The data settings the command sets. */
	public enum Kind {
		MODBUS_READ, MODBUS_WRITE, MODBUS_BIDIRECTIONAL, RAW_SEND, RAW_RECEIVE, RAW_BIDIRECTIONAL
	}

	private final Kind _kind;

	public PAS_setConnectionDataSettings(String command, Kind kind) {
		super(command);
		_kind = kind;
	}

	@Override
	protected Map<String, Object> doModbus(ModbusConfiguration configuration) {
		switch (_kind) {
		case MODBUS_READ:
		case MODBUS_WRITE:
		case MODBUS_BIDIRECTIONAL:
			ModbusConnection modbusConnection = getConnection(configuration, ModbusConnection.class);
			// A ModbusConnection without client settings is reported exactly like a missing
			// connection, since every Modbus kind needs the function code held in those settings.
			if (modbusConnection == null || modbusConnection.getModbusClientSettings() == null) {
				return connectionNotFound(configuration);
			}
			return setModbusDataSettings(configuration, modbusConnection);
		// Reached by RAW_SEND, RAW_RECEIVE and RAW_BIDIRECTIONAL.
		default:
			RawConnection rawConnection = getConnection(configuration, RawConnection.class);
			if (rawConnection == null) {
				return connectionNotFound(configuration);
			}
			return setRawDataSettings(configuration, rawConnection);
		}
	}

	private Map<String, Object> setModbusDataSettings(ModbusConfiguration configuration, ModbusConnection connection) {
		ModbusFunctionCodes functionCode = connection.getModbusClientSettings().getFunctionCode();
		// Only READ_WRITE_MULTIPLE_REGISTERS4X counts as read/write. It is the one code the
		// bidirectional kind accepts and the one code both one-way kinds refuse.
		boolean readWrite = functionCode == ModbusFunctionCodes.READ_WRITE_MULTIPLE_REGISTERS4X;
		if (_kind == Kind.MODBUS_BIDIRECTIONAL) {
			if (!readWrite) {
				return createNegativeResult(Messages.PASAPI_OnlyForReadWriteErrorMessage);
			}
			ModbusEditCommandUtilPASAPI.setModbusTCPClientConnectionDataSettingsBidirectional(configuration, connection,
					getInt("SendStartAddress"), getInt("SendDataLength"), getInt("ReceiveStartAddress"), getInt("ReceiveDataLength")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			return createPositiveResult(""); //$NON-NLS-1$
		}
		// Read codes are told apart by the name prefix READ_. READ_WRITE_MULTIPLE_REGISTERS4X also
		// has that prefix, so the readWrite test on the next line has to catch it first.
		boolean reads = functionCode.getName().startsWith("READ_"); //$NON-NLS-1$
		// Rejects a kind that does not match the code's direction. For MODBUS_READ on
		// WRITE_SINGLE_COIL0X, reads is false and the kind test is true, so they differ and the
		// read error is returned; MODBUS_WRITE on READ_COILS0X gives the write error. A read/write
		// code has reads true, so it always gives the write error.
		if (readWrite || reads != (_kind == Kind.MODBUS_READ)) {
			return createNegativeResult(reads ? Messages.PASAPI_CannotWriteErrorMessage : Messages.PASAPI_CannotReadErrorMessage);
		}
		int startAddress = getInt("StartAddress"); //$NON-NLS-1$
		int dataLength = getInt("DataLength"); //$NON-NLS-1$
		// The start address may range over 0..ADDRESS_UPPER_BOUND inclusive.
		if (startAddress < 0 || startAddress > ModbusInputValidation.ADDRESS_UPPER_BOUND) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_StartAddressErrorMessage, startAddress));
		}
		// The allowed length depends on the function code: read codes are judged by the receive
		// rule and write codes by the write rule.
		boolean validLength = reads ? ModbusInputValidation.validReceiveDataLength(functionCode, dataLength)
				: ModbusInputValidation.validWriteDataLength(functionCode, dataLength);
		if (!validLength) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_DataLengthErrorMessage, dataLength));
		}
		ModbusEditCommandUtilPASAPI.setModbusTCPClientConnectionDataSettingsUnidirectional(configuration, connection, startAddress, dataLength,
				getBoolean("OptimiseMTT")); //$NON-NLS-1$
		return createPositiveResult(""); //$NON-NLS-1$
	}

	private Map<String, Object> setRawDataSettings(ModbusConfiguration configuration, RawConnection connection) {
		RawCommunicationTypes type = connection.getCommunicationType();
		if (_kind == Kind.RAW_BIDIRECTIONAL) {
			if (type != RawCommunicationTypes.TRANSMISSION_RECEPTION) {
				return createNegativeResult(Messages.PASAPI_TransmissionAndReceptionIncorrectConnectionTypeErrorMessage);
			}
			int sendLength = getInt("SendDataLength"); //$NON-NLS-1$
			int receiveLength = getInt("ReceiveDataLength"); //$NON-NLS-1$
			if (!isRawLength(sendLength) || !isRawLength(receiveLength)) {
				// When either length falls outside 1..RAW_DATALENGTH_UPPER_BOUND, the message
				// names the send length if that one is bad and otherwise the receive length. For
				// example, send 0 with receive 2000 reports 0.
				return createNegativeResult(NLS.bind(Messages.PASAPI_DataLength1024ErrorMessage, isRawLength(sendLength) ? receiveLength : sendLength));
			}
			ModbusEditCommandUtilPASAPI.setRawConnectionDataSettingsBidirectional(configuration, connection, sendLength, receiveLength,
					getBoolean("IsEnableFIFO"), getBoolean("IsSendOnlyIfChanged"), getBoolean("AcceptShorterReceiveDataLength")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			return createPositiveResult(""); //$NON-NLS-1$
		}
		int dataLength = getInt("DataLength"); //$NON-NLS-1$
		// A send is refused only on a RECEPTION connection and a receive only on a TRANSMISSION
		// connection, so a TRANSMISSION_RECEPTION connection accepts both one-way kinds.
		if (_kind == Kind.RAW_SEND ? type == RawCommunicationTypes.RECEPTION : type == RawCommunicationTypes.TRANSMISSION) {
			return createNegativeResult(_kind == Kind.RAW_SEND ? Messages.PASAPI_TransmissionIncorrectConnectionTypeErrorMessage
					: Messages.PASAPI_ReceptionIncorrectConnectionTypeErrorMessage);
		}
		if (!isRawLength(dataLength)) {
			return createNegativeResult(NLS.bind(Messages.PASAPI_DataLength1024ErrorMessage, dataLength));
		}
		// Both one-way kinds read their flag from the same key, Option; only the receive call also
		// takes AcceptShorterReceiveDataLength.
		if (_kind == Kind.RAW_SEND) {
			ModbusEditCommandUtilPASAPI.setRawConnectionDataSettingsSend(configuration, connection, dataLength, getBoolean("Option")); //$NON-NLS-1$
		} else {
			ModbusEditCommandUtilPASAPI.setRawConnectionDataSettingsReceive(configuration, connection, dataLength, getBoolean("Option"), //$NON-NLS-1$
					getBoolean("AcceptShorterReceiveDataLength")); //$NON-NLS-1$
		}
		return createPositiveResult(""); //$NON-NLS-1$
	}

	/**
	 * True for 1..RAW_DATALENGTH_UPPER_BOUND inclusive, so a length of 0 is refused.
	 */
	private static boolean isRawLength(int length) {
		return length >= 1 && length <= ModbusInputValidation.RAW_DATALENGTH_UPPER_BOUND;
	}
}
