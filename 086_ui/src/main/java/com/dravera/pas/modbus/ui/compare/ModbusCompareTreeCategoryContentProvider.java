/*
 * Builds the Modbus branch of a device comparison tree from the EMF model. createCategory finds
 * the ModbusConfiguration, either on a Device or given directly, and wraps it in an ordered
 * category. getChildren expands a Device through the inherited device logic, or a configuration
 * into one element per connection. Each connection element gets a network-settings section and a
 * data-settings section of name/value rows. Every row records its connection as location and a
 * ModbusPackage feature as focus property. Which rows appear depends on the connection subtype
 * (Modbus, TCP, UDP, raw), server mode, and flags such as keep-alive, timeout, multicast and
 * communication type.
 */
package com.dravera.pas.modbus.ui.compare;

import com.dravera.pas.device.gui.compare.provider.ACompareTreeCategoryContentProvider;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareCategory;
import com.dravera.pas.device.gui.compare.provider.model.DeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.StringFormattingUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.internal.resources.PluginTexts;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class ModbusCompareTreeCategoryContentProvider extends ACompareTreeCategoryContentProvider {

	public ModbusCompareTreeCategoryContentProvider(EObject model) {
		super(model);
	}

	/**
	 * Returns null when the model is null, when it is neither a Device nor a ModbusConfiguration,
	 * or when the device carries no Modbus configuration; otherwise the category is named by
	 * LABEL_PROVIDER's text for the configuration.
	 */
	public DeviceCompareCategory createCategory(EObject model) {
		DeviceCompareCategory category = null;
		if (model != null) {
			ModbusConfiguration modbusConfig = null;
			// The configuration is looked up through DeviceServiceUtils by class, so a device
			// without one leaves modbusConfig null and no category is made.
			if (model instanceof Device) {
				modbusConfig = (ModbusConfiguration) DeviceServiceUtils.getConfigurationOnDevice((Device) model,
						ModbusConfiguration.class);
			} else if (model instanceof ModbusConfiguration) {
				modbusConfig = (ModbusConfiguration) model;
			}
			if (modbusConfig != null) {
				String name = LABEL_PROVIDER.getText(modbusConfig);
				category = DeviceCompareCategory.createOrderedCategory(name, "", modbusConfig, this, 7);
			}
		}
		return category;
	}

	/**
	 * Dispatches on the parent's runtime type: a Device goes to the inherited getDeviceChildren, a
	 * ModbusConfiguration to the per-connection builder; any other object, including null, yields
	 * an empty array.
	 */
	@Override
	public Object[] getChildren(Object parent) {
		List<IDeviceCompareElement> children = new ArrayList<>();
		if (parent != null) {
			if (parent instanceof Device) {
				children = getDeviceChildren((Device) parent);
			} else if (parent instanceof ModbusConfiguration) {
				children = getModbusConfigurationChildren((ModbusConfiguration) parent);
			}
		}
		return children.toArray(IDeviceCompareElement.EMPTY_ARRAY);
	}

	/**
	 * Produces one header element per connection in the configuration's list order; a null
	 * configuration or a null or empty connection list gives an empty list, and both return paths
	 * hand back the same list.
	 */
	private List<IDeviceCompareElement> getModbusConfigurationChildren(ModbusConfiguration mc) {
		List<IDeviceCompareElement> modbusChildren = new ArrayList<>();
		if (mc != null) {
			List<Connection> connections = mc.getConnections();
			if (connections != null && !connections.isEmpty()) {
				for (Connection connection : connections) {
					String connectionHeaderLabel;
					// A ModbusConnection in server mode gets the server-connection label followed
					// by a space and its name; every other connection, including Modbus client
					// connections, uses LABEL_PROVIDER's text.
					if (connection instanceof ModbusConnection && ((ModbusConnection) connection).isServerMode()) {
						connectionHeaderLabel = new StringBuilder(Messages.ModbusCompareContentProvider_SERVER_CONNECTION_LABEL).append(" ").append(connection.getName()).toString();
					} else {
						connectionHeaderLabel = LABEL_PROVIDER.getText(connection);
					}
					// The header itself carries no value and no focus property; its content lives
					// entirely in the two child sections set below.
					IDeviceCompareElement connElem = DeviceCompareElement.createUnorderedElement(connectionHeaderLabel,
							"", getCategory(), NO_FOCUS_PROPERTY);
					// Because the argument's static type is Connection, Java resolves this call to
					// the private getChildren(Connection) overload, not the public
					// getChildren(Object).
					connElem.setChildren(getChildren(connection));
					connElem.setLocation(connection);
					modbusChildren.add(connElem);
				}
				return modbusChildren;
			}
		}
		return modbusChildren;
	}

	/**
	 * For a non-null connection the result always holds exactly two sections, network settings
	 * first and data settings second; a null connection gives an empty list.
	 */
	private List<IDeviceCompareElement> getChildren(Connection connection) {
		List<IDeviceCompareElement> connectionChildren = new ArrayList<>();
		if (connection != null) {
			connectionChildren.add(createNetworkSettings(connection));
			connectionChildren.add(createDataSettings(connection));
		}
		return connectionChildren;
	}

	/**
	 * Collects the network rows in a fixed order: port, partner IP, partner port, then
	 * Modbus-specific, TCP, UDP and raw rows as the subtype allows; the rows hang under one
	 * ordered parent.
	 */
	private IDeviceCompareElement createNetworkSettings(final Connection connection) {
		IDeviceCompareElement networkSettingsRoot = null;
		if (connection != null) {
			List<IDeviceCompareElement> networkSettings = new ArrayList<>();
			networkSettings.add(createElement(Messages.PORT, connection.getLocalPort(), connection,
					ModbusPackage.eINSTANCE.getConnection_LocalPort()));
			if(connection instanceof UDPConnection){
				RawCommunicationTypes commtype = ((UDPConnection) connection).getCommunicationType();
				// The partner IP row is skipped only when broadcast reception is enabled and the
				// type is TRANSMISSION; for example broadcast on with RECEPTION still shows it,
				// and broadcast off always shows it.
				if (!connection.isBroadcastReceptionEnabled() || !commtype.equals(RawCommunicationTypes.TRANSMISSION)){
					networkSettings.add(createElement(Messages.PARTNER_IP_ADDRESS, connection.getPartnerIP(), connection,
							ModbusPackage.eINSTANCE.getConnection_PartnerIP()));
				}
			}else {
				networkSettings.add(createElement(Messages.PARTNER_IP_ADDRESS, connection.getPartnerIP(), connection,
						ModbusPackage.eINSTANCE.getConnection_PartnerIP()));
			}
			networkSettings.add(createElement(Messages.PARTNER_PORT, connection.getPartnerPort(), connection,
					ModbusPackage.eINSTANCE.getConnection_PartnerPort()));
			if (connection instanceof ModbusConnection) {
				ModbusConnection modConn = (ModbusConnection) connection;
				// The unit ID is shown only for client-mode Modbus connections, so server
				// connections have no unit ID row to compare.
				if(!modConn.isServerMode()){
					networkSettings.add(createElement(Messages.UNIT_ID, modConn.getUnitID(), connection,
							ModbusPackage.eINSTANCE.getModbusConnection_UnitID()));
				}
				// The enable row is added in both branches so the flag is always comparable;
				// timeout and interval rows appear only when keep-alive is on.
				boolean isKeepAlive = modConn.isKeepAliveEnabled();
				if(isKeepAlive){
					networkSettings.add(createElement(Messages.ModbusConnectionDetailsPage_KeepAlive_BUTTON_Enable, 
					isKeepAlive, connection,
							ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveEnabled()));
					networkSettings.add(createElement(Messages.KEEP_ALIVE_TIMEOUT, modConn.getKeepAliveTimeout(),
							connection, ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveTimeout()));
					networkSettings.add(createElement(Messages.KEEP_ALIVE_INTERVAL, modConn.getKeepAliveInterval(), 
							connection, ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveInterval()));
				}else{
					networkSettings.add(createElement(Messages.ModbusConnectionDetailsPage_KeepAlive_BUTTON_Enable, 
							isKeepAlive, connection,
									ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveEnabled()));
				}
				// Same pattern as keep-alive: the enable row always, the timeout value only when
				// timeout is enabled.
				if(connection.isTimeoutEnabled()){
					networkSettings.add(createElement(Messages.ModbusConnectionDetailsPage_Timeout_BUTTON_Enable, true,
							connection, ModbusPackage.eINSTANCE.getConnection_TimeoutEnabled()));
					networkSettings.add(createElement(Messages.ModbusConnectionDetailsPage_TIMEOUT_VALUE,
							connection.getTimeoutValue(), connection,
							ModbusPackage.eINSTANCE.getConnection_TimeoutValue()));
				}else{
					networkSettings.add(createElement(Messages.ModbusConnectionDetailsPage_Timeout_BUTTON_Enable, false,
							connection, ModbusPackage.eINSTANCE.getConnection_TimeoutEnabled()));
				}
				if(!modConn.isServerMode()){
					// The ternary mixes a String and an int, so String.valueOf yields either
					// "Auto" or the decimal cycle time; with auto-calculation off and a cycle time
					// of 20 the value is "20". Both cases focus the cycle-time feature.
					String cycleTime = String.valueOf(connection.isAutoCalcCycleTimeEnabled()?"Auto":connection.getConnectionCycleTime());
					networkSettings.add(createElement(Messages.CONNECTION_CYCLE_TIME, cycleTime, connection,
							ModbusPackage.eINSTANCE.getConnection_ConnectionCycleTime()));
				}
			}
			if(connection instanceof TCPConnection){
				// The server-mode flag is shown as a server or client connection text rather than
				// as true or false.
				String connectionType = connection.isServerMode()?Messages.SERVER_CONNECTION:Messages.CLIENT_CONNECTION;
				networkSettings.add(createElement(Messages.CONNECTION_TYPE, connectionType, connection,
						ModbusPackage.eINSTANCE.getConnection_ServerMode()));
			}
			// Broadcast and multicast flags are always listed for UDP; loopback, address and
			// time-to-live rows depend on multicast being enabled.
			if(connection instanceof UDPConnection){
				UDPConnection updConn = (UDPConnection) connection;
				networkSettings.add(createElement(Messages.BroadcastEnable_LABEL, connection.isBroadcastReceptionEnabled(), 
						connection, ModbusPackage.eINSTANCE.getConnection_BroadcastReceptionEnabled()));
				networkSettings.add(createElement(Messages.MulticastEnable_LABEL, connection.isMulticastReceptionEnabled(), 
						connection, ModbusPackage.eINSTANCE.getConnection_MulticastReceptionEnabled())); 
				if(connection.isMulticastReceptionEnabled()){
					networkSettings.add(createElement(Messages.LoopbackEnable_LABEL, connection.isLoopbackReceptionEnabled(), 
							connection, ModbusPackage.eINSTANCE.getConnection_LoopbackReceptionEnabled()));
					RawCommunicationTypes commtype = updConn.getCommunicationType(); 
					// Group and source addresses are listed for RECEPTION and
					// TRANSMISSION_RECEPTION, destination and time-to-live for TRANSMISSION and
					// TRANSMISSION_RECEPTION, so a combined type shows all four rows.
					if(commtype.equals(RawCommunicationTypes.RECEPTION)||
							commtype.equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)){
						// The multicast labels are passed through
						// StringFormattingUtils.deleteColon before use as row names.
						networkSettings.add(createElement(StringFormattingUtils.deleteColon(Messages.GroupAddress_LABEL), 
								connection.getMulticastGroupIP(), connection, 
								ModbusPackage.eINSTANCE.getConnection_MulticastGroupIP()));
						networkSettings.add(createElement(StringFormattingUtils.deleteColon(Messages.SourceAddress_LABEL), 
								connection.getMulticastSourceIP(), connection, 
								ModbusPackage.eINSTANCE.getConnection_MulticastSourceIP()));
					}
					if(commtype.equals(RawCommunicationTypes.TRANSMISSION)||
							commtype.equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)){
						networkSettings.add(createElement(StringFormattingUtils.deleteColon(Messages.DestinationAddress_LABEL), 
								connection.getMulticastDestinationIP(), connection, 
								ModbusPackage.eINSTANCE.getConnection_MulticastDestinationIP()));
						networkSettings.add(createElement(StringFormattingUtils.deleteColon(Messages.TIME_TO_LIVE_LABEL), 
								updConn.getTimeToLive(), connection, 
								ModbusPackage.eINSTANCE.getUDPConnection_TimeToLive()));
					}
				}
			}
			// For raw connections the timeout rows appear only when the communication type
			// includes reception, while the cycle-time row is always added.
			if (connection instanceof RawConnection) {
				RawConnection rawConnection = (RawConnection) connection;
				RawCommunicationTypes commtype = rawConnection.getCommunicationType();
				if(commtype.equals(RawCommunicationTypes.RECEPTION)||commtype.equals(RawCommunicationTypes.TRANSMISSION_RECEPTION)){
					if(connection.isTimeoutEnabled()){
						networkSettings.add(createElement(Messages.ModbusConnectionDetailsPage_Timeout_BUTTON_Enable, true,
								connection, ModbusPackage.eINSTANCE.getConnection_TimeoutEnabled()));
						networkSettings.add(createElement(Messages.ModbusConnectionDetailsPage_TIMEOUT_VALUE,
								connection.getTimeoutValue(), connection,
								ModbusPackage.eINSTANCE.getConnection_TimeoutValue()));
					}else{
						networkSettings.add(createElement(Messages.ModbusConnectionDetailsPage_Timeout_BUTTON_Enable, false,
								connection, ModbusPackage.eINSTANCE.getConnection_TimeoutEnabled()));
					}
				}
				String cycleTime = String.valueOf(connection.isAutoCalcCycleTimeEnabled()?"Auto":connection.getConnectionCycleTime());
				networkSettings.add(createElement(Messages.CONNECTION_CYCLE_TIME, cycleTime, connection,
						ModbusPackage.eINSTANCE.getConnection_ConnectionCycleTime()));
			}
			// The network section is created with 0 and the data section with 1 as the value given
			// to createOrderedParentElement.
			networkSettingsRoot = DeviceCompareElement.createOrderedParentElement(
					Messages.MODBUS_DETAILS_SECTION_TITLE, 0, getCategory(), NO_FOCUS_PROPERTY);
			networkSettingsRoot.setLocation(connection);
			networkSettingsRoot.setChildren(networkSettings);
		}
		return networkSettingsRoot;
	}
	
	// Communication type values: 0 = transmission, 1 = reception, 2 = transmission and reception
	private String getTransmissionType(RawCommunicationTypes commtype){
		// A null type gives an empty string; a value outside the three handled cases falls back to
		// the enum literal's string form.
		String transmissionType = "";
		if (commtype != null) {
			switch(commtype.getValue()){
			case 0: 
				transmissionType = Messages.SEND;
				break;
			case 1: 
				transmissionType = Messages.RECEIVE;
				break;
			case 2: 
				transmissionType = Messages.SEND_RECEIVE;
				break;
			default:
				transmissionType = String.valueOf(commtype);
			}
		}
		return transmissionType;
	}
		
	/**
	 * Fills the data section: raw connections list lengths per direction, Modbus clients list
	 * function code and register windows, and Modbus connections without client settings list the
	 * server table; the title changes only in the server-table case.
	 */
	private IDeviceCompareElement createDataSettings(final Connection connection) {
		IDeviceCompareElement dataSettingsRoot = null;
		if (connection != null) {
			List<IDeviceCompareElement> dataSettings = new ArrayList<>();
			String title = Messages.MODBUS_DATA_SECTION_TITLE;
			String DATA_LENGTH = Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_DataLength;
			String START_REGISTER = Messages.ModbusServerRangeDetailsPage_ServerPage_LABEL_StartRegister;
			if(connection instanceof RawConnection){
				RawConnection rawconn = (RawConnection) connection;
				RawCommunicationTypes commtype = rawconn.getCommunicationType();
				String transmissionType = getTransmissionType(commtype);
				dataSettings.add(createElement(Messages.TRANSMISSION_TYPE,transmissionType, connection,
						ModbusPackage.eINSTANCE.getRawConnection_CommunicationType()));
				// Switches on the same numeric value as getTransmissionType; for any other value
				// only the transmission-type row is present.
				switch(commtype.getValue()){
				case 0:
					dataSettings.add(createElement(new StringBuilder(Messages.SEND).append(" ").append(DATA_LENGTH).toString(), rawconn.getTransmissionDataAccess().getLength(), 
							connection, ModbusPackage.eINSTANCE.getRawConnection_TransmissionDataAccess()));
					dataSettings.add(createElement(Messages.SEND_ONLY_IF_MODIFIED,rawconn.isSendOnlyIfModified(), connection,
							ModbusPackage.eINSTANCE.getRawConnection_SendOnlyIfModified()));
					break;
				case 1: 
					dataSettings.add(createElement(new StringBuilder(Messages.RECEIVE).append(" ").append(DATA_LENGTH).toString(), rawconn.getReceptionDataAccess().getLength(), 
							connection, ModbusPackage.eINSTANCE.getRawConnection_ReceptionDataAccess()));
					dataSettings.add(createElement(Messages.RECEIVE_IN_SEQUENCE, rawconn.isReceiveInSequence(), 
							connection, ModbusPackage.eINSTANCE.getRawConnection_ReceiveInSequence()));
					// The accept-shorter-data row is added only for raw TCP connections, so UDP
					// raw connections in reception modes lack it.
					addRawTcpConnectionAllowReceiveShort(connection, dataSettings);
					break;
				case 2: 
					dataSettings.add(createElement(new StringBuilder(Messages.SEND).append(" ").append(DATA_LENGTH).toString(), rawconn.getTransmissionDataAccess().getLength(), 
							connection, ModbusPackage.eINSTANCE.getRawConnection_TransmissionDataAccess()));
					dataSettings.add(createElement(Messages.SEND_ONLY_IF_MODIFIED,rawconn.isSendOnlyIfModified(), 
							connection, ModbusPackage.eINSTANCE.getRawConnection_SendOnlyIfModified()));
					dataSettings.add(createElement(new StringBuilder(Messages.RECEIVE).append(" ").append(DATA_LENGTH).toString(), rawconn.getReceptionDataAccess().getLength(), 
							connection, ModbusPackage.eINSTANCE.getRawConnection_ReceptionDataAccess()));
					dataSettings.add(createElement(Messages.RECEIVE_IN_SEQUENCE, rawconn.isReceiveInSequence(), 
							connection, ModbusPackage.eINSTANCE.getRawConnection_ReceiveInSequence()));
					addRawTcpConnectionAllowReceiveShort(connection, dataSettings);
					break;
				default:
					break;
				}
			}else if(connection instanceof ModbusConnection){
				ModbusConnection modConn = (ModbusConnection) connection;
				// Client settings decide the layout: when present, client rows are built; when
				// absent, the rows come from the server table of the owning configuration.
				if(modConn.getModbusClientSettings() != null){
					ModbusClientSettings client = modConn.getModbusClientSettings();
					dataSettings.add(createElement(Messages.MODBUS_CLIENT_SETTINGS_FUNCTION_CODE, String.valueOf(client.getFunctionCode()), 
							connection, ModbusPackage.eINSTANCE.getModbusClientSettings_FunctionCode()));
					// Each direction is listed only when its data access object is non-null, so a
					// read-only client has no send rows.
					if(client.getTransmissionDataAccess() != null){
						dataSettings.add(createElement(new StringBuilder(Messages.SEND).append(" ").append(START_REGISTER).toString(), 
								client.getTransmissionDataAccess().getAddress(), connection, 
								ModbusPackage.eINSTANCE.getModbusClientSettings_TransmissionDataAccess()));
						dataSettings.add(createElement(new StringBuilder(Messages.SEND).append(" ").append(DATA_LENGTH).toString(), 
								client.getTransmissionDataAccess().getLength(), connection, 0));
						// The burst-request row is added only for write-multiple-registers with a
						// send length above 123; a length of 124 adds it, 123 does not.
						if(client.getFunctionCode() == ModbusFunctionCodes.WRITE_MULTIPLE_REGISTERS4X && 
								client.getTransmissionDataAccess().getLength() > 123){
							dataSettings.add(createElement(Messages.MULTPILE_FRAMES_BURST_REQUEST, modConn.isDataBlockingCombinedRequests(),
									connection, ModbusPackage.eINSTANCE.getModbusConnection_DataBlockingCombinedRequests()));
						}							
					}
					if(client.getReceptionDataAccess() != null){
						dataSettings.add(createElement(new StringBuilder(Messages.RECEIVE).append(" ").append(START_REGISTER).toString(), 
								client.getReceptionDataAccess().getAddress(), connection, 
								ModbusPackage.eINSTANCE.getModbusClientSettings_ReceptionDataAccess()));
						dataSettings.add(createElement(new StringBuilder(Messages.RECEIVE).append(" ").append(DATA_LENGTH).toString(), 
								client.getReceptionDataAccess().getLength(), connection, 1));
						// For the two register-read function codes the burst-request row appears
						// once the receive length exceeds 125; for example 126 adds it and 125
						// does not.
						if((client.getFunctionCode()==ModbusFunctionCodes.READ_HOLDING_REGISTERS4X||
								client.getFunctionCode()==ModbusFunctionCodes.READ_INPUT_REGISTERS3X)&&
								client.getReceptionDataAccess().getLength() > 125){
							dataSettings.add(createElement(Messages.MULTPILE_FRAMES_BURST_REQUEST, modConn.isDataBlockingCombinedRequests(),
									connection, ModbusPackage.eINSTANCE.getModbusConnection_DataBlockingCombinedRequests()));
						}
					}
				}else{
					title = PluginTexts.MODBUS_SERVER_TABLE_MASTER_FORM_TITLE;
					// The connection's parent is cast to ModbusConfiguration to reach the server
					// table, so this branch relies on that parent type.
					ModbusServerTable modServerTable =((ModbusConfiguration) modConn.getParent()).getModbusServerTable();
					// Shows "Auto" when the auto update rate is enabled, otherwise the update rate
					// as a decimal integer.
					String cycleVal = modServerTable.isAutoUpdateRateEnabled()?"Auto":Integer.toString(modServerTable.getUpdateRateValue());
					dataSettings.add(createElement(Messages.MODBUS_SERVER_TABLE_UPDATE_RATE_VALUE_LABEL, 
							cycleVal, connection, ModbusPackage.eINSTANCE.getModbusServerTable_UpdateRateValue()));
					// One row per server register range, named by the ModbusRegisterRanges literal
					// and valued as start register and length.
					dataSettings.add(createElement(ModbusRegisterRanges.READ0X.getName(), 
							createAddressAndLengthValue(modServerTable.getModbusServerRange0Read()), connection, 
							ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange0Read()));	
					dataSettings.add(createElement(ModbusRegisterRanges.WRITE0X.getName(), 
							createAddressAndLengthValue(modServerTable.getModbusServerRange0Write()), connection, 
							ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange0Write()));	
					dataSettings.add(createElement(ModbusRegisterRanges.READ1X.getName(), 
							createAddressAndLengthValue(modServerTable.getModbusServerRange1Read()), connection, 
							ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange1Read()));						
					dataSettings.add(createElement(ModbusRegisterRanges.READ3X.getName(), 
							createAddressAndLengthValue(modServerTable.getModbusServerRange3Read()), connection, 
							ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange3Read()));										
					dataSettings.add(createElement(ModbusRegisterRanges.READ4X.getName(), 
							createAddressAndLengthValue(modServerTable.getModbusServerRange4Read()), connection, 
							ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange4Read()));						
					dataSettings.add(createElement(ModbusRegisterRanges.WRITE4X.getName(), 
							createAddressAndLengthValue(modServerTable.getModbusServerRange4Write()), connection, 
							ModbusPackage.eINSTANCE.getModbusServerTable_ModbusServerRange4Write()));						
				}
			}
			// The title is either the default data title or the server-table title chosen above.
			dataSettingsRoot = DeviceCompareElement.createOrderedParentElement(title, 1, getCategory(), NO_FOCUS_PROPERTY);
			dataSettingsRoot.setLocation(connection);
			dataSettingsRoot.setChildren(dataSettings);
		}
		return dataSettingsRoot;
	}
	
	/**
	 * Formats a range as start register, the separator " , ", then length; start 100 with length
	 * 10 gives "100 , 10".
	 */
	private String createAddressAndLengthValue(ModbusServerRange range) {
		StringBuilder sb = new StringBuilder();
		sb.append(range.getStartRegister());
		sb.append(" , ");
		sb.append(range.getLength());
		return sb.toString();
	}
	
	/**
	 * All three overloads make an unordered row tied to the current category and set the
	 * connection as location, so a comparison row can be traced to its connection.
	 */
	private IDeviceCompareElement createElement(final String name, final String value, final Connection connection,
			final Object focusProperty) {
		IDeviceCompareElement createdElement = DeviceCompareElement.createUnorderedElement(name, value, getCategory(),
				focusProperty);
		createdElement.setLocation(connection);
		return createdElement;
	}
	
	/**
	 * The int is converted with String.valueOf, so 502 becomes "502".
	 */
	private IDeviceCompareElement createElement(final String name, final int value, final Connection connection,
			final Object focusProperty) {
		IDeviceCompareElement createdElement = DeviceCompareElement.createUnorderedElement(name, String.valueOf(value), getCategory(),
				focusProperty);
		createdElement.setLocation(connection);
		return createdElement;
	}
	
	/**
	 * Booleans render as "true" or "false" through String.valueOf, which is the text the
	 * comparison sees.
	 */
	private IDeviceCompareElement createElement(final String name, final boolean value, final Connection connection,
			final Object focusProperty) {
		IDeviceCompareElement createdElement = DeviceCompareElement.createUnorderedElement(name, String.valueOf(value), getCategory(),
				focusProperty);
		createdElement.setLocation(connection);
		return createdElement;
	}
	/**
	 * Adds the accept-shorter-data row only when the connection is a TCPConnection; for any other
	 * type the list is left unchanged.
	 */
	private void addRawTcpConnectionAllowReceiveShort(final Connection connection,
			List<IDeviceCompareElement> dataSettings) {
		if(connection instanceof TCPConnection){
			dataSettings.add(createElement(Messages.ACCEPT_SHORTER_DATA_LENGTH, ((TCPConnection)connection).isAllowReceiveShort(), 
					connection, ModbusPackage.eINSTANCE.getTCPConnection_AllowReceiveShort()));
		}
	}

}
