/*
 * Exports debug data for the devices of the active project instead of devices found by a network
 * scan. It keeps the whole flow of ExportUAIDataHandler.execute and overrides only the hooks.
 * isNetscan returns false, the title and result dialogs use the active-project texts, and
 * getDevices turns each project device into a NetworkOnlineDeviceEntry. execute stores the active
 * project in _activeProject before it calls getDevices, which reads that field here.
 */
package com.dravera.pas.platform.uai.export.commands;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.online.model.NetworkOnlineDeviceEntry;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.uai.export.Messages;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

public class ExportUAIDataActiveProjectHandler extends ExportUAIDataHandler
{
  /**
   * A separate, lazily created logger, so that trace output is attributed to this subclass rather
   * than the base handler.
   */
  private static Logger logger = null;

  /**
   * Retrieves the logger.
   * 
   * @return the logger for this class
   */
  public static Logger getLogger()
  {
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(ExportUAIDataActiveProjectHandler.class);
    }
    return logger;
  }

  @Override
  protected boolean isNetscan()
  {
    return false;
  }

  @Override
  protected String getMessageBoxTitle()
  {
    return Messages.UAIExportHandler_UAI_Active_Project_Export_Title;
  }

  @Override
  protected void showSuccess()
  {
    MessageDialog.openInformation(Display.getCurrent().getActiveShell(), getMessageBoxTitle(),
        Messages.UAIExportHandler_Active_Project_Files_Exported_Successfully);
  }

  @Override
  protected void showFailure()
  {
    MessageDialog.openInformation(Display.getCurrent().getActiveShell(), getMessageBoxTitle(),
        Messages.UAIExportHandler_UAI_Active_Project_Export_Problem_Initialising);
  }

  /**
   * The progress dialog argument is ignored, because no scan runs; the entries are built directly
   * from the project model.
   */
  @Override
  protected ArrayList<NetworkOnlineDeviceEntry> getDevices(Object progressBar)
  {
    ArrayList<NetworkOnlineDeviceEntry> devices = new ArrayList<NetworkOnlineDeviceEntry>();

    // Add all the devices in project
    if (_activeProject != null)
    {
      List<Device> activeProjectDevices = DeviceServiceUtils.getAllDevices(_activeProject);
      for (Device device : activeProjectDevices)
      {
        // Each entry copies the name, IPv4 address, serial, order and release cycle numbers from
        // one project device and is marked communication-allowed. A project with three devices
        // yields three entries in the same order.
        NetworkOnlineDeviceEntry newDevice = new NetworkOnlineDeviceEntry();
        newDevice.setDeviceName(device.getName());
        newDevice.getNetworkInformation().getIPV4Address().setDeviceIP(device.getIpAddress());
        newDevice.getProductInformation().setSerialNumber(device.getSerialNo());
        newDevice.setDeviceOrderNumber(device.getOrderNo());
        newDevice.setReleaseCycleNumber(device.getReleaseCycleNumber());
        newDevice.setCommunicationAllowed(true);
        devices.add(newDevice);
      }
    }

    // An empty result, which also covers having no active project, shows an error and returns
    // null. execute then stops before the device chooser.
    if (devices.size() == 0)
    {
      MessageDialog.openError(Display.getCurrent().getActiveShell(), getMessageBoxTitle(),
          Messages.UAIExportHandler_UAI_Active_Project_NoDevices);

      if (getLogger().isTraceEnabled())
      {
        getLogger().trace("UAI- Generate Debug Data - Project contains no devices");
      }
      return null;
    }

    return devices;
  }
}
