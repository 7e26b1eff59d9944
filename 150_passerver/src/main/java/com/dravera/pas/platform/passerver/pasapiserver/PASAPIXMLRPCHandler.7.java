package com.dravera.pas.platform.passerver.pasapiserver;

import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.platform.passerver.utils.AbstractPasXMLRPCHandler;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * XML-RPC handler that gathers the call parameters into maps, finds the matching
 * API command and runs it through the API manager.
 */
public class PASAPIXMLRPCHandler extends AbstractPasXMLRPCHandler
{
  private IPASAPIManager _pasAPIManager = null;
  /**
   * Parameterize a raw UDP connection on a device.
   *
   * @param deviceName name of the device
   * @param connectionName name of the connection that should be parameterized
   * @param localPort the local port that should be used
   * @param remoteIP the remote IP that should be used
   * @param remotePort the remote port that should be used
   * @param isEnableBroadcast is enable broadcast support
   * @param connectionCyclesTimeoutValue timeout in connection cycles
   * @param cycleTimeValue cycle time
   * @param transmissionType transmission type
   */
  public Map<String, Object> PAS_createRawUDPConnectionParameterized(String deviceName, String connectionName, int localPort, 
      String remoteIP, int remotePort, boolean isEnableBroadcast, 
      int connectionCyclesTimeoutValue, String cycleTimeValue, String transmissionType) 
  {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("LocalPort", localPort);
    paramData.put("RemoteIP", remoteIP);
    paramData.put("RemotePort", remotePort);
    paramData.put("IsEnableBroadcast", isEnableBroadcast);
    paramData.put("ConnectionCyclesTimeoutValue", connectionCyclesTimeoutValue);
    paramData.put("CycleTimeValue", cycleTimeValue);
    paramData.put("TransmissionType", transmissionType);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.createRawUDPConnectionParameterized", paramData);
  }

  /**
   * Set UDP connection to be multicast bidirectional 
   *
   * @param deviceName name of the device that the connection should be set to multicast bidirectional on
   * @param connectionName name of the connection that should be set to multicast bidirectional
   * @param isMulticast is IPs multicast addresses
   * @param allowLoopback allow multicast package loopback
   * @param group group
   * @param source source
   * @param destination destination
   * @param multicastTTL is multicast TTL
   */
  public Map<String, Object> PAS_setRawUDPConnectionMulticastBidirectional(String deviceName, String connectionName,
      boolean isMulticast, boolean allowLoopback, String group, String source, String destination, int multicastTTL) {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("IsMulticast", isMulticast);
    paramData.put("AllowLoopback", allowLoopback);
    paramData.put("Group", group);
    paramData.put("Source", source);
    paramData.put("Destination", destination);
    paramData.put("MulticastTTL", multicastTTL);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setRawUDPConnectionMulticastBidirectional", paramData);
  }

  /**
   * Set UDP connection to be multicast send only
   *
   * @param deviceName name of the device that the connection should be set to multicast send on
   * @param connectionName name of the connection that should be set to multicast send
   * @param isMulticast is IPs multicast addresses
   * @param allowLoopback allow multicast package loopback
   * @param destination destination
   * @param multicastTTL is multicast TTL
   */
  public Map<String, Object> PAS_setRawUDPConnectionMulticastSend(String deviceName, String connectionName, boolean isMulticast, 
      boolean allowLoopback, String destination, int multicastTTL) {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("IsMulticast", isMulticast);
    paramData.put("AllowLoopback", allowLoopback);
    paramData.put("Destination", destination);
    paramData.put("MulticastTTL", multicastTTL);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setRawUDPConnectionMulticastSend", paramData);
  }

  /**
   * Set UDP connection to be multicast receive only
   *
   * @param deviceName name of the device that the connection should be set to multicast receive on
   * @param connectionName name of the connection that should be set to multicast receive
   * @param isMulticast is IPs multicast addresses
   * @param allowLoopback allow multicast package loopback
   * @param group group
   * @param source source
   */
  public Map<String, Object> PAS_setRawUDPConnectionMulticastReceive(String deviceName, String connectionName, boolean isMulticast, 
      boolean allowLoopback, String group, String source) {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("IsMulticast", isMulticast);
    paramData.put("AllowLoopback", allowLoopback);
    paramData.put("Group", group);
    paramData.put("Source", source);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setRawUDPConnectionMulticastReceive", paramData);
  }

  /**
   * Parameterize a raw TCP connection on a device.
   *
   * @param deviceName name of the device
   * @param connectionName name of the connection that should be parameterized
   * @param localPort the local port that should be used
   * @param remoteIP the remote IP that should be used
   * @param remotePort the remote port that should be used
   * @param isServer The type of the connection (server/client)
   * @param connectionCyclesTimeoutValue Timeout
   * @param cycleTimeValue cycle time
   * @param transmissionType transmission type
   */
  public Map<String, Object> PAS_createRawTCPConnectionParameterized(String deviceName, String connectionName, int localPort, 
      String remoteIP, int remotePort, boolean isServer, 
      int connectionCyclesTimeoutValue, String cycleTimeValue, String transmissionType) 
  {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("LocalPort", localPort);
    paramData.put("RemoteIP", remoteIP);
    paramData.put("RemotePort", remotePort);
    paramData.put("IsServer", isServer);
    paramData.put("ConnectionCyclesTimeoutValue", connectionCyclesTimeoutValue);
    paramData.put("CycleTimeValue", cycleTimeValue);
    paramData.put("TransmissionType", transmissionType);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.createRawTCPConnectionParameterized", paramData);
  }

