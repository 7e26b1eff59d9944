package com.dravera.pas.modbus.ui.commands;

import com.dravera.pas.modbus.logic.commands.ModbusEditCommandUtil;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.ui.editors.ModbusFormEditor;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorPart;

/**
 * Modbus UI command controller is used to call Modbus model modifications commands.
 */
public class ModbusUICommandController {

   /**
    * Gets the logger.
    * 
    * @return the logger
    */
   private static Logger getLogger() {
      return PlatformCorePlugin.getUserActionsLogger();
   }

   /**
    * Add Server connection to the modbus configuration.
    * 
    * @param definition
    *            Modbus configuration.
    * @return the created Modbus Connection.
    */
   public static Connection addModbusServerConnection(final ModbusConfiguration definition) {
      // This stays null unless the connection count is below the device limit, so callers must
      // handle a null result.
      Connection createdConnection = null;
      // only add if the max number of connections for the actual device type is not reached
      if (definition.getConnections().size() < ModbusUtils.getMaxNumberOfModbusConnectionsForDevice(definition)) {
         getLogger().log(org.apache.log4j.Level.toLevel("USER_ACTION"),
               "User has added a modbus server connection.");

         createdConnection = ModbusEditCommandUtil.createModbusServerConnectionCommand(definition);

      }

      return createdConnection;
   }

   /**
    * Add Client connection to the modbus configuration.
    * 
    * @param definition
    *            Modbus configuration.
    * @return the created Modbus Connection.
    */
   public static Connection addModbusClientConnection(final ModbusConfiguration definition) {
      Connection createdConnection = null;
      // only add if the max number of connections for the actual device type is not reached
      if (definition.getConnections().size() < ModbusUtils.getMaxNumberOfModbusConnectionsForDevice(definition)) {
         getLogger().log(org.apache.log4j.Level.toLevel("USER_ACTION"),
               "User has added a modbus client connection.");

         createdConnection = ModbusEditCommandUtil.createModbusClientConnectionCommand(definition);
      }

      return createdConnection;
   }

   /**
    * Add UDP connection to the modbus configuration.
    * 
    * @param definition
    *            Modbus configuration.
    * @return the created Connection.
    */
   public static Connection addUDPConnection(final ModbusConfiguration definition) {
      Connection createdConnection = null;
      // only add if the max number of connections for the actual device type is not reached
      if (definition.getConnections().size() < ModbusUtils.getMaxNumberOfModbusConnectionsForDevice(definition)) {
         getLogger().log(org.apache.log4j.Level.toLevel("USER_ACTION"),
               "User has added a UDP connection.");

         createdConnection = ModbusEditCommandUtil.createUDPConnectionCommand(definition);
      }

      return createdConnection;
   }

   /**
    * Add RawTCP connection to the modbus configuration.
    * 
    * @param definition
    *            Modbus configuration.
    * @return the created Connection.
    */
   public static Connection addTCPConnection(final ModbusConfiguration definition) {
      Connection createdConnection = null;
      // only add if the max number of connections for the actual device type is not reached
      if (definition.getConnections().size() < ModbusUtils.getMaxNumberOfModbusConnectionsForDevice(definition)) {
         // This text is both logged and passed to the command, so the log entry and the command's
         // description always match.
         String userAction = "User has added a RawTCP connection.";
         getLogger().log(org.apache.log4j.Level.toLevel("USER_ACTION"), userAction);

         createdConnection = ModbusEditCommandUtil.createTCPConnectionCommand(definition, userAction);
      }

      return createdConnection;
   }

