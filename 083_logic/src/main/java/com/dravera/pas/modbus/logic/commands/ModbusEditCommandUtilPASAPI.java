/*
 * Builds and applies edits to a Modbus configuration model through EMF transactional editing
 * domains, so each change lands on the domain's command stack as one undoable step. Changes to
 * objects that already exist go inside anonymous RecordingCommand subclasses whose doExecute does
 * the setters. New connections are instead fully set up first and then attached with a single
 * AddCommand on the configuration's connections feature. Each method finds its editing domain from
 * the configuration object passed in, so that object must belong to a transactional editing domain
 * before any method here is called.
 */
package com.dravera.pas.modbus.logic.commands;

import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 * Util methods that create and execute Modbus edit commands
 */
public class ModbusEditCommandUtilPASAPI {

	/**
	 * @param optEObject
	 *            can be an EObject
	 * @return the transactional editing domain associated to the optEObject or
	 *         null if the associated TransactionalEditingDomain does not exist
	 */
	private static TransactionalEditingDomain getTransactionalEditingDomain(EObject optEObject) {
		return TransactionUtil.getEditingDomain(optEObject);
	}

	/**
	 * Rewrites all six server ranges (coils read and write, discrete inputs, input registers,
	 * holding registers read and write) and the update rate in one recorded command, so one undo
	 * restores all of them together. For each range the start register and length are stored
	 * first, and setArraySize then reads them back from the range. This keeps each range's array
	 * datatype sized from the values just written.
	 */
	public static void setModbusServerRangeAddressCommand(ModbusConfiguration modbus, final int startAddress0xRead, final int datalength0xRead, final int startAddress0xWrite,
			final int datalength0xWrite, final int startAddress1xRead, final int datalength1xRead, final int startAddress3xRead, final int datalength3xRead, final int startAddress4xRead,
			final int datalength4xRead, final int startAddress4xWrite, final int datalength4xWrite, final boolean iscycleTimeAuto, final int cycleTimeValue) {
		// Resolved from the model object, so modbus must already be contained in a resource
		// managed by a transactional editing domain; otherwise no command stack is available.
		TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);