  /**
   * Change the bidirectional connection data length settings on a device.
   *
   * @param deviceName name of the device
   * @param connectionName name of the connection
   * @param sendDataLength the send data length
   * @param receiveDataLength the receive data length
   * @param isEnableFIFO is enable FIFO
   * @param isSendOnlyIfModified is send only if changed
   * @param acceptShorterReceiveDataLength is accept shorter received data length
   */
  public Map<String, Object> PAS_setRawConnectionDataSettingsBidirectional(String deviceName, String connectionName,
      int sendDataLength, int receiveDataLength, boolean isEnableFIFO, boolean isSendOnlyIfModified, boolean acceptShorterReceiveDataLength)
  {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("SendDataLength", sendDataLength);
    paramData.put("ReceiveDataLength", receiveDataLength);
    paramData.put("IsEnableFIFO", isEnableFIFO);
    paramData.put("IsSendOnlyIfChanged", isSendOnlyIfModified);
    paramData.put("AcceptShorterReceiveDataLength", acceptShorterReceiveDataLength);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setRawConnectionDataSettingsBidirectional", paramData);
  }

  /**
   * Change the bidirectional connection data length settings on a device.
   *
   * @param deviceName name of the device
   * @param connectionName name of the connection
   * @param sendDataLength the send data length
   * @param receiveDataLength the receive data length
   * @param isEnableFIFO is enable FIFO
   * @param isSendOnlyIfModified is send only if changed
   */
  public Map<String, Object> PAS_setRawConnectionDataSettingsBidirectional(String deviceName, String connectionName,
      int sendDataLength, int receiveDataLength, boolean isEnableFIFO, boolean isSendOnlyIfModified)
  {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("SendDataLength", sendDataLength);
    paramData.put("ReceiveDataLength", receiveDataLength);
    paramData.put("IsEnableFIFO", isEnableFIFO);
    paramData.put("IsSendOnlyIfChanged", isSendOnlyIfModified);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setRawConnectionDataSettingsBidirectional", paramData);
  }

  /**
   * Change the send connection data length settings on a device.
   *
   * @param deviceName name of the device
   * @param connectionName name of the connection
   * @param dataLength the send data length
   * @param option Option
   */
  public Map<String, Object> PAS_setRawConnectionDataSettingsSend(String deviceName, String connectionName, 
      int dataLength, boolean option) {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("DataLength", dataLength);
    paramData.put("Option", option);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setRawConnectionDataSettingsSend", paramData);
  }

  /**
   * Change the receive connection data length settings on a device.
   *
   * @param deviceName name of the device
   * @param connectionName name of the connection
   * @param dataLength the receive data length
   * @param option Option
   * @param acceptShorterReceiveDataLength accept shorter Receive DataLength
   */
  public Map<String, Object> PAS_setRawConnectionDataSettingsReceive(String deviceName, String connectionName, 
      int dataLength, boolean option, boolean acceptShorterReceiveDataLength) {
    Map<String, Object> paramData = new HashMap<String, Object>();
    paramData.put("Name", deviceName);
    paramData.put("ConnectionName", connectionName);
    paramData.put("DataLength", dataLength);
    paramData.put("Option", option);
    paramData.put("AcceptShorterReceiveDataLength", acceptShorterReceiveDataLength);
    return executePASAPICommand("pas.server.api.offline.dynamic.pasapi.setRawConnectionDataSettingsReceive", paramData);
  }

  /**
   * Execute a PAS API command,
   * returns the MethodResult = false plus an error message, if command is not found
   * 
   * @param commandId the id of the command to start
   * @param paramData the parameters for the command, keyed by field name
   * @return the result map of the command, or a map with MethodResult and MethodMessage
   *          if the command is not found
   */
  private Map<String, Object> executePASAPICommand(String commandId, Map<String, Object> paramData)
  {
    String methodName = "unknown";
    // name of the calling handler method, used in the log messages
    if ((Thread.currentThread().getStackTrace()!=null) && (Thread.currentThread().getStackTrace().length>3))
    {
      methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
    }
    Activator.getLogger().debug(String.format("PASAPIXMLRPCHandler - Start %s method.",methodName));
    
    IPASAPICommand command = _pasAPIManager.findCommand(commandId);
    if (command == null)
    {
      String errMessage = String.format("PASAPIXMLRPCHandler - %s - Could not find command for id = %s;",methodName,commandId);
      Activator.getLogger().debug(errMessage);
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", errMessage);
      return methodResult;
    }
    
    command.initialise(paramData, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug(String.format("PASAPIXMLRPCHandler - End %s method.",methodName));
    return result;
  }
  
  public Map<String, Object> PAS_copyPOU(String pouName, String newPOUName, String sourceProject, String destinationFolder)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_copyPOU () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.copyPOU");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_copyPOU - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_copyPOU - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("POUName", pouName);
    data.put("NewPOUName", newPOUName);
    data.put("SourceProject", sourceProject);
    data.put("DestinationFolder", destinationFolder);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_copyPOU () method.");
    return result;
  }
  
