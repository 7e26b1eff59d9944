/*
 * Reads naming data from devices of the active project through an indirect-download project and
 * returns it as a list of maps. The SingleDevice parameter becomes the project's third constructor
 * argument, and readNamingData then reports whether any errors occurred. Only an error-free read
 * fills the list from the project's sync table entries.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.indirectDownload.IndirectDownloadProject;
import com.dravera.pas.platform.online.naming.model.DeviceSyncTableEntry;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * indirect_getdeviceinformation
 * 
 * Gets device information from devices.
 */
public class PAS_indirectGetDeviceInformation extends BasePASAPICommand {

  @Override
  public String getCommandNamespace() {
    return "pas.server.api.offline.PAS_indirectGetDeviceInformation"; //$NON-NLS-1$
  }

  @Override
  public Map<String, Object> startCommand() {
    Map<String,Object> result = new HashMap<String,Object>();
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    String rootDirectory = (String)getParamData().get("RootDirectory"); //$NON-NLS-1$
    // SingleDevice must be present as a Boolean, because it is unboxed straight into a primitive.
    boolean singleDevice = (Boolean)getParamData().get("SingleDevice"); //$NON-NLS-1$

    Boolean isUsbDrive = singleDevice;
    IndirectDownloadProject indirectProject = new IndirectDownloadProject(pasProject, rootDirectory, isUsbDrive);
    boolean anyErrors = indirectProject.readNamingData(false);
    result.put("MethodResult", !anyErrors); //$NON-NLS-1$
    // The read's debug message is returned whether or not the read succeeded.
    result.put("MethodMessage", indirectProject.getReadNamingDebugErrorMessage()); //$NON-NLS-1$

    List<Map<String,Object>> namingDataList = new ArrayList<Map<String,Object>>();
    // On error NamingData is still returned as an empty list, so callers always find the key.
    if (!anyErrors) {
      List<DeviceSyncTableEntry> entries = indirectProject.getSynchTableEntries();

      for (DeviceSyncTableEntry namingEntry : entries) {
        // Each sync table entry becomes one map of its online name, IP, netmask, gateway, DNS,
        // DHCP, order number and product type, each stored as the getter returns it.
        final Map<String,Object> namingData = new HashMap<String,Object>();
        namingData.put("DeviceName", namingEntry.getOnlineDeviceName()); //$NON-NLS-1$
        namingData.put("DeviceIp", namingEntry.getOnlineDeviceIP()); //$NON-NLS-1$
        namingData.put("DeviceNetmask", namingEntry.getOnlineSubnetMask()); //$NON-NLS-1$
        namingData.put("DeviceGateway", namingEntry.getOnlineGateway()); //$NON-NLS-1$
        // DeviceDns1 is filled from getDnsFirst and DeviceDns2 from getDnsSecond.
        namingData.put("DeviceDns1", namingEntry.getDnsFirst()); //$NON-NLS-1$
        namingData.put("DeviceDns2", namingEntry.getDnsSecond()); //$NON-NLS-1$
        namingData.put("DeviceDhcp", namingEntry.getDhcp()); //$NON-NLS-1$
        namingData.put("DeviceOrderNumber", namingEntry.getOnlineOrderNo()); //$NON-NLS-1$
        namingData.put("DeviceProductType", namingEntry.getOnlineProductType()); //$NON-NLS-1$
        namingDataList.add(namingData);
      }
    }
    // The list keeps the order in which getSynchTableEntries returned the entries.
    result.put("NamingData", namingDataList); //$NON-NLS-1$
    return result;
  }
}
