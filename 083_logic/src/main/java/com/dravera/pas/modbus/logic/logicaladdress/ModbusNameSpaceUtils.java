/*
 * Resolves dotted namespace strings into variables of the Modbus configuration held on a project
 * device, and builds display texts for such variables. convertNamespaceString splits the string on
 * dots, runs the is-checks in a fixed order and hands the string to the first matching resolver.
 * Register resolvers first rebuild the array name from the first four tokens and resolve that
 * array, then scan its array-index proxies for a matching element index and direction. Resolvers
 * throw IllegalStateException when nothing matches, and a found connection is then swapped for its
 * access point where its direction is clear. getGeneralNamespaceName works on its own, picking a
 * message template by the variable's kind and direction and filling it with names and indexes; all
 * members are static and no state is kept between calls.
 */
package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.internal.resources.Messages;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

/**
 * Convert the physical address for Modbus Client/Raw Connection/UDP Connection/Server
 * @Note the namespace address should consist all and only necessary information
 */
@SuppressWarnings("boxing")
public class ModbusNameSpaceUtils
{
   //modbus connection single reg
   private final static String RECEIVE    = ".receive";
   /**
    * SEND and the RECEIVE above are matched only as string endings, marking an access-point
    * string; the other markers below are matched anywhere in the string.
    */
   private final static String SEND       = ".send";
   /**
    * ".tcp_udp." carries dots on both sides, so it only matches a whole token; ".connection" has a
    * leading dot only and so also matches the start of a token such as "connection:Name".
    */
   private final static String TCP_UDP    = ".tcp_udp.";
   private final static String CONNECTION = ".connection";
   /**
    * The data markers end with a colon, so they match only where a token begins with the marker,
    * then ':' and a value.
    */
   private final static String SENDDATA   = ".senddata:";
   private final static String RECEIVEDATA = ".receivedata:";
   /**
    * TOKEN_SPLITTER is a regular expression for String.split; an unescaped "." would match every
    * character and leave no tokens at all.
    */
   private final static String TOKEN_SPLITTER = "\\.";
   /**
    * COLON splits one token into its fields; ':' has no special meaning in a regular expression.
    */
   private final static String COLON = ":";
   
   /**
    * The server-table markers drive both server checks: a table string with four tokens is an
    * array, and one with five is a register.
    */
   private final static String WRITESERVERTABLE = ".writeservertable:";
   private final static String READSERVERTABLE  = ".readservertable:";
   /**
    * TCP and UDP data markers; unlike the client markers, the checks that use them don't require
    * ".tcp_udp." in the string.
    */
   private final static String SENDTCPDATA = ".sendtcpdata:";
   private final static String RECEIVETCPDATA  = ".receivetcpdata:";
   private final static String SENDUDPDATA   = ".sendudpdata:";
   private final static String RECEIVEUDPDATA = ".receiveudpdata:";
   
   private static Logger getLogger()
   {
      // Looks the logger up on each call instead of holding it in a field; it is used only for the
      // error messages in convertToAccessPointIfPossible.
      return PlatformCorePlugin.getLogger(ModbusNameSpaceUtils.class);
   }
   
   /** private due to utility class */
   private ModbusNameSpaceUtils()
   {

   }