   /**
    * Paste connections in Modbus Form editor.
    * 
    * @param modbus
    *            - target modbus configuration.
    * @param srcConnections
    *            - source connections to paste.
    * @return the pasted connections
    * 
    */
   public static EList<Connection> pasteConnections(final ModbusConfiguration modbus,
         final List<Connection> srcConnections) {

      // copy all connections to be pasted.
      BasicEList<Connection> toBePasted = new BasicEList<Connection>();
      for (Connection connToBeCopied : srcConnections) {

         // EcoreUtil.copy makes a deep copy that is detached from any container, so the source
         // connection stays unchanged. The name, ID and child IDs below are all reset on the copy
         // only, never on the original.
         Connection newConnection = (Connection) EcoreUtil.copy(connToBeCopied);

         // check whether the name already exists
         String uniqueName = ModbusUtils.getModbusPasteConnectionName(modbus, connToBeCopied.getConnectionName());
         // ConnectionName and Name are set to the same unique value, so that a pasted copy never
         // shows the source's name in either field.
         newConnection.setConnectionName(uniqueName);
         newConnection.setName(uniqueName);
         // A fresh UUID is needed because the deep copy carries over the source's ID. Without it,
         // the original and the pasted connection would share one identifier within the
         // configuration.
         newConnection.setId(EcoreUtil.generateUUID());

         // each variables child element must have a new id.
         List<ModbusDataAccess> dataAccessPoints = ModbusModelUtils.getDataAccessPointsOfConnection(newConnection);
         for (ModbusDataAccess dataAccess : dataAccessPoints) {
            dataAccess.setId(EcoreUtil.generateUUID());

            // delete sub variables for data access
            dataAccess.getSubVariables().clear();
         }

         if (newConnection instanceof ModbusConnection) {

            ModbusConnection modbusConnection = (ModbusConnection) newConnection;

            // if connection is in client mode then set new id.
            if (!modbusConnection.isServerMode()) {

               modbusConnection.getModbusClientSettings().setId(EcoreUtil.generateUUID());
            }
         }
         toBePasted.add(newConnection);
      }

      // The log line and the command share the same text, which lists every pasted name. For
      // example, pasting two connections named A and B gives "Pasting: A; B; ".
      String userAction = buildUserActionForMultipleConnections("Pasting: ", toBePasted);
      getLogger().log(org.apache.log4j.Level.toLevel("USER_ACTION"), userAction);
      // The copies are handed to the command as a single list, so the paste happens as one command
      // rather than one per connection. The same list is returned so that the caller can work with
      // the new instances.
      ModbusEditCommandUtil.pasteConnections(modbus, toBePasted, userAction);
      return toBePasted;
   }

   /**
    * Sets the partner Address of a modbus connection.
    * 
    * @param connection
    *            {@link Connection}
    * @param partnerIP
    *            the new partner Address.
    */
   public static void updateConnectionPartnerIP(final Connection connection, final String partnerIP) {
      String userAction =
            String.format("User has set partner IP on connection '%s' to '%s'.", connection.getName(), partnerIP);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      // Every setter here assumes that the connection's direct parent is the ModbusConfiguration.
      // A connection without a parent would pass null on to the command.
      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setConnectionPartnerIPAddressCommand(mc, connection, partnerIP);
   }

   /**
    * Sets the local port of a modbus connection.
    * 
    * @param connection
    *            {@link Connection}
    * @param localPort
    *            the new local port.
    */
   public static void updateConnectionLocalPort(final Connection connection, final int localPort) {
      String userAction =
            String.format("User has set local port on connection '%s' to '%s'.", connection.getName(), localPort);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setConnectionLocalPortCommand(mc, connection, localPort);

   }

   /**
    * Sets the partner port of a modbus connection.
    * 
    * @param connection
    *            {@link Connection}
    * @param partnerPort
    *            the new partner port.
    */
   public static void updateConnectionPartnerPort(final Connection connection, final int partnerPort) {
      String userAction =
            String.format("User has set partner port on connection '%s' to '%s'.", connection.getName(), partnerPort);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setConnectionPartnerPortCommand(mc, connection, partnerPort);

   }

   /**
    * Sets the connection timeout enabled flag of a modbus connection.
    * 
    * @param connection
    *            {@link Connection}
    * @param connectionTimeoutEnabled
    *            the new value for ConnectionTimeoutEnabled.
    */
   public static void updateConnectionTimeoutEnabled(final Connection connection,
         final boolean connectionTimeoutEnabled) {
      String userAction = String.format("User has set Connection Timeout Enabled on connection '%s' to '%s'.",
            connection.getName(), connectionTimeoutEnabled);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setConnectionTimeOutEnabledCommand(mc, connection, connectionTimeoutEnabled);

   }

