/*
 * Sets the bind-to-SD-card serial number for one device of the active project. The device is
 * looked up by the DeviceName parameter and passed, together with the SdCardSerialNo parameter, to
 * BindToSdUtils.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.online.logic.BindToSdUtils;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

/** 
 * pas_indirect_setbindtosdcard_serialnumber
 * 
 * Sets the bind to sd-card serial number
 */
public class PAS_indirectSetBindToSDCardSerialNumber extends BasePASAPICommand {

  @Override
  public String getCommandNamespace() {
    return "pas.server.api.offline.PAS_indirectSetBindToSDCardSerialNumber"; //$NON-NLS-1$
  }

  @Override
  public Map<String,Object> startCommand() {
    Map<String,Object> result = new HashMap<String,Object>();
    IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    String deviceName = (String)getParamData().get("DeviceName"); //$NON-NLS-1$
    // The lookup is made in the active project, so the name is matched against that project's
    // devices.
    Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
    String sdCardSerialNo = (String)getParamData().get("SdCardSerialNo"); //$NON-NLS-1$
    BindToSdUtils.setBindToSdCardSerialNumber(pasProject, device, sdCardSerialNo);
    // MethodResult is true whenever the call returns normally, and this command adds no
    // MethodMessage.
    result.put("MethodResult", true); //$NON-NLS-1$
    return result;
  }
}