   /**
    * Convert the namespace string to IMVariable
    * @param pasProject
    * @param nameSpaceString the variable name space
    * @return the {@link IMAbstractVariable}
    */
   public static IMAbstractVariable convertNamespaceString(final IPasProject pasProject, final String nameSpaceString)
   {
      // result stays null when no check matches, and the method then returns null; a string that
      // matches a pattern but names nothing makes the resolver throw instead.
      IMAbstractVariable result = null;
      // Order matters: the first matching check wins, so a string that fits two patterns goes to
      // the earlier branch. Register checks need five tokens and array checks four, e.g.
      // "Modbus.node:Modbus.tcp_udp.connection:ModbusTCPClient" has four tokens and reaches the
      // client-or-raw array branch.
      if (ModbusNameSpaceUtils.isModbusClientConnectionRegister(nameSpaceString))
      {
         result = ModbusNameSpaceUtils.getIMVariableForModbusClientConnectionRegister(nameSpaceString, pasProject);
      } else if (ModbusNameSpaceUtils.isModbusClientOrRawConnectionArray(nameSpaceString))
      {
         result = ModbusNameSpaceUtils.getIMVariableForModbusClientOrRawConnectionArray(nameSpaceString, pasProject);
      } else if (ModbusNameSpaceUtils.isModbusClientOrRawConnectionDataAccess(nameSpaceString))
      {
         result = ModbusNameSpaceUtils.getIMVariableForModbusClientOrRawConnectionDataAccess(nameSpaceString, pasProject);
      } else if (ModbusNameSpaceUtils.isModbusServerRangeRegister(nameSpaceString))
      {
         result = ModbusNameSpaceUtils.getIMVariableForModbusServerRangeRegister(nameSpaceString, pasProject);
      } else if (ModbusNameSpaceUtils.isModbusServerRangeArray(nameSpaceString))
      {
         result = ModbusNameSpaceUtils.getIMVariableForModbusServerRangeArray(nameSpaceString, pasProject);
      } else if (ModbusNameSpaceUtils.isUDPConnectionRegister(nameSpaceString))
      {
         result = ModbusNameSpaceUtils.getIMVariableForUDPConnectionRegister(nameSpaceString, pasProject);
      } else if (ModbusNameSpaceUtils.isRawTCPConnectionRegister(nameSpaceString))
      {
         result = ModbusNameSpaceUtils.getIMVariableForRawTCPConnectionRegister(nameSpaceString, pasProject);
      }
      if (result == null)
      {
         return null;
      }
      // Anything that is neither a RawConnection nor a client-mode ModbusConnection passes through
      // unchanged.
      return ModbusNameSpaceUtils.convertToAccessPointIfPossible(result);
   }

   /**
    * Swaps a connection for the single data access its direction implies: a RawConnection by its
    * communication type, a client-mode ModbusConnection by its function code. Where the connection
    * both sends and receives, it logs an error and returns the connection itself, because no
    * single access point can be chosen.
    */
   private static IMAbstractVariable convertToAccessPointIfPossible(final IMAbstractVariable result)
   {
      // convert connection to its access point
      if (ModbusPackage.eINSTANCE.getRawConnection().isInstance(result))
      {
         final RawConnection c = (RawConnection) result;
         // Any other communication type breaks out and falls through to the ModbusConnection check
         // below.
         switch (c.getCommunicationType())
         {
            case TRANSMISSION:
               return c.getTransmissionDataAccess();
            case RECEPTION:
               return c.getReceptionDataAccess();
            case TRANSMISSION_RECEPTION:
               ModbusNameSpaceUtils.getLogger().error("Should not specify the connection for mapping, should specify a namespace to the connection & access point!");
               return result;
            default:
               break;
         }
      }
      if (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(result))
      {
         final ModbusConnection c = (ModbusConnection) result;
         // Server-mode connections are returned as they are; only the client settings carry a
         // function code.
         if(!c.isServerMode())
         {
            switch(c.getModbusClientSettings().getFunctionCode())
            {
               // The four read codes map to the reception data access and the four write codes to
               // the transmission data access.
               case READ_COILS0X:
               case READ_DISCRETE_INPUTS1X:
               case READ_INPUT_REGISTERS3X:
               case READ_HOLDING_REGISTERS4X:
                  return c.getModbusClientSettings().getReceptionDataAccess();
               case WRITE_SINGLE_COIL0X:
               case WRITE_MULTIPLE_COILS0X:
               case WRITE_SINGLE_REGISTER4X:
               case WRITE_MULTIPLE_REGISTERS4X:
                  return c.getModbusClientSettings().getTransmissionDataAccess();
               case READ_WRITE_MULTIPLE_REGISTERS4X:
                  ModbusNameSpaceUtils.getLogger().error("Should not specify the connection for mapping, should specify a namespace to the connection & access point!");
                  return result;
               // Function codes not listed leave the connection unchanged.
               default:
                  break;
            }
         }
      }
      return result;
   }