   /**
    * Sets the connection timeout value of a modbus connection.
    * 
    * @param connection
    *            {@link Connection}
    * @param timeoutValue
    *            the new value for ConnectionTimeout.
    */
   public static void updateConnectionTimeoutValue(final Connection connection, final int timeoutValue) {
      String userAction = String.format("User has set Connection Timeout Value on connection '%s' to '%s'.",
            connection.getName(), timeoutValue);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setConnectionTimeoutValueCommand(mc, connection, timeoutValue);

   }

   /**
    * Sets the Server role flag.
    * 
    * @param connection
    *            the RawTCP tcp connection.
    * @param serverRole
    *            the new value for ConnectionServerRole.
    */
   public static void setServerRole(final TCPConnection connection, final boolean serverRole) {
      String userAction = String.format("User has set Server Role Enabled on connection '%s' to '%s'.",
            connection.getName(), serverRole);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setRawTCPEnableServerRoleCommand(mc, connection, serverRole);
   }

   /**
    * Sets the Unit ID value of a modbus connection.
    * 
    * @param connection
    *            {@link ModbusConnection}
    * @param unitID
    *            the new ID.
    */
   public static void updateModbusConnectionUnitID(final ModbusConnection connection, final int unitID) {
      String userAction =
            String.format("User has set Unit ID value on connection '%s' to '%s'.", connection.getName(), unitID);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setModbusConnectionUnitIDCommand(mc, connection, unitID);
   }

   /**
    * Sets the multiple frames burst request flag of a modbus client connection.
    * 
    * @param connection
    *            {@link ModbusConnection}
    * @param combinedRequestsEnabled
    *            the new flag.
    */
   public static void updateModbusDataBlockingCombinedRequestsEnabled(final ModbusConnection connection,
         final boolean combinedRequestsEnabled) {
      String userAction = String.format("User has set Multiple Frames Burst Request on connection '%s' to '%s'.",
            connection.getName(), combinedRequestsEnabled);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setModbusClientMultipleFramesBurstRequestCommand(mc, connection, combinedRequestsEnabled);
   }

   /**
    * Sets the modbus connection keep alive enabled flag.
    * 
    * @param connection
    *            {@link ModbusConnection}
    * @param modbusConnectionKeepAliveEnabled
    *            the new flag.
    */
   public static void updateModbusConnectionKeepAliveEnabled(final ModbusConnection connection,
         final boolean modbusConnectionKeepAliveEnabled) {
      String userAction = String.format("User has set Connection Keep Alive Enabled value on connection '%s' to '%s'.",
            connection.getName(), modbusConnectionKeepAliveEnabled);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setModbusConnectionKeepAliveEnabledCommand(mc, connection,
            modbusConnectionKeepAliveEnabled);
   }

   /**
    * Sets the modbus connection keep alive value.
    * 
    * @param connection
    *            {@link ModbusConnection}
    * @param modbusConnectionKeepAliveTimeout
    *            the new value.
    */
   public static void updateModbusConnectionKeepAliveTimeout(final ModbusConnection connection,
         final int modbusConnectionKeepAliveTimeout) {
      String userAction = String.format("User has set Keep Alive Timeout value on connection '%s' to '%s'.",
            connection.getName(), modbusConnectionKeepAliveTimeout);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setModbusConnectionKeepAliveTimeOutCommand(mc, connection,
            modbusConnectionKeepAliveTimeout);
   }

