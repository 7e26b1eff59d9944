/*
 * Reports the outcome of a firmware update for the device named by the DeviceName parameter, as
 * tracked by the FirmwareUpdateManager singleton. When the manager reports the device as updated,
 * the response and detailed response are each formatted as enum ordinal plus name, and the command
 * is marked as executed. Otherwise a false result with a fixed message is returned.
 */
package com.dravera.pas.network.pasapicommand;

import com.dravera.pas.network.firmware.service.FirmwareUpdateDevice;
import com.dravera.pas.network.firmware.service.FirmwareUpdateManager;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class PAS_getFirmwareUpdateDeviceResult extends AbstractDeviceCommand {
  
  /**
   * Created on first use by getLogger.
   */
  private static Logger _logger = null;
  /**
   * Each %d takes an enum's ordinal and each %s takes that same enum's name, first for the
   * response and then for the detailed response.
   */
  private final static String FIRMWARE_UPDATE_RESULT_MESSAGE =
      "Firmware update request completed with result: %d (%s) , detailed result: %d (%s)";
  
  @Override
  public String getCommandNamespace() {
    return "pas.server.api.online.getFirmwareUpdateDeviceResult"; //$NON-NLS-1$
  }
  
  @Override
  public Map<String, Object> inspectCommand(Map<String, Object> data) {
    return null;
    
  }
  
  @Override
  public Map<String, Object> startCommand() {
    getLogger().debug("Start PAS_getFirmwareUpdateDeviceResult :: startCommand () method."); //$NON-NLS-1$
    Map<String, Object> methodResult = new HashMap<String, Object>();
    
    String deviceName = (String) getParamData().get("DeviceName");
    
    // This check gates the getDevicesState call, so the state is fetched only for devices the
    // manager reports as updated.
    if (FirmwareUpdateManager.getInstance().isDeviceUpdated(deviceName)) {
      FirmwareUpdateDevice device = FirmwareUpdateManager.getInstance().getDevicesState(deviceName);
      
      methodResult.put("MethodResult", true);
      methodResult
          .put("MethodMessage", "Get firmware update result succeeded for device :" + deviceName);
      methodResult.put(
          "FirmwareUpdateResult",
          String.format(
              FIRMWARE_UPDATE_RESULT_MESSAGE,
              device.getResponse().ordinal(),
              device.getResponse().name(),
              device.getDetailedResponse().ordinal(),
              device.getDetailedResponse().name()));
      // Only a successful lookup marks the command as executed; a failed lookup does not.
      setCommandExecuted(true);
    } else {
      
      methodResult.put("MethodResult", false);
      methodResult.put("MethodMessage", "Device not found or no update initiated!");
      // The unknown-device branch still fills FirmwareUpdateResult, so callers always find that
      // key.
      methodResult.put("FirmwareUpdateResult",
          "No result available for device: " + deviceName);
    }
    
    return methodResult;
  }
  
  @Override
  public Map<String, Object> stopCommand(Map<String, Object> data) {
    // nothing to stop.
    return null;
  }
  
  /**
   * @return logger instance configured for this class
   */
  public static Logger getLogger() {
    if (_logger == null) {
      _logger = PlatformCorePlugin.getLogger(PAS_getFirmwareUpdateDeviceResult.class);
    }
    return _logger;
  }
  
}