   /**
    * Get the {@link IMAbstractVariable} for Modbus Client Connection register.
    */
   private static IMAbstractVariable getIMVariableForModbusClientConnectionRegister(final String nameSpaceString, final IPasProject project)
   {
      // Resolves one element of a client connection's access point by its element index and by the
      // senddata or receivedata marker.
      final String[] tokens = nameSpaceString.split(ModbusNameSpaceUtils.TOKEN_SPLITTER);
      // The element index is the text after the last 'x' in the fifth token, e.g. a token ending
      // in "x12" gives 12; with no 'x', lastIndexOf gives -1 and the whole token is parsed, which
      // throws NumberFormatException unless it is all digits.
      final int address = Integer.valueOf(tokens[4].substring(tokens[4].lastIndexOf('x') + 1));
      // The first four tokens name the array; its owning connection is then looked up, so the
      // search below covers both the reception and the transmission proxies of that connection.
      final String arrayName = getArrayNameOutOfRegisterName(nameSpaceString);
      // The array resolver's match may also accept a struct whose name adds a "_" suffix; the cast
      // requires the result to be a ModbusDataAccess, and only its connection is used afterwards.
      final ModbusDataAccess mda = (ModbusDataAccess) getIMVariableForModbusClientOrRawConnectionArray(arrayName, project);
      final ModbusConnection modbusConnection = (ModbusConnection) ModbusModelUtils.getConnection(mda);
      final Collection<IMAbstractVariable> proxies = getAllProxies(modbusConnection);
      for(final IMAbstractVariable proxy : proxies)
      {
         // A proxy matches when its direction fits the marker, senddata needing an output and
         // receivedata an input, and its element index equals the parsed address; the first match
         // in reception-then-transmission order is returned.
         if (((nameSpaceString.contains(ModbusNameSpaceUtils.SENDDATA) && proxy.isOutput()) || (nameSpaceString.contains(ModbusNameSpaceUtils.RECEIVEDATA) && proxy.isInput()))
               && (((ArrayIndexVarProxy) proxy).getElementIndex() == address))
         {
            return proxy;
         }
      }
      // Reached when no proxy of the connection has that index and direction.
      throw new IllegalStateException("ModbusNameSpaceConverter::getIMVariableForModbusClientConnectionRegister:: variable not found");
   }

   /**
    * get all proxies for Modbus server range
    */
   private static List<IMAbstractVariable> getAllProxies(final ModbusServerRange modbusServerRange)
   {
      // Delegates to ArrayIndexVarProxiesFactory with the same false flag as the data-access
      // overload, so both kinds of array are expanded alike.
      return ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(modbusServerRange, false);
   }
   
   /**
    * get all proxies for ModbusConnection, collected from its reception and transmission data access
    * @param arrayVar
    * @return
    */
   private static Collection<IMAbstractVariable> getAllProxies(final ModbusConnection arrayVar)
   {
      // Reception proxies come before transmission proxies; the register searches return the first
      // match, so this order decides which proxy wins when both lists hold one with the same index
      // and direction.
      final List<IMAbstractVariable> proxies = new ArrayList<IMAbstractVariable>();
      proxies.addAll(getAllProxies(arrayVar.getModbusClientSettings().getReceptionDataAccess()));
      proxies.addAll(getAllProxies(arrayVar.getModbusClientSettings().getTransmissionDataAccess()));
      return proxies;
   }
   
   /**
    * get all proxies for RawConnection 
    * @param arrayVar
    * @return
    */
   private static Collection<IMAbstractVariable> getAllProxies(final RawConnection arrayVar)
   {
      // Same order as the ModbusConnection overload, but the data accesses are read straight from
      // the raw connection instead of from client settings.
      final List<IMAbstractVariable> proxies = new ArrayList<IMAbstractVariable>();
      proxies.addAll(getAllProxies(arrayVar.getReceptionDataAccess()));
      proxies.addAll(getAllProxies(arrayVar.getTransmissionDataAccess()));
      return proxies;
   }

   
   /**
    * get all proxies for Modbus Data Access
    */
   private static List<IMAbstractVariable> getAllProxies(final ModbusDataAccess mda)
   {
      // Leaf overload that the connection overloads build on, one data access at a time.
      return ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(mda, false);
   }

   /**
    * Get the {@link IMAbstractVariable} for ModbusClientConnection/RawConnection Array.
    */
   private static IMAbstractVariable getIMVariableForModbusClientOrRawConnectionArray(final String nameSpaceString, final IPasProject pasProject)
   {
      // E.g. "Modbus.node:Modbus.tcp_udp.connection:ModbusTCPClient" splits into "Modbus",
      // "node:Modbus", "tcp_udp" and "connection:ModbusTCPClient", giving device "Modbus" and
      // connection "ModbusTCPClient".
      final String[] tokens = nameSpaceString.split(ModbusNameSpaceUtils.TOKEN_SPLITTER);
      final String deviceName = tokens[1].split(ModbusNameSpaceUtils.COLON)[1]; // "Modbus"
      // The interface name below is built from the name of the device found here, not from the
      // parsed token.
      final Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
      final String connectionName = tokens[3].split(ModbusNameSpaceUtils.COLON)[1];
      // Matched below on the exact name or the name followed by "_", so the first struct in
      // collection order that does so wins. For example, "Dev.Conn" matches "Dev.Conn_send" but
      // not "Dev.Conn1".
      final String interfaceName = device.getName() + "." + connectionName;
      // Only the structs of this device's ModbusConfiguration are searched.
      final ModbusConfiguration modbusConfiguration = (ModbusConfiguration) DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);
      final List<IMInterface> imInterfaces = ModbusModelUtils.collectAllStructs(modbusConfiguration);
      for (final IMInterface imInterface : imInterfaces)
      {
         // Every collected struct is cast to IMAbstractVariable to read its interface name; the
         // comparison below is case-sensitive, unlike the server-range and access-point resolvers.
         final IMAbstractVariable imVariable = (IMAbstractVariable) imInterface;
         final String varName = imVariable.getInterfaceName();// "Modbus.ModbusTCPClient"
         if (varName.equals(interfaceName) || varName.startsWith(interfaceName + "_"))
         {
            return imVariable;
         }
      }