   /**
    * Sets the modbus connection keep alive interval value.
    * 
    * @param connection
    *            {@link ModbusConnection}
    * @param modbusConnectionKeepAliveInterval
    *            the new value.
    */
   public static void updateModbusConnectionKeepAliveInterval(final ModbusConnection connection,
         final int modbusConnectionKeepAliveInterval) {
      String userAction = String.format("User has set Keep Alive Interval value on connection '%s' to '%s'.",
            connection.getName(), modbusConnectionKeepAliveInterval);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setModbusConnectionKeepAliveIntervalCommand(mc, connection,
            modbusConnectionKeepAliveInterval);
   }

   /**
    * Sets the modbus connection write data length.
    * 
    * @param connection
    *            {@link ModbusConnection}
    * @param writeDataLength
    *            the new data length.
    */
   public static void updateModbusConnectionWriteDataLength(final ModbusConnection connection,
         final int writeDataLength) {
      String userAction = String.format("User has set Transmit Data Length value on modbus connection '%s' to '%s'.",
            connection.getName(), writeDataLength);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      // The transmit length is applied to the client settings' transmission data access.
      // getModbusClientSettings must therefore not return null for this connection.
      ModbusEditCommandUtil.setDataAccessLengthCommand(mc, connection, connection.getModbusClientSettings()
            .getTransmissionDataAccess(), writeDataLength, userAction);

   }

   /**
    * Sets the modbus connection read data length.
    * 
    * @param connection
    *            {@link ModbusConnection}
    * @param readDataLength
    *            the new data length.
    */
   public static void updateModbusConnectionReadDataLength(final ModbusConnection connection, final int readDataLength) {
      String userAction = String.format("User has set Receive Data Length value on modbus connection '%s' to '%s'.",
            connection.getName(), readDataLength);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      // The receive length is applied to the client settings' reception data access. This uses the
      // same helper as the transmit length, with only the data access target changed.
      ModbusEditCommandUtil.setDataAccessLengthCommand(mc, connection, connection.getModbusClientSettings()
            .getReceptionDataAccess(), readDataLength, userAction);

   }

   /**
    * Sets the modbus connection reception data access starting address.
    * 
    * @param connection
    *            modbus connection
    * @param readStartAddress
    *            reception start address
    */
   public static void updateModbusConnectionReadStartAddress(final ModbusConnection connection,
         final int readStartAddress) {

      String userAction = String.format("User has set Read Start Address value on modbus connection '%s' to '%s'.",
            connection.getName(), readStartAddress);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      // The read start address updates the reception data access. The write start address, by
      // contrast, updates the transmission data access.
      ModbusEditCommandUtil.setDataAccessAddressCommand(mc, connection,
            connection.getModbusClientSettings().getReceptionDataAccess(), readStartAddress, userAction);
   }

   /**
    * Sets the modbus connection writing data access starting address.
    * 
    * @param connection
    *            modbus connection
    * @param writeStartAddress
    *            writing data access starting address.
    */
   public static void updateModbusConnectionWriteStartAddress(final ModbusConnection connection,
         final int writeStartAddress) {
      String userAction = String.format("User has set Write Start Address value on modbus connection '%s' to '%s'.",
            connection.getName(), writeStartAddress);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setDataAccessAddressCommand(mc, connection,
            connection.getModbusClientSettings().getTransmissionDataAccess(), writeStartAddress, userAction);

   }

   /**
    * Sets the modbus connection function code.
    * 
    * @param connection
    *            modbus connection
    * @param functionCode
    *            the new function code
    */
   public static void setFuncCodeAndClearRegisters(final ModbusConnection connection,
         final ModbusFunctionCodes functionCode) {
      String userAction =
            String.format("User has cleared registers and set Function Code value on modbus connection '%s' to '%s'.",
                  connection.getName(), functionCode);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      // The command clears the registers and sets the new function code as one step. The log text
      // records both actions.
      ModbusEditCommandUtil.setFunctionCodeAfterClearRegistersCommand(mc, connection, functionCode, userAction);

   }

   /**
    * Sets the Connection Name.
    * 
    * @param connection
    *            modbus connection
    * @param newValue
    *            the new connection name
    */
   public static void updateConnectionName(final Connection connection, final String newValue) {
      String userAction = String.format("User has set Connection Name value of connection '%s' to '%s'.",
            connection.getName(), newValue);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setConnectionNameCommand(mc, connection, newValue, userAction);
   }