  public Map<String, Object> PAS_createPOUFolder(String folderName, String parent)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createPOUFolder() method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.createPOUfolder");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createPOUFolder - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createPOUFolder - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("FolderName", folderName);
    data.put("Parent", parent);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createPOUFolder () method.");
    return result;
  }

  public Map<String, Object> PAS_createTypeFolder(String folderName, String parent)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createPOUFolder() method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.createTypefolder");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createTypeFolder - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createTypeFolder - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("FolderName", folderName);
    data.put("Parent", parent);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createTypeFolder () method.");
    return result;
  }

  public Map<String, Object> PAS_deletePOUFolder(String folderName)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deletePOUFolder() method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.deletePOUFolder");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deletePOUFolder - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deletePOUFolder - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("FolderName", folderName);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    result.get("MethodResult");
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deletePOUFolder () method.");
    return result;
  }

  public Map<String, Object> PAS_deleteTypeFolder(String folderName)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteTypeFolder() method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.deleteTypeFolder");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteTypeFolder - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteTypeFolder - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("FolderName", folderName);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    result.get("MethodResult");
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteTypeFolder () method.");
    return result;
  }

  public Map<String, Object> PAS_setPOUProtection(String pouName, int type)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_setPOUProtection () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.setPOUProtection");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_setPOUProtection - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_setPOUProtection - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("POUName", pouName);
    data.put("Type", type);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_setPOUProtection () method.");
    return result;
  }

  public Map<String, Object> PAS_makeBlockIndependent(String pouName)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_makeBlockIndependent () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.makeBlockIndependent");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_makeBlockIndependent - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_makeBlockIndependent - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("POUName", pouName);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_makeBlockIndependent () method.");
    return result;
  }

  public Map<String, Object> PAS_backupPOU(String pouName, String backupLocation)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_backupPOU () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.project.POUBackup");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_backupPOU - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_backupPOU - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("POUName", pouName);
    data.put("BackupLocation", backupLocation);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_backupPOU () method.");
    return result;
  }

  public Map<String, Object> PAS_createMapping(List<String> firstMappingElement, List<String> secondMappingElement)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createConnection () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.createConnection");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createConnection - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createConnection - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("FirstMappingList", firstMappingElement);
    data.put("SecondMappingList", secondMappingElement);
    
    command.clearParamData();
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createConnection () method.");
    return result;
  }

  public Map<String, Object> PAS_convertMappingStingsToNewFormat(List<String> mappingStrings)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_convertMappingStingsToNewFormat () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.convertMappingStingsToNewFormat");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_convertMappingStingsToNewFormat - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_convertMappingStingsToNewFormat - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("mappingString", mappingStrings);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_convertMappingStingsToNewFormat () method.");
    return result;
  }

  public Map<String, Object> PAS_createAgreeMapping(List<String> standardAgreeList, List<String> safeAgreeList,
      List<String> iopointAgreeList)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_createAgreeMapping () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.createConnection");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_createAgreeMapping - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_createAgreeMapping - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("FirstAgreeList", standardAgreeList);
    data.put("SecondAgreeList", safeAgreeList);
    data.put("ThirdAgreeList", iopointAgreeList);
    
    command.clearParamData();
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_createAgreeMapping () method.");
    return result;
  }

  public Map<String, Object> PAS_deleteMapping(List<String> firstMappingElement, List<String> secondMappingElement)
  {
    Activator.getLogger().debug("PASAPIXMLRPCHandler - Start PAS_deleteMapping () method.");
    
    IPASAPICommand command = _pasAPIManager.findCommand("pas.server.api.offline.deleteConnection");
    if (command == null)
    {
      Activator.getLogger().debug("PASAPIXMLRPCHandler - PAS_deleteMappings - Could not find command.");
      Map<String, Object> methodResult = new HashMap<String, Object>();
      methodResult.put("MethodResult", (Boolean)false);
      methodResult.put("MethodMessage", "PASAPIXMLRPCHandler - PAS_deleteMappings - Could not find command.");
      return methodResult;
    }
    
    Map<String, Object> data = new HashMap<String, Object>();
    data.put("FirstMappingList", firstMappingElement);
    data.put("SecondMappingList", secondMappingElement);
    
    command.initialise(data, (IPASAPIManager)_pasAPIManager);
    Map<String, Object> result = command.startCommand();
    Activator.getLogger().debug("PASAPIXMLRPCHandler - End PAS_deleteMappings () method.");
    return result;
  }
}