      // Thrown when no struct name matches; the client, UDP and raw TCP register resolvers also
      // end here when their array can't be found.
      throw new IllegalStateException("ModbusNameSpaceConverter::getIMVariableForModbusClientOrRawConnectionArray:: variable not found");
   }

   /**
    * Get the {@link IMAbstractVariable} for ModbusClientConnection/RawConnection Access Point. I.e. "Modbus.node:Modbus.tcp_udp.connection:ModbusTCPClient.receive"
    */
   private static IMAbstractVariable getIMVariableForModbusClientOrRawConnectionDataAccess(final String nameSpaceString, final IPasProject pasProject)
   {
      // Resolves an access point such as the send or receive side of a named client or raw
      // connection.
      final String[] tokens = nameSpaceString.split(ModbusNameSpaceUtils.TOKEN_SPLITTER);
      // Modbus.node:Modbus.tcp_udp.connection:ModbusTCPClient.send
      final String deviceName = tokens[1].split(ModbusNameSpaceUtils.COLON)[1]; // "Modbus"
      final Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
      final String connectionName = tokens[3].split(ModbusNameSpaceUtils.COLON)[1];
      // The expected name appends the last token after "_", e.g. device "Modbus", connection
      // "ModbusTCPClient" and last token "send" give "Modbus.ModbusTCPClient_send".
      final String interfaceName = device.getName() + "." + connectionName + "_" + tokens[4];
      final ModbusConfiguration modbusConfiguration = (ModbusConfiguration) DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);
      final List<IMInterface> imInterfaces = ModbusModelUtils.collectAllStructs(modbusConfiguration);
      for (final IMInterface imInterface : imInterfaces)
      {
         // Only data-access structs are looked at; each one leads to its owning connection, so a
         // connection with several data accesses may be checked more than once until one of its
         // access points matches.
         if (ModbusPackage.eINSTANCE.getModbusDataAccess().isInstance(imInterface))
         {
            final ModbusDataAccess mda = (ModbusDataAccess) imInterface;
            final Connection conn = ModbusModelUtils.getConnection(mda);
            // Connection names compare case-insensitively, so "modbustcpclient" in the string
            // still finds "ModbusTCPClient".
            if (conn.getName().equalsIgnoreCase(connectionName))
            {
               ModbusDataAccess rda;
               ModbusDataAccess tda;
               // Reception is tried before transmission; a null access point is skipped rather
               // than compared.
               if (ModbusPackage.eINSTANCE.getModbusConnection().isInstance(conn))
               {
                  final ModbusConnection mc = (ModbusConnection) conn;
                  rda = mc.getModbusClientSettings().getReceptionDataAccess();
                  if (rda != null && rda.getInterfaceName().equalsIgnoreCase(interfaceName))
                  {
                     return rda;
                  }
                  else
                  {
                     tda = mc.getModbusClientSettings().getTransmissionDataAccess();
                     if (tda != null && tda.getInterfaceName().equalsIgnoreCase(interfaceName))
                     {
                        return tda;
                     }
                  }
               }
               else
                  if (ModbusPackage.eINSTANCE.getRawConnection().isInstance(conn))
                  {
                     // Raw connections hold their data accesses directly; connections of any other
                     // type are passed over.
                     final RawConnection rc = (RawConnection) conn;
                     rda = rc.getReceptionDataAccess();
                     if (rda != null && rda.getInterfaceName().equalsIgnoreCase(interfaceName))
                     {
                        return rda;
                     }
                     else
                     {
                        tda = rc.getTransmissionDataAccess();
                        if (tda != null && tda.getInterfaceName().equalsIgnoreCase(interfaceName))
                        {
                           return tda;
                        }
                     }
                  }
            }
         }
      }

      throw new IllegalStateException("ModbusNameSpaceConverter::getIMVariableForModbusClientOrRawConnectionDataAccess:: variable not found");
   }

   /**
    * Resolves one element of a server table: it finds the table from the first four tokens, then
    * returns the first array-index proxy whose element index equals the last token and whose
    * direction fits the table.
    */
   private static IMAbstractVariable getIMVariableForModbusServerRangeRegister(final String nameSpaceString, final IPasProject project)
   {
      final String[] tokens = nameSpaceString.split(ModbusNameSpaceUtils.TOKEN_SPLITTER);
      // serverRangeName joins the fourth colon field of the fourth token with the fifth token;
      // only its "Read" or "Write" text is used below. A fourth token with fewer than four colon
      // fields throws ArrayIndexOutOfBoundsException.
      final String serverRangeName = tokens[3].split(ModbusNameSpaceUtils.COLON)[3] + "." + tokens[4];
      // The whole fifth token must be digits, or NumberFormatException is thrown.
      final int address = Integer.valueOf(tokens[4]);
      final String arrayName = ModbusNameSpaceUtils.getArrayNameOutOfRegisterName(nameSpaceString);
      final ModbusServerRange arrayVar = (ModbusServerRange) getIMVariableForModbusServerRangeArray(arrayName, project);
      final Collection<IMAbstractVariable> proxies = getAllProxies(arrayVar);
      for(final IMAbstractVariable proxy : proxies)
      {
         if (proxy instanceof ArrayIndexVarProxy)
         {
            if (((ArrayIndexVarProxy) proxy).getElementIndex() == address)
            {
               // Case-sensitive: a name holding "Read" takes output proxies and one holding
               // "Write" takes input proxies; a name holding neither never matches and the method
               // throws.
               if ((serverRangeName.contains("Read") && proxy.isOutput()) || (serverRangeName.contains("Write") && proxy.isInput()))
               {
                  return proxy;
               }
            }
         }
      }
      throw new IllegalStateException("ModbusNameSpaceConverter::getIMVariableForModbusServerRangeRegister:: variable not found");
   }

   /**
    * Resolves a server table by a case-insensitive exact match of the device name, ".", and the
    * fourth colon field of the fourth token; no "_" suffix is accepted here, unlike the client
    * array resolver.
    */
   private static IMAbstractVariable getIMVariableForModbusServerRangeArray(final String nameSpaceString, final IPasProject pasProject)
   {
      final String[] tokens = nameSpaceString.split(ModbusNameSpaceUtils.TOKEN_SPLITTER);
      final String deviceName = tokens[1].split(ModbusNameSpaceUtils.COLON)[1]; // "Modbus"
      final Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
      final String interfaceName = device.getName() + "." + tokens[3].split(ModbusNameSpaceUtils.COLON)[3];
      final ModbusConfiguration modbusConfiguration = (ModbusConfiguration) DeviceServiceUtils.getConfigurationOnDevice(device, ModbusConfiguration.class);
      final List<IMInterface> imInterfaces = ModbusModelUtils.collectAllStructs(modbusConfiguration);
      for (final IMInterface imInterface : imInterfaces)
      {
         final IMAbstractVariable imVariable = (IMAbstractVariable) imInterface;
         final String varName = imVariable.getInterfaceName();

         if (varName.equalsIgnoreCase(interfaceName))
         {
            return imVariable;
         }
      }

      throw new IllegalStateException("ModbusNameSpaceConverter::getIMVariableForModbusServerRangeArray:: variable not found");
   }

   /**
    * Get the {@link IMAbstractVariable} for UDP Connection Register.
    */
   private static IMAbstractVariable getIMVariableForUDPConnectionRegister(final String nameSpaceString, final IPasProject project)
   {
      final String[] tokens = nameSpaceString.split(ModbusNameSpaceUtils.TOKEN_SPLITTER);
      // The address is the third colon field of the fifth token, e.g. "p:q:5" gives 5; fewer than
      // three fields throws ArrayIndexOutOfBoundsException.
      final int address = Integer.valueOf(tokens[4].split(ModbusNameSpaceUtils.COLON)[2]);
      final String arrayName = ModbusNameSpaceUtils.getArrayNameOutOfRegisterName(nameSpaceString);
      // The array part is resolved by the client-or-raw array resolver, so its exact-or-"_" name
      // match applies to UDP connections too.
      final ModbusDataAccess mda = (ModbusDataAccess) getIMVariableForModbusClientOrRawConnectionArray(arrayName, project);
      final UDPConnection udpConn = (UDPConnection) ModbusModelUtils.getConnection(mda);
      // If getConnection yields null, the search is skipped and the exception below is thrown.
      if (udpConn != null)
      {
         final Collection<IMAbstractVariable> proxies = getAllProxies(udpConn);
         for (final IMAbstractVariable proxy : proxies)
         {
            if (proxy instanceof ArrayIndexVarProxy)
            {
               // sendudpdata selects output proxies and receiveudpdata input proxies; entries that
               // aren't array-index proxies are skipped.
               if (((nameSpaceString.contains(ModbusNameSpaceUtils.SENDUDPDATA) && proxy.isOutput()) || (nameSpaceString.contains(ModbusNameSpaceUtils.RECEIVEUDPDATA) && proxy.isInput()))
                        && (((ArrayIndexVarProxy) proxy).getElementIndex() == address))
               {
                  return proxy;
               }
            }
         }
      }

      throw new IllegalStateException("ModbusNameSpaceConverter::getIMVariableForUDPConnectionRegister:: variable not found");
   }

   /**
    * Same steps as the UDP resolver, but the owning connection is cast to TCPConnection and the
    * TCP data markers choose the direction.
    */
   private static IMAbstractVariable getIMVariableForRawTCPConnectionRegister(final String nameSpaceString, final IPasProject project)
   {
      final String[] tokens = nameSpaceString.split(ModbusNameSpaceUtils.TOKEN_SPLITTER);
      final int address = Integer.valueOf(tokens[4].split(ModbusNameSpaceUtils.COLON)[2]);
      final String arrayName = ModbusNameSpaceUtils.getArrayNameOutOfRegisterName(nameSpaceString);
      final ModbusDataAccess mda = (ModbusDataAccess) getIMVariableForModbusClientOrRawConnectionArray(arrayName, project);
      final TCPConnection tcpConn = (TCPConnection) ModbusModelUtils.getConnection(mda);
      if (tcpConn != null)
      {
         final Collection<IMAbstractVariable> proxies = getAllProxies(tcpConn);
         for (final IMAbstractVariable proxy : proxies)
         {
            if (((nameSpaceString.contains(ModbusNameSpaceUtils.SENDTCPDATA) && proxy.isOutput()) || (nameSpaceString.contains(ModbusNameSpaceUtils.RECEIVETCPDATA) && proxy.isInput()))
                     && (((ArrayIndexVarProxy) proxy).getElementIndex() == address))
            {
               return proxy;
            }
         }
      }

      throw new IllegalStateException("ModbusNameSpaceConverter::getIMVariableForRawTCPConnectionRegister:: variable not found");
   }

   private static boolean isModbusClientConnectionRegister(final String nameSpaceString)
   {
      // Each check counts tokens after splitting on dots; String.split drops trailing empty
      // strings, so a trailing dot adds no token, while an inner ".." yields an empty token that
      // does count.
      final String[] tokens = nameSpaceString.split(ModbusNameSpaceUtils.TOKEN_SPLITTER);
      if (tokens.length == 5 && (nameSpaceString.contains(ModbusNameSpaceUtils.SENDDATA) || nameSpaceString.contains(ModbusNameSpaceUtils.RECEIVEDATA)) && nameSpaceString.contains(ModbusNameSpaceUtils.TCP_UDP) && nameSpaceString.contains(ModbusNameSpaceUtils.CONNECTION))
      {
         return true;
      }

      return false;
   }

   private static boolean isModbusClientOrRawConnectionDataAccess(final String nameSpaceString)
   {
      final String[] tokens = nameSpaceString.split(ModbusNameSpaceUtils.TOKEN_SPLITTER);
      // Only the end of the string is tested for .send or .receive, so
      // "...connection:ModbusTCPClient.send" qualifies; a five-token string reaches this check
      // only after failing the client register check.
      if (tokens.length == 5 && nameSpaceString.contains(ModbusNameSpaceUtils.TCP_UDP) && nameSpaceString.contains(ModbusNameSpaceUtils.CONNECTION) && (nameSpaceString.endsWith(ModbusNameSpaceUtils.SEND) || nameSpaceString.endsWith(ModbusNameSpaceUtils.RECEIVE)))
      {
         return true;
      }

      return false;
   }

   private static boolean isModbusClientOrRawConnectionArray(final String nameSpaceString)
   {
      final String[] tokens = nameSpaceString.split(ModbusNameSpaceUtils.TOKEN_SPLITTER);
      // A four-token string holding .tcp_udp. and .connection is taken here before the server
      // checks run.
      if (tokens.length == 4 && nameSpaceString.contains(ModbusNameSpaceUtils.TCP_UDP) && nameSpaceString.contains(ModbusNameSpaceUtils.CONNECTION))
      {
         return true;
      }

      return false;
   }

   private static boolean isModbusServerRangeRegister(final String nameSpaceString)
   {
      final String[] tokens = nameSpaceString.split(ModbusNameSpaceUtils.TOKEN_SPLITTER);
      if (tokens.length == 5 && (nameSpaceString.contains(ModbusNameSpaceUtils.READSERVERTABLE) || nameSpaceString.contains(ModbusNameSpaceUtils.WRITESERVERTABLE)))
      {
         return true;
      }

      return false;
   }

   private static boolean isModbusServerRangeArray(final String nameSpaceString)
   {
      final String[] tokens = nameSpaceString.split(ModbusNameSpaceUtils.TOKEN_SPLITTER);
      // Four tokens name a whole table; the register form adds a fifth token holding the index.
      if (tokens.length == 4 && (nameSpaceString.contains(ModbusNameSpaceUtils.READSERVERTABLE) || nameSpaceString.contains(ModbusNameSpaceUtils.WRITESERVERTABLE)))
      {
         return true;
      }

      return false;
   }

   private static boolean isUDPConnectionRegister(final String nameSpaceString)
   {
      final String[] tokens = nameSpaceString.split(ModbusNameSpaceUtils.TOKEN_SPLITTER);
      // UDP registers need .connection but not .tcp_udp., so they are told apart from client
      // registers only by their own data markers.
      if (tokens.length == 5 && (nameSpaceString.contains(ModbusNameSpaceUtils.SENDUDPDATA) || nameSpaceString.contains(ModbusNameSpaceUtils.RECEIVEUDPDATA)) && nameSpaceString.contains(ModbusNameSpaceUtils.CONNECTION))
      {
         return true;
      }

      return false;
   }

   private static boolean isRawTCPConnectionRegister(final String nameSpaceString)
   {
      final String[] tokens = nameSpaceString.split(ModbusNameSpaceUtils.TOKEN_SPLITTER);
      if (tokens.length == 5 && (nameSpaceString.contains(ModbusNameSpaceUtils.SENDTCPDATA) || nameSpaceString.contains(ModbusNameSpaceUtils.RECEIVETCPDATA)) && nameSpaceString.contains(ModbusNameSpaceUtils.CONNECTION))
      {
         return true;
      }

      return false;
   }

   private static String getArrayNameOutOfRegisterName(final String nameSpaceString)
   {
      final String[] tokens = nameSpaceString.split(ModbusNameSpaceUtils.TOKEN_SPLITTER);
      // Keeps the first four tokens joined by dots, e.g. "A.B.C.D.E" gives "A.B.C.D"; fewer than
      // four tokens would throw ArrayIndexOutOfBoundsException, which the five-token checks rule
      // out for every caller.
      final StringBuffer arrayName = new StringBuffer();
      for (int i = 0; i <= 3; i++)
      {
         arrayName.append(tokens[i]);
         if (i != 3)
         {
            arrayName.append(".");
         }
      }
      return arrayName.toString();
   }

   /**
    * Builds the display text for a mapped variable: array-index proxies, server ranges and data
    * accesses each get their own form, and any other interface yields null.
    */
   public static String getGeneralNamespaceName(final IMInterface domainInterface)
   {
      // A proxy's text starts with its array's own text, got by recursion, and a dot; the
      // plain-element branch below appends to that prefix.
      if ((domainInterface instanceof ArrayIndexVarProxy))
      {
         final StringBuilder strBuffer = new StringBuilder();
         final ArrayIndexVarProxy proxyInterface = (ArrayIndexVarProxy) domainInterface;

         strBuffer.append(ModbusNameSpaceUtils.getGeneralNamespaceName(proxyInterface.getArrayVar()));
         strBuffer.append('.');

         final IMAbstractVariable variableParent = proxyInterface.getVariableParent();

         // The proxy's parent data access sits inside its connection, so the parent's container
         // shows whether it belongs to a UDP or a TCP connection.
         if (ModbusPackage.eINSTANCE.getUDPConnection().isInstance(variableParent.eContainer()))
         {
            final UDPConnection udpC = (UDPConnection) variableParent.eContainer();
            final ModbusConfiguration mc = ModbusUtils.getConfiguration(udpC);
            final Device d = ModbusUtils.getDevice(mc);

            // The template gets device name, connection name and element index as its three
            // arguments; the parent's isInput picks the receive or the send form.
            final Object[] parts = new Object[3];
            parts[0] = d.getName();
            parts[1] = udpC.getConnectionName();
            parts[2] = proxyInterface.getElementIndex();

            final ModbusDataAccess mda = (ModbusDataAccess) variableParent;
            return NLS.bind(mda.isInput() ? Messages.Mapping_Editor_ConnectedNode_UDPReceive : Messages.Mapping_Editor_ConnectedNode_UDPSend, parts);
         }
         else
            if (ModbusPackage.eINSTANCE.getTCPConnection().isInstance(variableParent.eContainer()))
            {
               // Same as the UDP branch, with the TCP templates.
               final TCPConnection udpC = (TCPConnection) variableParent.eContainer();
               final ModbusConfiguration mc = ModbusUtils.getConfiguration(udpC);
               final Device d = ModbusUtils.getDevice(mc);

               final Object[] parts = new Object[3];
               parts[0] = d.getName();
               parts[1] = udpC.getConnectionName();
               parts[2] = proxyInterface.getElementIndex();

               final ModbusDataAccess mda = (ModbusDataAccess) variableParent;
               return NLS.bind(mda.isInput() ? Messages.Mapping_Editor_ConnectedNode_TCPReceive : Messages.Mapping_Editor_ConnectedNode_TCPSend, parts);
            }
            else
            {
               // For other arrays only the second ':' field of the element name is appended, e.g.
               // "p:q" adds "q" and "p:q:r" also adds "q"; without ':' the whole name is appended.
               final String arrayElementName = ArrayIndexVarProxiesFactory.getOnDemandArray(proxyInterface).getArrayElementName(proxyInterface);
               if (arrayElementName.contains(":"))
               {
                  final String[] aen = arrayElementName.split(":");
                  strBuffer.append(aen[1]);
               }
               else
               {
                  strBuffer.append(arrayElementName);
               }
               return strBuffer.toString();
            }
      }

      else
         if (ModbusPackage.eINSTANCE.getModbusServerRange().isInstance(domainInterface))
         {
            final ModbusServerRange modbusServerRange = (ModbusServerRange) domainInterface;
            // The device display name comes from the range's third ancestor, which must be an
            // IMExecution or the cast fails.
            final IMExecution parent = (IMExecution) modbusServerRange.getParent().getParent().getParent();
            final String deviceName = parent.getDisplayName();

            final ModbusServerRange range = (ModbusServerRange) domainInterface;
            Object[] parts = new Object[2];
            parts[0] = deviceName;
            // The range's own text fills the second template argument.
            parts[1] = ModbusModelUtils.getTextForServerRange(range);
            final String text = NLS.bind(Messages.Mapping_Editor_ModbusServerArray, parts);

            return text;
         }
         else
            if (ModbusPackage.eINSTANCE.getModbusDataAccess().isInstance(domainInterface))
            {
               final ModbusDataAccess modbusDataAccess = (ModbusDataAccess) domainInterface;
               // Here the device is the connection's grandparent, one level closer than for server
               // ranges.
               final Connection connection = ModbusUtils.getConnection(modbusDataAccess);
               final IMExecution parent = (IMExecution) connection.getParent().getParent();
               final String deviceName = parent.getDisplayName();

               final Object[] parts = new Object[2];
               parts[0] = deviceName;
               parts[1] = connection.getConnectionName();
               // The connection type picks the template family, tried as ModbusConnection, then
               // UDP, then TCP; isInput then picks receive or send.
               if (connection instanceof ModbusConnection)
               {

                  return NLS.bind(modbusDataAccess.isInput() ? Messages.Mapping_Editor_ModbusConnectionArray_Receive : Messages.Mapping_Editor_ModbusConnectionArray_Send, parts);
               }
               else
                  if (connection instanceof UDPConnection)
                  {

                     return NLS.bind(modbusDataAccess.isInput() ? Messages.Mapping_Editor_UDPConnectionArray_Receive : Messages.Mapping_Editor_UDPConnectionArray_Send, parts);
                  }
                  else
                     if (connection instanceof TCPConnection)
                     {

                        return NLS.bind(modbusDataAccess.isInput() ? Messages.Mapping_Editor_TCPConnectionArray_Receive : Messages.Mapping_Editor_TCPConnectionArray_Send, parts);
                     }

            }
      // Returned for any other interface, and for a data access whose connection is none of the
      // three types.
      return null;
   }
}