   /**
    * Sets the Connection Name after refactoring.
    * 
    * @param connection
    *            modbus connection
    * @param newConnectionName
    *            the new connection name
    */
   public static void refactorConnectionName(final Connection connection, final String newConnectionName) {
      String userAction = String.format("User refactoring Connection Name value of connection, from '%s' to '%s'.",
            connection.getName(), newConnectionName);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      // This differs from updateConnectionName because it goes through the refactor command rather
      // than the plain name setter.
      ModbusEditCommandUtil.refactorConnectionNameCommand(mc, connection, newConnectionName, userAction);

   }

   /**
    * Modifies the Raw connection write data length.
    * 
    * @param connection
    *            {@link RawConnection}
    * @param writeDataLength
    *            the new data length.
    */
   public static void updateRawConnectionWriteDataLength(final RawConnection connection, final int writeDataLength) {
      String userAction = String.format("User has set Transmit Data Length value on connection '%s' to '%s'.",
            connection.getName(), writeDataLength);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setDataAccessLengthCommand(mc, connection, connection.getTransmissionDataAccess(),
            writeDataLength, userAction);

   }

   /**
    * Modifies the Raw connection read data length.
    * 
    * @param connection
    *            {@link RawConnection}
    * @param readDataLength
    *            the new data length.
    */
   public static void updateRawConnectionReadDataLength(final RawConnection connection, final int readDataLength) {
      String userAction = String.format("User has set Receive Data Length value on connection '%s' to '%s'.",
            connection.getName(), readDataLength);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setDataAccessLengthCommand(mc, connection, connection.getReceptionDataAccess(),
            readDataLength, userAction);

   }

   /**
    * Modifies the UDP connection multicast enabled property.
    * 
    * @param connection
    *            {@link UDPConnection}
    * @param udpMulticastEnabled
    *            the new value of the multicast enabled property.
    */
   public static void updateUDPConnectionMultiCastEnabled(final UDPConnection connection,
         final boolean udpMulticastEnabled) {

      String userAction = String.format("User has set Multicast Enabled value on UDP connection '%s' to '%s'.",
            connection.getName(), udpMulticastEnabled);

      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setUDPMulticastReceptionEnabledCommand(mc, connection, udpMulticastEnabled, userAction);

   }

   /**
    * Modifies the UDP connection multicast source IP address property.
    * 
    * @param connection
    *            {@link UDPConnection}
    * @param multiCastSourceIP
    *            the new value of the multicast source IP Address property.
    */
   public static void updateUDPConnectionMultiCastSourceIPAddress(final UDPConnection connection,
         final String multiCastSourceIP) {

      String userAction = String.format(
            "User has set Multicast Source IP Address value on UDP connection '%s' to '%s'.", connection.getName(),
            multiCastSourceIP);

      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setUDPMulticastSourceIPCommand(mc, connection, multiCastSourceIP, userAction);

   }

   /**
    * Modifies the UDP connection multicast group IP property.
    * 
    * @param connection
    *            {@link UDPConnection}
    * @param multiCastGroupIP
    *            the new value of the multicast group IP property.
    */
   public static void updateUDPConnectionMultiCastGroupIPAddress(final UDPConnection connection,
         final String multiCastGroupIP) {

      String userAction = String.format(
            "User has set Multicast Group IP Address value on UDP connection '%s' to '%s'.", connection.getName(),
            multiCastGroupIP);

      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setUDPMulticastGroupIPCommand(mc, connection, multiCastGroupIP, userAction);

   }

   /**
    * Modifies the UDP connection multicast destination IP address property.
    * 
    * @param connection
    *            {@link UDPConnection}
    * @param multiCastDestIP
    *            the new value of the multicast destination IP property.
    */
   public static void updateUDPConnectionMultiCastDestIPAddress(final UDPConnection connection,
         final String multiCastDestIP) {

      String userAction = String.format(
            "User has set Multicast Destination IP Address value on UDP connection '%s' to '%s'.",
            connection.getName(), multiCastDestIP);

      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setUDPMulticastDestinationIPCommand(mc, connection, multiCastDestIP, userAction);

   }

