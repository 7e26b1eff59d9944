/*
 * Builds and runs undoable EMF edit commands that create, change, rename and remove connections
 * and server-range settings inside a Modbus configuration. Each public method finds the
 * transactional editing domain from the configuration it is given. It then builds one AddCommand,
 * RemoveCommand, SetCommand or RecordingCommand, gives it a label and executes it on that domain's
 * command stack. A few setters return early, with nothing put on the stack, when the new value
 * equals the current one. Compound edits run inside a RecordingCommand so that the linked field
 * resets undo together with the main change. The rename path also sends a link-refactoring notice
 * after its command runs.
 */
package com.dravera.pas.modbus.logic.commands;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;

/**
 * Stateless holder of static command factories; nothing is cached between calls, so every call
 * looks up the editing domain again from the object passed in.
 */
public class ModbusEditCommandUtil
{
  /**
   * Returns the transactional domain that owns the object's resource set; every caller
   * dereferences the result at once, so the configuration must already belong to a transactional
   * editing domain.
   */
  private static TransactionalEditingDomain getTransactionalEditingDomain(EObject e)
  {
    return TransactionUtil.getEditingDomain(e);
  }

  /**
   * Creates a server-mode Modbus connection, fills in its fixed defaults while it is still
   * detached from the model, then adds it to the configuration's connection list through an
   * AddCommand so that one undo removes it again.
   */
  public static Connection createModbusServerConnectionCommand(final ModbusConfiguration modbusConfiguration)
  {
    final ModbusConnection connection = ModbusFactory.eINSTANCE.createModbusConnection();
    // The name comes from the configuration plus a default label; the same string is stored as
    // both name and connectionName, and the command label reuses it.
    final String name = ModbusUtils.getModbusConnectionName(modbusConfiguration, Messages.DEFAULT_SERVER_CONNECTION_NAME);

    connection.setName(name);
    connection.setConnectionName(name);

    connection.setServerMode(true);
    // A server listens on local port 502 for any partner (0.0.0.0, no partner port) with cycle
    // time 0. The client below reverses this, with partner port 502.
    connection.setLocalPort(502);
    connection.setPartnerPort(0);
    connection.setPartnerIP("0.0.0.0"); //$NON-NLS-1$
    connection.setConnectionCycleTime(0);

    // The domain is taken from the configuration, not from the new connection, because the
    // connection belongs to no resource until the AddCommand runs.
    final TransactionalEditingDomain ted = getTransactionalEditingDomain(modbusConfiguration);
    // The anonymous subclass only replaces the label shown on the command stack; adding to the
    // connections feature is left to AddCommand.
    final Command command = new AddCommand(ted, modbusConfiguration, ModbusPackage.eINSTANCE.getModbusConfiguration_Connections(), connection)
    {
      @Override
      public String doGetLabel()
      {
        return "User has added a Modbus/TCP Server Connection: " + name; //$NON-NLS-1$
      }
    };
    // Executing through the command stack runs the add inside a write transaction and records it
    // for undo; the returned connection is the same instance that was added.
    ted.getCommandStack().execute(command);
    return connection;
  }

  /**
   * Creates a client-mode Modbus connection aimed at partner port 502 with local port 0, gives it
   * fresh client settings, and adds it to the configuration in one undoable command.
   */
  public static Connection createModbusClientConnectionCommand(final ModbusConfiguration modbusConfig)
  {
    final ModbusConnection connection = ModbusFactory.eINSTANCE.createModbusConnection();
    final String name = ModbusUtils.getModbusConnectionName(modbusConfig, Messages.DEFAULT_CLIENT_CONNECTION_NAME);
    connection.setName(name);
    connection.setConnectionName(name);

    connection.setServerMode(false);
    connection.setLocalPort(0);
    connection.setPartnerPort(502);
    connection.setPartnerIP("1.1.1.1"); //$NON-NLS-1$
    // The device's default cycle time is divided by 1000 with integer division, so a default of
    // 1500 is stored as 1 and anything below 1000 is stored as 0.
    connection.setConnectionCycleTime(ModbusUtils.getDefaultModbusConnectionCycleTimeForDevice(modbusConfig) / 1000);

    // Client settings must be attached before the function code is read and initialisation runs,
    // because both steps go through the connection's settings object.
    connection.setModbusClientSettings(ModbusFactory.eINSTANCE.createModbusClientSettings());
    final ModbusClientSettings mcs = connection.getModbusClientSettings();
    final ModbusFunctionCodes code = mcs.getFunctionCode();

    // Initialises the connection for whatever function code a freshly created settings object
    // holds, so the new connection starts in a state consistent with that code.
    ModbusModelUtils.initModbusConnectionGivenFunctionCode(connection, code);

    final TransactionalEditingDomain ted = getTransactionalEditingDomain(modbusConfig);
    final Command command = new AddCommand(ted, modbusConfig, ModbusPackage.eINSTANCE.getModbusConfiguration_Connections(), connection)
    {
      @Override
      public String doGetLabel()
      {
        return "User has added a Modbus/TCP Client Connection: " + name; //$NON-NLS-1$
      }
    };
    ted.getCommandStack().execute(command);
    return connection;
  }