		// RecordingCommand runs doExecute inside a write transaction of editDomain and records the
		// model changes, which is what makes these setter calls undoable.
		RecordingCommand command = new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				ModbusServerRange range = modbus.getModbusServerTable().getModbusServerRange0Read();
				range.setStartRegister(startAddress0xRead);
				range.setLength(datalength0xRead);
				// The datatype is cast to IfaceDataTypeArray without a check, so every server
				// range is expected to carry an array datatype.
				ModbusModelUtils.setArraySize((IfaceDataTypeArray) range.getDatatype(), range.getStartRegister(), range.getLength());
				range = modbus.getModbusServerTable().getModbusServerRange0Write();
				range.setStartRegister(startAddress0xWrite);
				range.setLength(datalength0xWrite);
				ModbusModelUtils.setArraySize((IfaceDataTypeArray) range.getDatatype(), range.getStartRegister(), range.getLength());
				range = modbus.getModbusServerTable().getModbusServerRange1Read();
				range.setStartRegister(startAddress1xRead);
				range.setLength(datalength1xRead);
				ModbusModelUtils.setArraySize((IfaceDataTypeArray) range.getDatatype(), range.getStartRegister(), range.getLength());
				range = modbus.getModbusServerTable().getModbusServerRange3Read();
				range.setStartRegister(startAddress3xRead);
				range.setLength(datalength3xRead);
				ModbusModelUtils.setArraySize((IfaceDataTypeArray) range.getDatatype(), range.getStartRegister(), range.getLength());
				range = modbus.getModbusServerTable().getModbusServerRange4Read();
				range.setStartRegister(startAddress4xRead);
				range.setLength(datalength4xRead);
				ModbusModelUtils.setArraySize((IfaceDataTypeArray) range.getDatatype(), range.getStartRegister(), range.getLength());
				range = modbus.getModbusServerTable().getModbusServerRange4Write();
				range.setStartRegister(startAddress4xWrite);
				range.setLength(datalength4xWrite);
				ModbusModelUtils.setArraySize((IfaceDataTypeArray) range.getDatatype(), range.getStartRegister(), range.getLength());
				// The manual update rate is only written when auto is off, so turning auto on
				// keeps whatever manual value was stored before.
				modbus.getModbusServerTable().setAutoUpdateRateEnabled(iscycleTimeAuto);
				if (!iscycleTimeAuto) {
					modbus.getModbusServerTable().setUpdateRateValue(cycleTimeValue);
				}
			}
		};

		// Executing through the command stack, rather than calling doExecute directly, is what
		// opens the transaction and adds the command to undo history.
		editDomain.getCommandStack().execute(command);
	}

	/**
	 * Creates a Modbus server connection, sets all its attributes while it is still detached, and
	 * then attaches it to the configuration with one AddCommand. It returns the new connection,
	 * which by then is contained in modbusConfiguration.
	 */
	public static Connection createModbusServerConnectionCommand(final ModbusConfiguration modbusConfiguration, final String connectionName, final int localPort, final int partnerPort,
			final String partnerIp, final int connectionCyclesTimeoutValue, final Integer keepAliveTimeout, final Integer keepAliveInterval) {

		final ModbusConnection connection = ModbusFactory.eINSTANCE.createModbusConnection();
		connection.setName(connectionName);
		connection.setConnectionName(connectionName);
		connection.setServerMode(true);
		connection.setLocalPort(localPort);
		connection.setPartnerIP(partnerIp);
		connection.setPartnerPort(partnerPort);
		// Server connections get a fixed cycle time of 0, unlike client connections, which start
		// from the device default.
		connection.setConnectionCycleTime(0);
		// A timeout of 0 disables keep-alive and leaves the interval and timeout at their factory
		// values. keepAliveTimeout is unboxed here, so it must not be null; keepAliveInterval is
		// only read when the timeout is non-zero.
		if (keepAliveTimeout != 0){
			connection.setKeepAliveInterval(keepAliveInterval);
			connection.setKeepAliveTimeout(keepAliveTimeout);
			connection.setKeepAliveEnabled(true);
		}
		else{
			connection.setKeepAliveEnabled(false);
		}
		
		// A timeout value of 0 means no timeout; any other value both enables the timeout and
		// stores it, so 3 gives an enabled timeout of 3.
		if(connectionCyclesTimeoutValue == 0){
			connection.setTimeoutEnabled(false);
		}else{
			connection.setTimeoutEnabled(true);
			connection.setTimeoutValue(connectionCyclesTimeoutValue);
		}
		
		TransactionalEditingDomain ted = getTransactionalEditingDomain(modbusConfiguration);
		// The overridden label only changes the text shown for this step in undo and redo history;
		// the add itself is the standard AddCommand behaviour.
		AddCommand command = new AddCommand(ted, modbusConfiguration, ModbusPackage.eINSTANCE.getModbusConfiguration_Connections(), connection) {
			@Override
			public String doGetLabel() {
				return "User has added a Modbus/TCP Server Connection: " + connectionName;
			}
		};
		ted.getCommandStack().execute(command);
		return connection;
	}

	/**
	 * Creates a Modbus client connection, fills it in, lets ModbusModelUtils set it up for the
	 * function code, and then adds it to the configuration in one undoable step. It returns the
	 * attached connection.
	 */
	public static Connection createModbusClientConnectionCommand(final ModbusConfiguration modbusConfig, final String name, final int localPort, final String remoteIP, final int remotePort,
			final int unitID, final ModbusFunctionCodes functionCode, final Integer keepAliveTimeout, final Integer keepAliveInterval, final Integer connectionCyclesTimeoutValue, final int cycleTimeValue,
			final boolean isCycleTimeAuto) {

		final ModbusConnection connection = ModbusFactory.eINSTANCE.createModbusConnection();
		connection.setName(name);
		connection.setConnectionName(name);
		connection.setServerMode(false); // "Client Mode"
		connection.setLocalPort(localPort);
		connection.setPartnerPort(remotePort);
		connection.setPartnerIP(remoteIP);
		// Starts from the device default divided by 1000, so a default of 20000 gives 20. This
		// value survives only when isCycleTimeAuto is true, because the manual branch below
		// overwrites it.
		connection.setConnectionCycleTime(ModbusUtils.getDefaultModbusConnectionCycleTimeForDevice(modbusConfig) / 1000);
		// The client settings object must exist before the next lines, because the function code
		// is written into it through getModbusClientSettings().
		connection.setModbusClientSettings(ModbusFactory.eINSTANCE.createModbusClientSettings());
		connection.setUnitID(unitID);
		connection.getModbusClientSettings().setFunctionCode(functionCode);
		// Same keep-alive rule as for server connections: 0 disables it, and both Integer values
		// must be non-null whenever the timeout is non-zero.
		if (keepAliveTimeout != 0){
			connection.setKeepAliveInterval(keepAliveInterval);
			connection.setKeepAliveTimeout(keepAliveTimeout);
			connection.setKeepAliveEnabled(true);
		}
		else{
			connection.setKeepAliveEnabled(false);
		}
		// connectionCyclesTimeoutValue is an Integer here and is unboxed for the comparison, so
		// null is not accepted.
		if (connectionCyclesTimeoutValue == 0){
			connection.setTimeoutEnabled(false);
		}else{
			connection.setTimeoutEnabled(true);
			connection.setTimeoutValue(connectionCyclesTimeoutValue);
		}
		if (!isCycleTimeAuto) {
			connection.setConnectionCycleTime(cycleTimeValue);
		}
		// The auto flag is stored in both cases. With auto on, the cycle time stays at the device
		// default computed above; with auto off, it is cycleTimeValue.
		connection.setAutoCalcCycleTimeEnabled(isCycleTimeAuto); 
		
		// Runs last among the setup steps so that it sees the final function code and settings
		// before the connection is attached.
		ModbusModelUtils.initModbusConnectionGivenFunctionCode(connection, functionCode);
		TransactionalEditingDomain ted = getTransactionalEditingDomain(modbusConfig);
		AddCommand command = new AddCommand(ted, modbusConfig, ModbusPackage.eINSTANCE.getModbusConfiguration_Connections(), connection) {
			@Override
			public String doGetLabel() {
				return "User has added a Modbus/TCP Client Connection: " + name;
			}
		};
		ted.getCommandStack().execute(command);
		return connection;
	}

	/**
	 * Sets the address and length for a one-direction client connection. Whether the reception or
	 * the transmission data access is changed depends on the stored function code.
	 */
	public static void setModbusTCPClientConnectionDataSettingsUnidirectional(ModbusConfiguration modbus, final ModbusConnection connection, final int startAddress, final int dataLength,
			final Boolean isOptimiseMTT) {
		TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);

		RecordingCommand command = new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				// Read function codes fill the reception data access and write codes fill the
				// transmission data access. The combined read/write code is rejected because it
				// needs two address ranges, which
				// setModbusTCPClientConnectionDataSettingsBidirectional handles.
				switch (connection.getModbusClientSettings().getFunctionCode()) {
				case READ_COILS0X:
				case READ_DISCRETE_INPUTS1X:
				case READ_INPUT_REGISTERS3X:
				case READ_HOLDING_REGISTERS4X: {
					ModbusDataAccess dataAccess = connection.getModbusClientSettings().getReceptionDataAccess();
					dataAccess.setAddress(startAddress);
					dataAccess.setLength(dataLength);
					// The array is sized from the address and length just stored, so it always
					// matches the new range.
					ModbusModelUtils.setArraySize((IfaceDataTypeArray) dataAccess.getDatatype(), dataAccess.getAddress(), dataAccess.getLength());
				}
					break;
				case WRITE_SINGLE_COIL0X:
				case WRITE_MULTIPLE_COILS0X:
				case WRITE_SINGLE_REGISTER4X:
				case WRITE_MULTIPLE_REGISTERS4X: {
					ModbusDataAccess dataAccess = connection.getModbusClientSettings().getTransmissionDataAccess();
					dataAccess.setAddress(startAddress);
					dataAccess.setLength(dataLength);
					ModbusModelUtils.setArraySize((IfaceDataTypeArray) dataAccess.getDatatype(), dataAccess.getAddress(), dataAccess.getLength());
				}
					break;
				case READ_WRITE_MULTIPLE_REGISTERS4X:
					// Thrown inside doExecute, so the exception surfaces from the command stack
					// execute call rather than from this method's own code.
					throw new IllegalStateException("this command cannot be used for read/write connection types");
				default:
					break;
				}
				// Stored for every function code that does not throw, including those that reach
				// the default branch.
				connection.setDataBlockingCombinedRequests(isOptimiseMTT);
			}
		};

		editDomain.getCommandStack().execute(command);
	}

	/**
	 * Counterpart to the unidirectional setter for the combined read/write function code: it sets
	 * both the send range and the receive range in one recorded command.
	 */
	public static void setModbusTCPClientConnectionDataSettingsBidirectional(ModbusConfiguration modbus, final ModbusConnection connection, final int sendStartAddress, final int sendDataLength,
			final int receiveStartAddress, final int receiveDataLength) {
		TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);

		RecordingCommand command = new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				switch (connection.getModbusClientSettings().getFunctionCode()) {
				case READ_COILS0X:
				case WRITE_SINGLE_COIL0X:
				case WRITE_MULTIPLE_COILS0X:
				case READ_DISCRETE_INPUTS1X:
				case READ_INPUT_REGISTERS3X:
				case READ_HOLDING_REGISTERS4X:
				case WRITE_SINGLE_REGISTER4X:
				case WRITE_MULTIPLE_REGISTERS4X:
					// Every single-direction function code is rejected here; only
					// READ_WRITE_MULTIPLE_REGISTERS4X changes anything.
					throw new IllegalStateException("this command can only be used for read/write connection types");
				case READ_WRITE_MULTIPLE_REGISTERS4X: {
					// The transmission side takes the send parameters and the reception side takes
					// the receive parameters, and each array is resized from its own address and
					// length.
					ModbusDataAccess dataAccessT = connection.getModbusClientSettings().getTransmissionDataAccess();
					dataAccessT.setAddress(sendStartAddress);
					dataAccessT.setLength(sendDataLength);
					ModbusModelUtils.setArraySize((IfaceDataTypeArray) dataAccessT.getDatatype(), dataAccessT.getAddress(), dataAccessT.getLength());

					ModbusDataAccess dataAccessR = connection.getModbusClientSettings().getReceptionDataAccess();
					dataAccessR.setAddress(receiveStartAddress);
					dataAccessR.setLength(receiveDataLength);
					ModbusModelUtils.setArraySize((IfaceDataTypeArray) dataAccessR.getDatatype(), dataAccessR.getAddress(), dataAccessR.getLength());
				}
					break;

				default:
					break;
				}
			}
		};

		editDomain.getCommandStack().execute(command);

	}

	/**
	 * Command to Create UDP Connection
	 */
	public static Connection createRawUDPConnectionCommand(final ModbusConfiguration modbusConfig, final String connectionName, final int localPort, final String remoteIP, final int remotePort,
			final boolean isEnableBroadcast, final RawCommunicationTypes transmissionType, final Integer connectionCyclesTimeoutValue, final boolean isCycleTimeAuto,final int cycleTimeValue) {

		// Creates a raw UDP connection, sets its multicast addresses, ports, broadcast, timeout
		// and cycle time, runs the type-specific setup, and adds it to the configuration in one
		// undoable step.
		final UDPConnection connection = ModbusFactory.eINSTANCE.createUDPConnection();
		connection.setName(connectionName);
		connection.setConnectionName(connectionName);
		// New UDP connections always start with these fixed multicast group and destination
		// addresses; the multicast setters further down can replace them later.
		connection.setMulticastGroupIP("224.0.0.112");
		connection.setMulticastDestinationIP("224.0.0.113");
		connection.setLocalPort(localPort);
		connection.setPartnerIP(remoteIP);
		connection.setPartnerPort(remotePort);
		connection.setBroadcastReceptionEnabled(isEnableBroadcast);
		// The partner IP is replaced only when broadcast is enabled and the type is TRANSMISSION;
		// in every other case remoteIP is kept.
		if (isEnableBroadcast && RawCommunicationTypes.TRANSMISSION.equals(transmissionType)) {
			// Broadcast transmission: partner IP is the wildcard address
			connection.setPartnerIP("0.0.0.0");
		}
		// Default cycle time divided by 1000, used only when isCycleTimeAuto is true, because the
		// manual branch below replaces it.
		connection.setConnectionCycleTime(ModbusUtils.getDefaultModbusConnectionCycleTimeForDevice(modbusConfig) / 1000);
		connection.setCommunicationType(transmissionType);
		
		// Timeouts are never enabled for TRANSMISSION connections. For example, a value of 5 with
		// TRANSMISSION disables the timeout, while 5 with any other type enables it with value 5.
		if (connectionCyclesTimeoutValue!= 0 && !RawCommunicationTypes.TRANSMISSION.equals(transmissionType)) {
			connection.setTimeoutEnabled(true);
			connection.setTimeoutValue(connectionCyclesTimeoutValue);
		}else {
			connection.setTimeoutEnabled(false);
		}
		
		if (!isCycleTimeAuto) {
			connection.setConnectionCycleTime(cycleTimeValue);
		}
		connection.setAutoCalcCycleTimeEnabled(isCycleTimeAuto); 

		// The type is read back from the connection, and it equals transmissionType because it was
		// set just above.
		ModbusModelUtils.initRawConnectionGivenType(connection, connection.getCommunicationType());
		TransactionalEditingDomain ted = getTransactionalEditingDomain(modbusConfig);
		AddCommand command = new AddCommand(ted, modbusConfig, ModbusPackage.eINSTANCE.getModbusConfiguration_Connections(), connection) {
			@Override
			public String doGetLabel() {
				return "User has added a Raw UDP Connection: " + connectionName;
			}
		};
		ted.getCommandStack().execute(command);
		return connection;
	}

	/**
	 * Switches multicast reception on or off for an existing UDP connection and, when on, sets all
	 * multicast addresses and the TTL in one recorded command.
	 */
	public static void setUDPMulticastReceptionEnabledCommand(ModbusConfiguration modbus, final UDPConnection connection, final boolean isMulticast, final boolean allowLoopback,
			final String group, final String source, final String destination, final short multicastTTL) {

		TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);

		RecordingCommand command = new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				connection.setMulticastReceptionEnabled(isMulticast);
				// Enabling multicast always turns broadcast reception off, so the two are never
				// both enabled by this method. When multicast is off, only loopback is cleared;
				// the stored group, source and destination are left as they were.
				if (isMulticast) {
					connection.setMulticastGroupIP(group);
					connection.setMulticastSourceIP(source);
					connection.setMulticastDestinationIP(destination);
					connection.setTimeToLive(multicastTTL);
					connection.setBroadcastReceptionEnabled(false);
					connection.setLoopbackReceptionEnabled(allowLoopback);
				}else{
					connection.setLoopbackReceptionEnabled(false);
				}
			}
		};

		editDomain.getCommandStack().execute(command);

	}
	/**
	 * Send-side variant: when multicast is on it writes only the destination address and TTL, and
	 * leaves the group and source untouched.
	 */
	public static void setUDPMulticastReceptionEnabledCommandSend(ModbusConfiguration modbus, final UDPConnection connection, final boolean isMulticast, final boolean allowLoopback,
			final String destination, final short multicastTTL) {

		TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);

		RecordingCommand command = new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				connection.setMulticastReceptionEnabled(isMulticast);
				if (isMulticast) {
					connection.setMulticastDestinationIP(destination);
					connection.setTimeToLive(multicastTTL);
					// Like the full variant, enabling multicast forces broadcast reception off,
					// and loopback follows allowLoopback only while multicast is on.
					connection.setBroadcastReceptionEnabled(false);
					connection.setLoopbackReceptionEnabled(allowLoopback);
				}else{
					connection.setLoopbackReceptionEnabled(false);
				}
			}
		};

		editDomain.getCommandStack().execute(command);

	}
	/**
	 * Receive-side variant: when multicast is on it writes only the group and source addresses,
	 * and leaves the destination and TTL untouched.
	 */
	public static void setUDPMulticastReceptionEnabledCommandReceive(ModbusConfiguration modbus, final UDPConnection connection, final boolean isMulticast, final boolean allowLoopback,
			final String group, final String source) {

		TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);

		RecordingCommand command = new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				connection.setMulticastReceptionEnabled(isMulticast);
				if (isMulticast) {
					connection.setMulticastGroupIP(group);
					connection.setMulticastSourceIP(source);
					// Broadcast is disabled and loopback is taken from allowLoopback only when
					// multicast is enabled; otherwise loopback is cleared and broadcast is left
					// alone.
					connection.setBroadcastReceptionEnabled(false);
					connection.setLoopbackReceptionEnabled(allowLoopback);
				}else{
					connection.setLoopbackReceptionEnabled(false);
				}
			}
		};

		editDomain.getCommandStack().execute(command);

	}
	/**
	 * Command to Create TCP Connection
	 */
	public static Connection createRawTCPConnectionCommand(final ModbusConfiguration modbusConfig, final String connectionName, final int localPort, final String remoteIP, final int remotePort,
			final boolean isServer, final RawCommunicationTypes transmissionType, final Integer connectionCyclesTimeoutValue, final boolean isCycleTimeAuto,final int cycleTimeValue) {

		// Builds a raw TCP connection with the same rules as the UDP version for cycle time and
		// timeout, but with a caller-chosen server mode and no broadcast or multicast fields.
		final TCPConnection connection = ModbusFactory.eINSTANCE.createTCPConnection();
		connection.setName(connectionName);
		connection.setConnectionName(connectionName);
		connection.setServerMode(isServer);
		connection.setPartnerPort(remotePort);
		connection.setLocalPort(localPort);
		connection.setPartnerIP(remoteIP);
		connection.setConnectionCycleTime(ModbusUtils.getDefaultModbusConnectionCycleTimeForDevice(modbusConfig) / 1000);
		connection.setCommunicationType(transmissionType);
		// The timeout is enabled only for a non-zero value on a type other than TRANSMISSION.
		// connectionCyclesTimeoutValue is unboxed here, so it must not be null.
		if (connectionCyclesTimeoutValue!= 0 && !RawCommunicationTypes.TRANSMISSION.equals(transmissionType)) {

			connection.setTimeoutEnabled(true);
			connection.setTimeoutValue(connectionCyclesTimeoutValue);
		}else {
			connection.setTimeoutEnabled(false);
		}
		if (!isCycleTimeAuto) {
			connection.setConnectionCycleTime(cycleTimeValue);
		}
		connection.setAutoCalcCycleTimeEnabled(isCycleTimeAuto); 
		ModbusModelUtils.initRawConnectionGivenType(connection, transmissionType);
		TransactionalEditingDomain ted = getTransactionalEditingDomain(modbusConfig);
		// No label override is given here, so this step shows AddCommand's default label in undo
		// history, unlike the other create methods.
		AddCommand command = new AddCommand(ted, modbusConfig, ModbusPackage.eINSTANCE.getModbusConfiguration_Connections(), connection);
		ted.getCommandStack().execute(command);
		return connection;
	}

	/**
	 * Command to set the transmission data of a raw connection
	 * 
	 * @param modbusConfig
	 * @param connection
	 * @param dataLength
	 * @param option
	 *            send only if modified
	 */
	public static void setRawConnectionDataSettingsSend(ModbusConfiguration modbusConfig, final RawConnection connection, final int dataLength, final boolean option) {
		TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbusConfig);

		RecordingCommand command = new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				// Only the length is changed; the existing address of the transmission data access
				// is kept and used for the array size below.
				final ModbusDataAccess transmissionDataAccess = connection.getTransmissionDataAccess();
				transmissionDataAccess.setLength(dataLength);
				connection.setSendOnlyIfModified(option);

				// Resized after the length is set, so the array reflects the new length together
				// with the unchanged address.
				ModbusModelUtils.setArraySize((IfaceDataTypeArray) transmissionDataAccess.getDatatype(), transmissionDataAccess.getAddress(), transmissionDataAccess.getLength());
			}
		};

		editDomain.getCommandStack().execute(command);
	}

	/**
	 * Command to set the reception data of a raw connection
	 * 
	 * @param modbusConfig
	 * @param connection
	 * @param dataLength
	 * @param option
	 *            receive in sequence
	 * @param acceptShorterReceiveDataLength
	 *            only applied to TCP connections
	 */
	public static void setRawConnectionDataSettingsReceive(ModbusConfiguration modbusConfig, final RawConnection connection, final int dataLength, final boolean option,
			final boolean acceptShorterReceiveDataLength) {
		TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbusConfig);

		RecordingCommand command = new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				final ModbusDataAccess receptionDataAccess = connection.getReceptionDataAccess();
				receptionDataAccess.setLength(dataLength);
				connection.setReceiveInSequence(option);
				// The short-receive flag exists only on TCPConnection; for other raw connections
				// acceptShorterReceiveDataLength is ignored.
				if (connection instanceof TCPConnection) {
					((TCPConnection) connection).setAllowReceiveShort(acceptShorterReceiveDataLength);
				}
				// The reception array is resized from the stored address and the new length, in
				// the same transaction as the flag changes.
				ModbusModelUtils.setArraySize((IfaceDataTypeArray) receptionDataAccess.getDatatype(), receptionDataAccess.getAddress(), receptionDataAccess.getLength());
			}
		};

		editDomain.getCommandStack().execute(command);
	}

	/**
	 * Updates both directions of a raw connection in one recorded command: both lengths, the
	 * receive order flag, the send-only-if-modified flag, and, for TCP only, short receive.
	 */
	public static void setRawConnectionDataSettingsBidirectional(ModbusConfiguration modbusConfig, final RawConnection connection, final int sendDataLength, final int receiveDataLength,
			final boolean isEnableFIFO, final boolean isSendOnlyIfModified, final boolean acceptShorterReceiveDataLength) {
		TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbusConfig);
		RecordingCommand command = new RecordingCommand(editDomain) {
			@Override
			protected void doExecute() {
				final ModbusDataAccess transmissionDataAccess = connection.getTransmissionDataAccess();
				final ModbusDataAccess receptionDataAccess = connection.getReceptionDataAccess();
				// Both lengths are set before either array is resized, and each array is then
				// sized from its own access's address and new length.
				transmissionDataAccess.setLength(sendDataLength);
				receptionDataAccess.setLength(receiveDataLength);
				connection.setReceiveInSequence(isEnableFIFO);
				connection.setSendOnlyIfModified(isSendOnlyIfModified);
				if (connection instanceof TCPConnection) {
					((TCPConnection) connection).setAllowReceiveShort(acceptShorterReceiveDataLength);
				}

				ModbusModelUtils.setArraySize((IfaceDataTypeArray) transmissionDataAccess.getDatatype(), transmissionDataAccess.getAddress(), transmissionDataAccess.getLength());
				ModbusModelUtils.setArraySize((IfaceDataTypeArray) receptionDataAccess.getDatatype(), receptionDataAccess.getAddress(), receptionDataAccess.getLength());
			}
		};

		editDomain.getCommandStack().execute(command);
	}
}