   /**
    * Modifies the UDP connection time to live property.
    * 
    * @param connection
    *            {@link UDPConnection}
    * @param timeToLive
    *            the new value of the connection time to live property.
    */
   public static void updateUDPConnectionTimeToLive(final UDPConnection connection, final short timeToLive) {

      String userAction =
            String.format("User has set Time To Live value on UDP connection '%s' to '%s'.", connection.getName(),
                  timeToLive);

      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setUDPTimeToLiveCommand(mc, connection, timeToLive, userAction);

   }

   /**
    * Modifies the Raw connection broadcast enabled property.
    * 
    * @param connection
    *            {@link RawConnection}
    * @param broadcastEnabled
    *            the new value of broadcast enabled property.
    */
   public static void updateRawConnectionBroadcastEnabled(final RawConnection connection,
         final boolean broadcastEnabled) {

      // The message says UDP, but the parameter is any RawConnection, so the entry may also name a
      // connection of another kind.
      String userAction = String.format("User has set Broadcast Enabled value on UDP connection '%s' to '%s'.",
            connection.getName(), broadcastEnabled);

      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setRawBroadcastReceptionEnabledCommand(mc, connection, broadcastEnabled, userAction);

   }

   /**
    * Modifies the UDP connection loop back enabled property.
    * 
    * @param connection
    *            {@link UDPConnection}
    * @param loopbackEnabled
    *            the new value of the loop back enabled property.
    */
   public static void updateUDPConnectionLoopbackEnabled(final UDPConnection connection,
         final boolean loopbackEnabled) {

      String userAction = String.format("User has set Loopback Enabled value on UDP connection '%s' to '%s'.",
            connection.getName(), loopbackEnabled);

      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setUDPLoopbackReceptionEnabledCommand(mc, connection, loopbackEnabled, userAction);

   }

   /**
    * Modify the transmission type property of Raw connection.
    * 
    * @param connection
    *            {@link RawConnection}
    * @param communicationType
    *            the new transmission type value.
    */
   public static void updateRawConnectionTransmissionType(final RawConnection connection,
         final RawCommunicationTypes communicationType) {

      String userAction =
            String.format("User has set Transmission Type value on connection '%s' to '%s'.", connection.getName(),
                  communicationType);

      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setRawTransmissionTypeCommand(mc, connection, communicationType, userAction);
   }

   /**
    * Modifies the receive in sequence property in Raw connection.
    * 
    * @param connection
    *            {@link RawConnection}
    * @param receiveInSequence
    *            new receive in sequence value
    */
   public static void updateRawReceiveInSequence(final RawConnection connection, final boolean receiveInSequence) {

      String userAction = String.format("User has set Receive In Sequence Enabled value on connection '%s' to '%s'.",
            connection.getName(), receiveInSequence);

      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setRawReceiveInSequenceEnabledCommand(mc, connection, receiveInSequence, userAction);
   }

   /**
    * Modifies the raw send only if modified enabled propoerty in raw connection.
    * 
    * @param connection
    *            {@link RawConnection}
    * @param modified
    *            the new send only if modified enabled value.
    */
   public static void updateSendOnlyIfModified(final RawConnection connection, final boolean modified) {

      String userAction = String.format("User has set Send Only If Modified Enabled value on connection '%s' to '%s'.",
            connection.getName(), modified);

      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setRawSendOnlyIfModifiedEnabledCommand(mc, connection, modified, userAction);
   }