  /**
   * Creates a raw UDP connection with multicast group and destination addresses, a partner address
   * and port 1024, then adds it to the configuration in one undoable command.
   */
  public static Connection createUDPConnectionCommand(final ModbusConfiguration modbusConfig)
  {
    final UDPConnection connection = ModbusFactory.eINSTANCE.createUDPConnection();
    final String name = ModbusUtils.getModbusConnectionName(modbusConfig, Messages.DEFAULT_UDP_CONNECTION_NAME);
    connection.setName(name);
    connection.setConnectionName(name);

    connection.setMulticastGroupIP("224.0.0.112"); //$NON-NLS-1$

    connection.setMulticastDestinationIP("224.0.0.113"); //$NON-NLS-1$

    connection.setPartnerIP("192.168.1.100"); //$NON-NLS-1$
    connection.setPartnerPort(1024);
    connection.setConnectionCycleTime(ModbusUtils.getDefaultModbusConnectionCycleTimeForDevice(modbusConfig) / 1000);

    // Initialisation uses the communication type the new UDP connection already carries, so the
    // type-dependent fields match the object's own default before it is added.
    ModbusModelUtils.initRawConnectionGivenType(connection, connection.getCommunicationType());

    final TransactionalEditingDomain ted = getTransactionalEditingDomain(modbusConfig);

    final Command command = new AddCommand(ted, modbusConfig, ModbusPackage.eINSTANCE.getModbusConfiguration_Connections(), connection)
    {
      @Override
      public String doGetLabel()
      {
        return "User has added a Raw UDP Connection: " + name; //$NON-NLS-1$
      }
    };
    ted.getCommandStack().execute(command);
    return connection;
  }

  /**
   * Creates a raw TCP connection in client mode toward partner port 1024 with local port 0,
   * initialises it for its default communication type, and adds it in one undoable command.
   */
  public static Connection createTCPConnectionCommand(final ModbusConfiguration modbusConfig, final String userActionLabel)
  {
    final TCPConnection connection = ModbusFactory.eINSTANCE.createTCPConnection();
    final String name = ModbusUtils.getModbusConnectionName(modbusConfig, Messages.DEFAULT_TCP_CONNECTION_NAME);
    connection.setName(name);
    connection.setConnectionName(name);

    connection.setServerMode(false);
    connection.setPartnerPort(1024);
    connection.setLocalPort(0);
    connection.setPartnerIP("192.168.1.100"); //$NON-NLS-1$
    connection.setConnectionCycleTime(ModbusUtils.getDefaultModbusConnectionCycleTimeForDevice(modbusConfig) / 1000);

    // As for UDP, type-dependent setup follows the connection's current communication type; every
    // field set above is in place before this call.
    ModbusModelUtils.initRawConnectionGivenType(connection, connection.getCommunicationType());

    final TransactionalEditingDomain ted = getTransactionalEditingDomain(modbusConfig);

    final Command command = new AddCommand(ted, modbusConfig, ModbusPackage.eINSTANCE.getModbusConfiguration_Connections(), connection)
    {
      @Override
      public String doGetLabel()
      {
        return "User has added a Raw TCP Connection: " + name; //$NON-NLS-1$
      }
    };
    ted.getCommandStack().execute(command);
    return connection;
  }

  /**
   * Adds every connection in the list to the configuration as a single AddCommand, so one undo
   * removes the whole pasted group.
   */
  public static void pasteConnections(final ModbusConfiguration modbus, final List<Connection> connections, final String userActionLabel)
  {
    final TransactionalEditingDomain ted = getTransactionalEditingDomain(modbus);
    final Command command = new AddCommand(ted, modbus, ModbusPackage.eINSTANCE.getModbusConfiguration_Connections(), connections)
    {
      @Override
      public String doGetLabel()
      {
        // A null label falls back to the default AddCommand label; any other value, including an
        // empty string, is shown as given. The other commands here follow the same rule.
        if (userActionLabel == null)
          return super.doGetLabel();
        return userActionLabel;
      }
    };
    ted.getCommandStack().execute(command);
  }