   /**
    * Modifies the allow receive short property in Raw TCP connection.
    * 
    * @param tcp
    *            new {@link TCPConnection}
    * @param newValue
    *            enable/disable the property
    */
   public static void updateRawTCPAllowReceiveShort(final TCPConnection tcp, final boolean newValue) {

      String userAction =
            String.format("User has set Allow Receive Short Enabled value on connection '%s' to '%s'.", tcp.getName(),
                  newValue);

      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) tcp.getParent();
      ModbusEditCommandUtil.setRawTCPAllowReceiveShortEnabledCommand(mc, tcp, newValue, userAction);
   }

   /**
    * Generates the command for the deletion of the connections selected in the connection table.
    * 
    * @param editor
    *            the modbus form editor
    */
   public static void removeConnection(final IEditorPart editor) {

      // The cast assumes that the editor is a ModbusFormEditor. Any other IEditorPart makes it
      // throw a ClassCastException.
      ModbusFormEditor modbusEditor = (ModbusFormEditor) editor;
      TableViewer connectionTableViewer =
            modbusEditor.getModbusConnectionMasterDetailsPage().getConnectionTableViewer();

      List<Connection> connectionsToBeRemoved = new ArrayList<Connection>();

      // Only the rows currently selected in the table are removed. If nothing is selected, an
      // empty list goes to the command and no per item log entries are written.
      for (TableItem item : connectionTableViewer.getTable().getSelection()) {
         // A separate log entry is written for each selected row, before the combined deletion
         // message is built.
         getLogger().log(org.apache.log4j.Level.toLevel("USER_ACTION"),
               "Deleting " + item.getData());
         // Every selected item's data is assumed to be a Connection. Any other type makes the cast
         // throw.
         connectionsToBeRemoved.add((Connection) item.getData());
      }
      // Unlike the per row entries above, this combined text is not logged here. It is only passed
      // on to the removal command.
      String userAction = buildUserActionForMultipleConnections("Deleting: ", connectionsToBeRemoved);
      // All selected connections are removed together by a single command.
      ModbusEditCommandUtil.removeConnectionsCommand(modbusEditor.getModbusConfiguration(), connectionsToBeRemoved,
            userAction);
   }

   /**
    * Sets new value for connection's cycle time
    * 
    * @param modbusConnection
    *            {@link Connection}
    * @param newValue
    *            the new value for connection's cycle time
    */
   public static void updateModbusConnectionCycleTime(final Connection modbusConnection, final int newValue) {

      String userAction = String.format("User has set Connection Cycle Time value on connection '%s' to '%s'.",
            modbusConnection.getName(), newValue);

      getLogger().log(Level.toLevel("USER_ACTION"), userAction);

      ModbusConfiguration mc = (ModbusConfiguration) modbusConnection.getParent();
      ModbusEditCommandUtil.setCycleTimeValueConnectionCommand(mc, modbusConnection, newValue, userAction);
   }

   /**
    * Modifies the start address of a Server Range.
    * 
    * @param modbusServerRange
    *            ModbusServerRange
    * @param modbusConnection
    *            {@link Connection} modbus configuration.
    * @param address
    *            New value of the start address of modbus server range.
    */
   public static void updateModbusServerRangeStartAddress(final ModbusServerRange modbusServerRange,
         final Connection modbusConnection, final int address) {
      String userAction =
            String.format("User has modified Start Address of '%s' to '%s'", modbusServerRange.getName(), address);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      // A server range is two containment levels below the configuration, so the configuration is
      // reached through its parent's parent.
      ModbusConfiguration mc = (ModbusConfiguration) modbusServerRange.getParent().getParent();
      ModbusEditCommandUtil.setModbusServerRangeAddressCommand(mc, modbusServerRange, modbusConnection, address,
            userAction);
   }

   /**
    * Resets the values in the server allocation table.
    * 
    * @param config
    *            {@link ModbusConfiguration}
    */
   public static void resetModbusServerAllocationTable(final ModbusConfiguration config) {
      String userAction = "User has reset the values in Server Allocation Table.";
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      ModbusEditCommandUtil.resetModbusServerAllocationTableCommand(config, userAction);
   }

   /**
    * Sets the length of a Modbus Server Range.
    * 
    * @param modbusServerRange
    *            ModbusServerRange
    * @param modbusConnection
    *            Modbus Configuration.
    * @param length
    *            Defines the new value of data length.
    */
   public static void updateModbusServerRangeDataLength(final ModbusServerRange modbusServerRange,
         final Connection modbusConnection, final int length) {
      String userAction =
            String.format("User has modified Data Length of '%s' to '%s'", modbusServerRange.getName(), length);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      // The configuration is found two levels up, the same way as for the range start address.
      ModbusConfiguration mc = (ModbusConfiguration) modbusServerRange.getParent().getParent();
      ModbusEditCommandUtil.setModbusServerRangeLengthCommand(mc, modbusServerRange, modbusConnection, length,
            userAction);
   }

   /**
    * Sets the value of property AutoCycleTime (Calculate Cycle Time Automatically).
    * 
    * @param modbusServerTable
    *            {@link ModbusServerTable}
    * @param modbusConnection
    *            {@link ModbusConnection}
    * @param autoCycleTime
    *            defines the new value for auto cycle time
    */
   public static void updateModbusServerAutoCycleTime(final ModbusServerTable modbusServerTable,
         final Connection modbusConnection, final boolean autoCycleTime) {
      String userAction = String.format(
            "User has updated the Calculate Cycle Time Automatically value on the server allocation table to '%s'.",
            autoCycleTime);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      // The server table is a direct child of the configuration, so a single getParent is enough
      // here.
      ModbusConfiguration mc = (ModbusConfiguration) modbusServerTable.getParent();
      ModbusEditCommandUtil.setServerAutoUpdateRateCommand(mc, modbusConnection, modbusServerTable, autoCycleTime,
            userAction);
   }

   /**
    * Sets the value of connection's CalcCycleTimeAuto.
    * 
    * @param connection
    *            {@link Connection} connection of modbus with server role
    * @param calcCycleTimeAuto
    *            The new value of CalcCycleTimeAuto
    */
   public static void updateConnectionAutoCalcCycleTime(final Connection connection, final boolean calcCycleTimeAuto) {
      String userAction = String.format(
            "User has set the '%s' connection's Calculate Cycle Time Automatically to '%s'", connection.getName(),
            calcCycleTimeAuto);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      ModbusConfiguration mc = (ModbusConfiguration) connection.getParent();
      ModbusEditCommandUtil.setConnectionAutoCalcCycleTimeCommand(mc, connection, calcCycleTimeAuto, userAction);
   }

   /**
    * Modifies the value of Server Update Rate (Cycle Time).
    * 
    * @param modbusServerTable
    *            {@link ModbusServerTable}
    * @param modbusConnection
    *            {@link ModbusConnection}
    * @param cycleTime
    *            defines the new server rate.
    */
   public static void updateModbusServerUpdateRate(final ModbusServerTable modbusServerTable,
         final Connection modbusConnection, final int cycleTime) {
      String userAction =
            String.format("User has updated the cycle time on the server allocation table to '%s'ms", cycleTime);
      getLogger().log(Level.toLevel("USER_ACTION"), userAction);
      // The server table's direct parent is taken to be the configuration.
      ModbusConfiguration mc = (ModbusConfiguration) modbusServerTable.getParent();

      ModbusEditCommandUtil.setModbusServerUpdateRateValueCommand(mc, modbusConnection, modbusServerTable, cycleTime,
            userAction);
   }

   /**
    * Builds the user action when multiple connections are manipulated simultaneously
    * 
    * @param userAction
    *            base string that describes user action
    * @param connections
    *            Connections that are processed
    * @return userAction -> add all connection names that are actually stored in the list
    * 
    */
   private static String buildUserActionForMultipleConnections(final String userAction,
         final List<Connection> connections) {

      // The base text is written first and every connection name follows with "; ", so the result
      // always ends with a separator. For an empty list, only the base text is returned.
      StringBuilder buffer = new StringBuilder(userAction);
      for (Connection toBePasted : connections) {
         buffer.append(toBePasted.getConnectionName() + "; ");
      }

      return buffer.toString();
   }
}