  /**
   * Replaces the partner IP of one connection through a SetCommand whose label repeats the new
   * address; the string is stored as given, with no format check in this method.
   */
  public static void setConnectionPartnerIPAddressCommand(final ModbusConfiguration modbus, final Connection connection, final String partnerIPAddress)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getConnection_PartnerIP(), partnerIPAddress)
    {
      @Override
      public String doGetLabel()
      {
        return "Set Partner IP address to " + partnerIPAddress; //$NON-NLS-1$
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Sets the local port as a plain undoable SetCommand; no range check is made here, so any int
   * reaches the model.
   */
  public static void setConnectionLocalPortCommand(final ModbusConfiguration modbus, final Connection connection, final int port)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getConnection_LocalPort(), port)
    {
      @Override
      public String doGetLabel()
      {
        return "Set Connection Local port to " + port; //$NON-NLS-1$
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Sets the partner port the same way as the local port, with the new value shown in the label.
   */
  public static void setConnectionPartnerPortCommand(final ModbusConfiguration modbus, final Connection connection, final int port)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getConnection_PartnerPort(), port)
    {
      @Override
      public String doGetLabel()
      {
        return "Set Connection Partner port to " + port; //$NON-NLS-1$
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Toggles the connection timeout flag only; the timeout value is left unchanged and has its own
   * setter below.
   */
  public static void setConnectionTimeOutEnabledCommand(final ModbusConfiguration modbus, final Connection connection, final boolean enabled)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getConnection_TimeoutEnabled(), enabled)
    {
      @Override
      public String doGetLabel()
      {
        return "Set Connection Timeout enabled to " + enabled; //$NON-NLS-1$
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Stores the timeout value without looking at whether timeouts are enabled.
   */
  public static void setConnectionTimeoutValueCommand(final ModbusConfiguration modbus, final Connection connection, final int value)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getConnection_TimeoutValue(), value)
    {
      @Override
      public String doGetLabel()
      {
        return "Set Connection Timeout value to " + value; //$NON-NLS-1$
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Switches a raw TCP connection between server and client role and resets its endpoint fields to
   * match, all in one recording so that undo restores the role and the three endpoint fields
   * together.
   */
  public static void setRawTCPEnableServerRoleCommand(final ModbusConfiguration modbus, final TCPConnection connection, final boolean isServerRole)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new RecordingCommand(editDomain)
    {
      @Override
      protected void doExecute()
      {
        connection.setServerMode(isServerRole);
        if (isServerRole)
        {
          connection.setLocalPort(1024);
          connection.setPartnerPort(0);
          connection.setPartnerIP("0.0.0.0"); //$NON-NLS-1$
        }
        else
        {
          connection.setLocalPort(0);
          connection.setPartnerPort(1024);
          connection.setPartnerIP("192.168.1.100"); //$NON-NLS-1$
        }
      }

      // The label is built when it is read, so it shows the connection's name at that moment and
      // the requested role, for example "User has set Server Role Enabled on connection 'Conn1' to
      // 'true'.".
      @Override
      public String getLabel()
      {
        return String.format("User has set Server Role Enabled on connection '%s' to '%s'.", connection.getName(), isServerRole); //$NON-NLS-1$
      }

      // Reports the edited connection as the command's affected object so that listeners on the
      // command stack know which object changed.
      @Override
      public Collection<?> getAffectedObjects()
      {
        return Arrays.asList(connection);
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Sets the Modbus unit ID as a plain SetCommand; %s formats the int, so a unit ID of 5 shows as
   * '5' in the label.
   */
  public static void setModbusConnectionUnitIDCommand(final ModbusConfiguration modbus, final ModbusConnection connection, final int unitID)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getModbusConnection_UnitID(), unitID)
    {
      @Override
      public String doGetLabel()
      {
        return String.format("User has set the Unit id on connection '%s' to '%s'.", connection.getName(), unitID); //$NON-NLS-1$
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Sets the combined-requests flag directly; setDataAccessLengthCommand and the function-code
   * setters below may later clear it again.
   */
  public static void setModbusClientMultipleFramesBurstRequestCommand(final ModbusConfiguration modbus, final ModbusConnection connection,
      final boolean enabled)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getModbusConnection_DataBlockingCombinedRequests(), enabled)
    {
      @Override
      public String doGetLabel()
      {
        return String.format("User has set Multiple Frames Burst Request on connection '%s' to '%s'.", connection.getName(), enabled); //$NON-NLS-1$
      }
    };
    editDomain.getCommandStack().execute(command);

  }

  /**
   * Toggles keep-alive; the timeout and interval are stored separately by the next two methods and
   * are not touched here.
   */
  public static void setModbusConnectionKeepAliveEnabledCommand(final ModbusConfiguration modbus, final ModbusConnection connection, final boolean enabled)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveEnabled(), enabled)
    {
      @Override
      public String doGetLabel()
      {
        return String.format("User has set Connection Keep Alive Enabled value on connection '%s' to '%s'.", connection.getName(), enabled);
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Stores the keep-alive timeout as given, whether or not keep-alive is enabled.
   */
  public static void setModbusConnectionKeepAliveTimeOutCommand(final ModbusConfiguration modbus, final ModbusConnection connection, final int timeout)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveTimeout(), timeout)
    {
      @Override
      public String doGetLabel()
      {
        return String.format("User has set Keep Alive Timeout value on connection '%s' to '%s'.", connection.getName(), timeout);
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Stores the keep-alive interval as given, whether or not keep-alive is enabled.
   */
  public static void setModbusConnectionKeepAliveIntervalCommand(final ModbusConfiguration modbus, final ModbusConnection connection, final int interval)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getModbusConnection_KeepAliveInterval(), interval)
    {
      @Override
      public String doGetLabel()
      {
        return String.format("User has set Keep Alive Interval value on connection '%s' to '%s'.", connection.getName(), interval);
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Changes the length of a data access, resizes its array datatype to match, and for Modbus
   * connections clears combined requests when the new length no longer needs them.
   */
  public static void setDataAccessLengthCommand(final ModbusConfiguration modbus, final Connection connection, final ModbusDataAccess dataAccess,
      final int length, final String userActionLabel)
  {
    // An unchanged length returns before any command exists, so the stack gets no empty undo
    // entry.
    if (dataAccess.getLength() == length)
      return;

    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new RecordingCommand(editDomain)
    {
      @Override
      protected void doExecute()
      {

        // The length is stored first because the resize call below reads it back through
        // getLength().
        dataAccess.setLength(length);
        // The datatype must be an IfaceDataTypeArray, or the cast throws ClassCastException inside
        // the transaction; the array is resized from the current address and the new length.
        ModbusModelUtils.setArraySize((IfaceDataTypeArray) dataAccess.getDatatype(), dataAccess.getAddress(), dataAccess.getLength());

        // ...in case of modbus client reset the combined requests setting
        if (connection instanceof ModbusConnection)
        {
          final ModbusConnection modbusConn = (ModbusConnection) connection;
          // Reads the function code from the client settings, so a ModbusConnection passed here
          // must have client settings attached.
          switch (modbusConn.getModbusClientSettings().getFunctionCode())
          {
            case READ_COILS0X:
            case WRITE_SINGLE_COIL0X:
            case WRITE_MULTIPLE_COILS0X:
            case READ_DISCRETE_INPUTS1X:
            case WRITE_SINGLE_REGISTER4X:
            case READ_WRITE_MULTIPLE_REGISTERS4X:
            {
              // No combined request possible for these function codes
              modbusConn.setDataBlockingCombinedRequests(false);
              break;
            }
            // For these read codes combined requests are cleared at lengths up to 125 and left as
            // they were above that; for example, length 125 clears the flag and length 126 keeps
            // it.
            case READ_INPUT_REGISTERS3X:
            case READ_HOLDING_REGISTERS4X:
            {
              if (length <= 125)
                modbusConn.setDataBlockingCombinedRequests(false);
              break;
            }
            // For this write code the limit is 123: length 123 clears the flag, length 124 leaves
            // it unchanged.
            case WRITE_MULTIPLE_REGISTERS4X:
            {
              if (length <= 123)
                modbusConn.setDataBlockingCombinedRequests(false);
              break;
            }
            // Function codes not listed above keep their current combined-requests setting.
            default:
            {
              // Nothing to do here
              break;
            }
          }
        }
      }

      // Uses RecordingCommand's label when none is supplied; the same fallback appears in every
      // RecordingCommand below.
      @Override
      public String getLabel()
      {
        if (userActionLabel == null)
          return super.getLabel();
        return userActionLabel;
      }

      // Only the connection is reported as affected, even though the change lands on the data
      // access and its datatype.
      @Override
      public Collection<?> getAffectedObjects()
      {
        return Arrays.asList(connection);
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Sets multicast reception and keeps the three reception modes consistent: enabling multicast
   * turns broadcast and loopback off, and disabling it turns loopback off unless broadcast is
   * still on.
   */
  public static void setUDPMulticastReceptionEnabledCommand(final ModbusConfiguration modbus, final UDPConnection connection, final boolean enabled,
      final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new RecordingCommand(editDomain)
    {
      @Override
      protected void doExecute()
      {
        connection.setMulticastReceptionEnabled(enabled);
        // Example: with broadcast on and loopback on, enabling multicast leaves multicast on,
        // broadcast off and loopback off.
        if (enabled)
        {
          connection.setBroadcastReceptionEnabled(false);
          connection.setLoopbackReceptionEnabled(false);
        }
        else if (!connection.isBroadcastReceptionEnabled())
        {
          // Reached only when multicast is being disabled and broadcast is already off, so
          // loopback is cleared because neither multicast nor broadcast reception remains on.
          connection.setLoopbackReceptionEnabled(false);
        }
      }

      @Override
      public String getLabel()
      {
        if (userActionLabel == null)
          return super.getLabel();
        return userActionLabel;
      }

      @Override
      public Collection<?> getAffectedObjects()
      {
        return Arrays.asList(connection);
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Stores the multicast source address as a plain SetCommand; the reception flags are not checked
   * or changed.
   */
  public static void setUDPMulticastSourceIPCommand(final ModbusConfiguration modbus, final UDPConnection connection, final String sourceIPAddress,
      final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getConnection_MulticastSourceIP(), sourceIPAddress)
    {
      @Override
      public String doGetLabel()
      {
        if (userActionLabel == null)
          return super.doGetLabel();
        return userActionLabel;
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Stores the multicast group address as a plain SetCommand, replacing the default set when the
   * UDP connection was created.
   */
  public static void setUDPMulticastGroupIPCommand(final ModbusConfiguration modbus, final UDPConnection connection, final String groupIP,
      final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getConnection_MulticastGroupIP(), groupIP)
    {
      @Override
      public String doGetLabel()
      {
        if (userActionLabel == null)
          return super.doGetLabel();
        return userActionLabel;
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Stores the multicast destination address as a plain SetCommand, replacing the default set when
   * the UDP connection was created.
   */
  public static void setUDPMulticastDestinationIPCommand(final ModbusConfiguration modbus, final UDPConnection connection, final String destinationIP,
      final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getConnection_MulticastDestinationIP(), destinationIP)
    {
      @Override
      public String doGetLabel()
      {
        if (userActionLabel == null)
          return super.doGetLabel();
        return userActionLabel;
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Changes a client's function code in one recording: combined requests are turned off, the code
   * is stored, and the connection is reinitialised for it.
   */
  public static void setFunctionCodeCommand(final ModbusConfiguration modbus, final ModbusConnection connection, final ModbusFunctionCodes code,
      final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new RecordingCommand(editDomain)
    {
      @Override
      protected void doExecute()
      {
        // Clearing combined requests before initialisation means the connection always leaves this
        // command with the flag off unless the initialisation turns it back on.
        connection.setDataBlockingCombinedRequests(false);
        connection.getModbusClientSettings().setFunctionCode(code);
        // Runs after the new code is stored, so initialisation sees the settings already holding
        // the code it is given.
        ModbusModelUtils.initModbusConnectionGivenFunctionCode(connection, code);
      }

      @Override
      public String getLabel()
      {
        if (userActionLabel == null)
          return super.getLabel();
        return userActionLabel;
      }

      @Override
      public Collection<?> getAffectedObjects()
      {
        return Arrays.asList(connection);
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Same as setFunctionCodeCommand, but first empties the reception and transmission data
   * accesses: address 0, length 0 and no sub-variables.
   */
  public static void setFunctionCodeAfterClearRegistersCommand(final ModbusConfiguration modbus, final ModbusConnection connection,
      final ModbusFunctionCodes code, final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new RecordingCommand(editDomain)
    {
      @Override
      protected void doExecute()
      {
        // Clear reception and transmission data access of the client
        if (connection instanceof ModbusConnection)
        {
          final ModbusConnection modbusConn = (ModbusConnection) connection;
          // Each data access is cleared only when present; a client without one skips that step
          // and continues with the function-code change.
          if (modbusConn.getModbusClientSettings().getReceptionDataAccess() != null)
          {
            modbusConn.getModbusClientSettings().getReceptionDataAccess().setAddress(0);
            modbusConn.getModbusClientSettings().getReceptionDataAccess().setLength(0);
            modbusConn.getModbusClientSettings().getReceptionDataAccess().getSubVariables().clear();
          }
          if (modbusConn.getModbusClientSettings().getTransmissionDataAccess() != null)
          {
            modbusConn.getModbusClientSettings().getTransmissionDataAccess().setAddress(0);
            modbusConn.getModbusClientSettings().getTransmissionDataAccess().setLength(0);
            modbusConn.getModbusClientSettings().getTransmissionDataAccess().getSubVariables().clear();
          }
        }

        // The function-code change runs after the clearing, so initialisation starts from empty
        // data accesses.
        connection.setDataBlockingCombinedRequests(false);
        connection.getModbusClientSettings().setFunctionCode(code);
        ModbusModelUtils.initModbusConnectionGivenFunctionCode(connection, code);
      }

      @Override
      public String getLabel()
      {
        if (userActionLabel == null)
          return super.getLabel();
        return userActionLabel;
      }

      @Override
      public Collection<?> getAffectedObjects()
      {
        return Arrays.asList(connection);
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Changes the start address of a data access and resizes its array datatype within the same
   * recording; an unchanged address returns with nothing put on the stack.
   */
  public static void setDataAccessAddressCommand(final ModbusConfiguration modbus, final Connection conn, final ModbusDataAccess dataAccess,
      final int address, final String userActionLabel)
  {
    if (dataAccess.getAddress() == address)
      return;

    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new RecordingCommand(editDomain)
    {
      @Override
      protected void doExecute()
      {

        dataAccess.setAddress(address);
        // The resize runs after the new address is stored and uses the current length; as with the
        // length setter, the datatype must be an IfaceDataTypeArray.
        ModbusModelUtils.setArraySize((IfaceDataTypeArray) dataAccess.getDatatype(), dataAccess.getAddress(), dataAccess.getLength());
      }

      @Override
      public String getLabel()
      {
        if (userActionLabel == null)
          return super.getLabel();
        return userActionLabel;
      }

      @Override
      public Collection<?> getAffectedObjects()
      {
        return Arrays.asList(conn);
      }
    };
    editDomain.getCommandStack().execute(command);

  }

  /**
   * Renames a connection by setting both name and connectionName in one recording, without the
   * link notice that refactorConnectionNameCommand sends.
   */
  public static void setConnectionNameCommand(final ModbusConfiguration modbus, final Connection conn, final String name, final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetConnectionNameRecordingCommand(editDomain, userActionLabel, conn, name);
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Renames a connection and then tells the platform link service that the link under the device's
   * Modbus domain moved from the old connection name to the new one.
   */
  public static void refactorConnectionNameCommand(final ModbusConfiguration config, final Connection connection, final String newName,
      final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(config);
    final Command command = new SetConnectionNameRecordingCommand(editDomain, userActionLabel, connection, newName);

    // The device is looked up from the configuration; its name is the base of both the old and the
    // new link.
    final Device device = ModbusModelUtils.getDevice(config);
    final Link link = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(device.getName(), Link.Domain.MODBUS);

    // The type segment depends on the connection's runtime class: Modbus gives "tcpclient", raw
    // TCP "rawtcp", raw UDP "rawudp". Later checks overwrite earlier ones, and any other class
    // leaves null.
    String type = null;
    if (connection instanceof ModbusConnection)
      type = "tcpclient"; //$NON-NLS-1$
    if (connection instanceof TCPConnection)
      type = "rawtcp"; //$NON-NLS-1$
    if (connection instanceof UDPConnection)
      type = "rawudp"; //$NON-NLS-1$

    // The old link must be built from getConnectionName() before the command runs; after it the
    // connection already carries the new name. Example: renaming "Conn1" to "Conn2" on a raw TCP
    // connection gives ("Conn1","rawtcp") and ("Conn2","rawtcp") under the device link.
    final LinkBuilder oldLink = new LinkBuilder(link).add(connection.getConnectionName(), type);
    final LinkBuilder newLink = new LinkBuilder(link).add(newName, type);

    // The rename is executed only after both links are captured, and the notice is sent only after
    // the rename has run.
    editDomain.getCommandStack().execute(command);

    final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
    // The notice goes out under the DEVICE domain for the project that owns the device; it is a
    // direct call, so it is not undone with the rename.
    PlatformLinkNotifier.getInstance().notifyObjectRefactored(pasProject, Link.Domain.DEVICE, oldLink.toLink(), newLink.toLink());
  }

  /**
   * Stores the UDP time-to-live as a short through a plain SetCommand.
   */
  public static void setUDPTimeToLiveCommand(final ModbusConfiguration modbus, final UDPConnection conn, final short timeToLive, final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, conn, ModbusPackage.eINSTANCE.getUDPConnection_TimeToLive(), timeToLive)
    {
      @Override
      public String doGetLabel()
      {
        if (userActionLabel == null)
          return super.doGetLabel();
        return userActionLabel;
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Sets broadcast reception on a raw connection; enabling it turns multicast and loopback off,
   * while disabling it touches nothing else.
   */
  public static void setRawBroadcastReceptionEnabledCommand(final ModbusConfiguration modbus, final RawConnection connection,
      final boolean broadcastReceptionEnabled, final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new RecordingCommand(editDomain)
    {
      @Override
      protected void doExecute()
      {
        connection.setBroadcastReceptionEnabled(broadcastReceptionEnabled);
        if (broadcastReceptionEnabled)
        {
          connection.setMulticastReceptionEnabled(false);
          connection.setLoopbackReceptionEnabled(false);

          // peer IP has to be set to 0.0.0.0
          if (connection.getCommunicationType().equals(RawCommunicationTypes.TRANSMISSION))
            connection.setPartnerIP("0.0.0.0"); //$NON-NLS-1$
        }
      }

      @Override
      public String getLabel()
      {
        if (userActionLabel == null)
          return super.getLabel();
        return userActionLabel;
      }

      @Override
      public Collection<?> getAffectedObjects()
      {
        return Arrays.asList(connection);
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Sets loopback reception alone, with no check of multicast or broadcast; the two methods above
   * are the ones that clear it when neither of those is on.
   */
  public static void setUDPLoopbackReceptionEnabledCommand(final ModbusConfiguration modbus, final UDPConnection connection, final boolean enabled,
      final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getConnection_LoopbackReceptionEnabled(), enabled)
    {
      @Override
      public String doGetLabel()
      {
        if (userActionLabel == null)
          return super.doGetLabel();
        return userActionLabel;
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Changes a raw connection's communication type, reinitialises it, and then resets the fields
   * each subtype does not use for that type, all in one undoable recording.
   */
  public static void setRawTransmissionTypeCommand(final ModbusConfiguration modbus, final RawConnection rawConn, final RawCommunicationTypes commType,
      final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new RecordingCommand(editDomain)
    {
      @Override
      protected void doExecute()
      {
        // The type is stored before initialisation, so anything that reads the connection's type
        // during initialisation already sees the new value.
        rawConn.setCommunicationType(commType);
        if (rawConn instanceof RawConnection)
        {
          // Initialisation runs before the resets below, so the reset values win wherever both set
          // the same field.
          ModbusModelUtils.initRawConnectionGivenType(rawConn, commType);
          // The data accesses used below are dereferenced after initialisation, so they must exist
          // by that point for the chosen type.
          if (rawConn instanceof TCPConnection)
          {
            // Reset attributes that are not used for specific Transmission Types
            switch (commType)
            {
              case TRANSMISSION:
              {
                // TCP transmission: transmission length 1, no in-sequence reception, timeout off
                // with value 10, short receive off.
                rawConn.getTransmissionDataAccess().setLength(1);
                rawConn.setReceiveInSequence(false);
                rawConn.setTimeoutEnabled(false);
                rawConn.setTimeoutValue(10);
                ((TCPConnection) rawConn).setAllowReceiveShort(false);
                break;
              }
              // TCP reception: reception length 1, send-only-if-modified off, in-sequence
              // reception on, short receive off.
              case RECEPTION:
              {
                rawConn.getReceptionDataAccess().setLength(1);
                rawConn.setSendOnlyIfModified(false);
                rawConn.setReceiveInSequence(true);
                ((TCPConnection) rawConn).setAllowReceiveShort(false);
                break;
              }
              // TCP transmission plus reception: both lengths set to 1, with the same flag
              // settings as the reception-only case.
              case TRANSMISSION_RECEPTION:
              {
                rawConn.getTransmissionDataAccess().setLength(1);
                rawConn.getReceptionDataAccess().setLength(1);
                rawConn.setSendOnlyIfModified(false);
                rawConn.setReceiveInSequence(true);
                ((TCPConnection) rawConn).setAllowReceiveShort(false);
                break;
              }
              // Any other type keeps the values that initialisation left.
              default:
              {
                // Nothing to do here
                break;
              }
            }
          }
          else
            if (rawConn instanceof UDPConnection)
            {// Reset attributes that are not used for specific Transmission Types
              switch (commType)
              {
                // UDP transmission also resets the endpoint to local port 0, partner port 1024 and
                // the default partner address, except that broadcast reception forces partner IP
                // 0.0.0.0.
                case TRANSMISSION:
                {
                  rawConn.getTransmissionDataAccess().setLength(1);
                  rawConn.setReceiveInSequence(false);
                  rawConn.setLocalPort(0);
                  rawConn.setPartnerPort(1024);
                  rawConn.setPartnerIP("192.168.1.100"); //$NON-NLS-1$
                  rawConn.setTimeoutEnabled(false);
                  rawConn.setTimeoutValue(10);
                  // peer IP has to be set to 0.0.0.0 if broadcast reception is enabled
                  if (rawConn.isBroadcastReceptionEnabled())
                    rawConn.setPartnerIP("0.0.0.0"); //$NON-NLS-1$
                  break;
                }
                case RECEPTION:
                {
                  rawConn.getReceptionDataAccess().setLength(1);
                  rawConn.setSendOnlyIfModified(false);
                  rawConn.setLocalPort(1024);
                  rawConn.setPartnerPort(0);
                  rawConn.setBroadcastReceptionEnabled(false);
                  rawConn.setPartnerIP("0.0.0.0"); //$NON-NLS-1$
                  break;
                }
                // UDP transmission plus reception resets both lengths and the two send/receive
                // flags and sets the partner address, but leaves the ports as they were.
                case TRANSMISSION_RECEPTION:
                {
                  rawConn.getTransmissionDataAccess().setLength(1);
                  rawConn.getReceptionDataAccess().setLength(1);
                  rawConn.setReceiveInSequence(false);
                  rawConn.setSendOnlyIfModified(false);
                  rawConn.setPartnerIP("192.168.1.100"); //$NON-NLS-1$
                  break;
                }
                default:
                {
                  // Nothing to do here
                  break;
                }
              }
            }
        }
      }

      @Override
      public String getLabel()
      {
        if (userActionLabel == null)
          return super.getLabel();
        return userActionLabel;
      }

      @Override
      public Collection<?> getAffectedObjects()
      {
        return Arrays.asList(rawConn);
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Sets in-sequence reception as a plain SetCommand; setRawTransmissionTypeCommand may overwrite
   * it on the next type change.
   */
  public static void setRawReceiveInSequenceEnabledCommand(final ModbusConfiguration modbus, final RawConnection connection,
      final boolean receiveInSequenceEnabled, final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getRawConnection_ReceiveInSequence(), receiveInSequenceEnabled)
    {
      @Override
      public String doGetLabel()
      {
        if (userActionLabel == null)
          return super.doGetLabel();
        return userActionLabel;
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Sets send-only-if-modified as a plain SetCommand; a later change to a reception type resets it
   * to false.
   */
  public static void setRawSendOnlyIfModifiedEnabledCommand(final ModbusConfiguration modbus, final RawConnection connection,
      final boolean sendOnlyIfModifiedEnabled, final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getRawConnection_SendOnlyIfModified(), sendOnlyIfModifiedEnabled)
    {
      @Override
      public String doGetLabel()
      {
        if (userActionLabel == null)
          return super.doGetLabel();
        return userActionLabel;
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Sets short receive on a raw TCP connection; any communication-type change through
   * setRawTransmissionTypeCommand turns it off again.
   */
  public static void setRawTCPAllowReceiveShortEnabledCommand(final ModbusConfiguration modbus, final TCPConnection connection,
      final boolean allowReceiveShortEnabled, final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getTCPConnection_AllowReceiveShort(), allowReceiveShortEnabled)
    {
      @Override
      public String doGetLabel()
      {
        if (userActionLabel == null)
          return super.doGetLabel();
        return userActionLabel;
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Removes every given connection from the configuration's connection list as one RemoveCommand,
   * so a single undo restores them all.
   */
  public static void removeConnectionsCommand(final ModbusConfiguration modbusProfile, final Collection<Connection> connections,
      final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbusProfile);
    final Command command = new RemoveCommand(editDomain, modbusProfile, ModbusPackage.eINSTANCE.getModbusConfiguration_Connections(), connections)
    {
      @Override
      public String doGetLabel()
      {
        if (userActionLabel == null)
          return super.doGetLabel();
        return userActionLabel;
      }
    };
    // Execute the command.
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Stores the connection cycle time as given, without the division by 1000 that the create
   * methods apply to the device default.
   */
  public static void setCycleTimeValueConnectionCommand(final ModbusConfiguration modbus, final Connection connection, final int value,
      final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getConnection_ConnectionCycleTime(), value)
    {
      @Override
      public String doGetLabel()
      {
        if (userActionLabel == null)
          return super.doGetLabel();
        return userActionLabel;
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Moves the start register of a server range and resizes its array datatype; an unchanged
   * address returns with nothing put on the stack.
   */
  public static void setModbusServerRangeAddressCommand(final ModbusConfiguration modbus, final ModbusServerRange range, final Connection connection,
      final int address, final String userActionLabel)
  {
    if (range.getStartRegister() == address)
      return;

    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new RecordingCommand(editDomain)
    {
      @Override
      protected void doExecute()
      {
        range.setStartRegister(address);
        // Resizes from the new start register and the current length; the range's datatype must be
        // an IfaceDataTypeArray.
        ModbusModelUtils.setArraySize((IfaceDataTypeArray) range.getDatatype(), range.getStartRegister(), range.getLength());
      }

      @Override
      public String getLabel()
      {
        if (userActionLabel == null)
          return super.getLabel();
        return userActionLabel;
      }

      @Override
      public Collection<?> getAffectedObjects()
      {
        // Both the range and its connection are reported as affected, unlike the data-access
        // setters, which report only the connection.
        return Arrays.asList(new PObject[] { range, connection });
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Changes a server range's length and resizes its array datatype in the same recording; an
   * unchanged length returns early.
   */
  public static void setModbusServerRangeLengthCommand(final ModbusConfiguration modbus, final ModbusServerRange range, final Connection connection,
      final int length, final String userActionLabel)
  {
    if (range.getLength() == length)
      return;

    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new RecordingCommand(editDomain)
    {
      @Override
      protected void doExecute()
      {
        range.setLength(length);
        ModbusModelUtils.setArraySize((IfaceDataTypeArray) range.getDatatype(), range.getStartRegister(), range.getLength());
      }

      @Override
      public String getLabel()
      {
        if (userActionLabel == null)
          return super.getLabel();
        return userActionLabel;
      }

      @Override
      public Collection<?> getAffectedObjects()
      {
        return Arrays.asList(new PObject[] { range, connection });
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Toggles the server table's auto update rate and adds the connection, when given, to the
   * objects the SetCommand reports as affected.
   */
  public static void setServerAutoUpdateRateCommand(final ModbusConfiguration modbus, final Connection connection, final ModbusServerTable serverTable,
      final boolean enabled, final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, serverTable, ModbusPackage.eINSTANCE.getModbusServerTable_AutoUpdateRateEnabled(), enabled)
    {
      @Override
      public String doGetLabel()
      {
        if (userActionLabel == null)
          return super.doGetLabel();
        return userActionLabel;
      }

      @Override
      public Collection<?> doGetAffectedObjects()
      {
        // With no connection, the default affected objects are returned unchanged.
        if (connection == null) return super.doGetAffectedObjects();
        // The default affected objects are copied into a new list and the connection is appended,
        // so the result holds the SetCommand's own objects followed by the connection.
        final Iterator<?> iterator = super.doGetAffectedObjects().iterator();

        final List<Object> newList = new ArrayList<>();
        while (iterator.hasNext())
          newList.add(iterator.next());

        newList.add(connection);
        return newList;
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Sets the automatic cycle-time calculation flag; the stored cycle time value is not changed
   * here.
   */
  public static void setConnectionAutoCalcCycleTimeCommand(final ModbusConfiguration modbus, final Connection connection, final boolean enabled,
      final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, connection, ModbusPackage.eINSTANCE.getConnection_AutoCalcCycleTimeEnabled(), enabled)
    {
      @Override
      public String doGetLabel()
      {
        if (userActionLabel == null)
          return super.doGetLabel();
        return userActionLabel;
      }
    };
    editDomain.getCommandStack().execute(command);
  }

  /**
   * Sets the server table's update rate value and reports the connection, when given, as an extra
   * affected object, as the auto-rate setter does.
   */
  public static void setModbusServerUpdateRateValueCommand(final ModbusConfiguration modbus, final Connection modbusConnection,
      final ModbusServerTable modbusServerTable, final int value, final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new SetCommand(editDomain, modbusServerTable, ModbusPackage.eINSTANCE.getModbusServerTable_UpdateRateValue(), value)
    {
      @Override
      public String doGetLabel()
      {
        if (userActionLabel == null)
          return super.doGetLabel();
        return userActionLabel;
      }

      @Override
      public Collection<?> doGetAffectedObjects()
      {
        // A null connection falls back to the default affected objects; otherwise the
        // copy-then-append below adds the connection at the end.
        if (modbusConnection == null) return super.doGetAffectedObjects();
        final Iterator<?> iterator = super.doGetAffectedObjects().iterator();

        final List<Object> newList = new ArrayList<>();
        while (iterator.hasNext())
          newList.add(iterator.next());

        newList.add(modbusConnection);
        return newList;
      }
    };
    editDomain.getCommandStack().execute(command);

  }

  /**
   * Resets the six read and write ranges of the server table to start register 0 and length 0 in
   * one recording, so one undo restores all six together.
   */
  public static void resetModbusServerAllocationTableCommand(final ModbusConfiguration modbus, final String userActionLabel)
  {
    final TransactionalEditingDomain editDomain = getTransactionalEditingDomain(modbus);
    final Command command = new RecordingCommand(editDomain)
    {
      @Override
      protected void doExecute()
      {
        resetServerRange(modbus.getModbusServerTable().getModbusServerRange0Read());
        resetServerRange(modbus.getModbusServerTable().getModbusServerRange0Write());
        resetServerRange(modbus.getModbusServerTable().getModbusServerRange1Read());
        resetServerRange(modbus.getModbusServerTable().getModbusServerRange3Read());
        resetServerRange(modbus.getModbusServerTable().getModbusServerRange4Read());
        resetServerRange(modbus.getModbusServerTable().getModbusServerRange4Write());
      }

      // Example: a range at start 10 with length 5 is first resized for (0,5) and then for (0,0);
      // a field already at 0 is left alone and no resize is made for it.
      private void resetServerRange(final ModbusServerRange range)
      {
        // The start register is reset before the length, and each reset is followed by its own
        // resize, so the array size always matches the range's current pair.
        if (range.getStartRegister() != 0)
        {
          range.setStartRegister(0);
          ModbusModelUtils.setArraySize((IfaceDataTypeArray) range.getDatatype(), range.getStartRegister(), range.getLength());
        }
        if (range.getLength() != 0)
        {
          range.setLength(0);
          ModbusModelUtils.setArraySize((IfaceDataTypeArray) range.getDatatype(), range.getStartRegister(), range.getLength());
        }
      }

      @Override
      public String getLabel()
      {
        if (userActionLabel == null)
          return super.getLabel();
        return userActionLabel;
      }

      // Reports the whole configuration as affected, because changes land on six ranges of its
      // server table.
      @Override
      public Collection<?> getAffectedObjects()
      {
        return Arrays.asList(modbus);
      }
    };
    editDomain.getCommandStack().execute(command);

  }

  /**
   * Named recording command shared by the plain rename and the refactoring rename, so both set
   * name and connectionName the same way and undo them together.
   */
  private static final class SetConnectionNameRecordingCommand extends RecordingCommand
  {
    /**
     * Label shown on the command stack; null makes getLabel fall back to RecordingCommand's
     * default.
     */
    private final String userActionLabel;

    private final Connection conn;

    private final String name;

    /**
     * Only stores its arguments; nothing changes until the command stack executes it inside a
     * write transaction.
     */
    private SetConnectionNameRecordingCommand(final TransactionalEditingDomain domain, final String userActionLabel, final Connection conn,
        final String name)
    {
      super(domain);
      this.userActionLabel = userActionLabel;
      this.conn = conn;
      this.name = name;
    }

    /**
     * Both name fields get the same value, keeping them equal as the create methods do.
     */
    @Override
    protected void doExecute()
    {
      conn.setName(name);
      conn.setConnectionName(name);
    }

    @Override
    public String getLabel()
    {
      if (userActionLabel == null)
        return super.getLabel();
      return userActionLabel;
    }

    /**
     * Reports the renamed connection as the only affected object.
     */
    @Override
    public Collection<?> getAffectedObjects()
    {
      return Arrays.asList(conn);
    }
  }
}
