/*
 * Re-checks a device's Modbus configuration and refreshes the unsupported-Modbus markers on its
 * semantic resource file. validate delegates to staticValidate, which first runs a batch
 * validation on the configuration. It then clears the old markers and, when the device version
 * lacks Modbus support, adds an error marker. The marker's message says whether the device's
 * latest release cycle supports Modbus. It returns true in every case, so the version change is
 * never rejected.
 */
package com.dravera.pas.modbus.ui;

import com.dravera.pas.device.logic.controller.IChangeDeviceVersionValidator;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.logic.util.ModbusUtils;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.ui.internal.resources.PluginTexts;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;
import com.dravera.pas.modbus.ui.util.ModbusUIUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.osgi.util.NLS;

public class ModbusDeviceVersionChangeValidator implements IChangeDeviceVersionValidator {
   /**
   * {@inheritDoc}
   */
  @Override
public boolean validate(final Device device) {
    return staticValidate(device);
  }

  public static boolean staticValidate(final Device device) {
    if (device != null) {
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
      ModbusConfiguration modbusConfig =
          (ModbusConfiguration)DeviceServiceUtils.getConfigurationOnDevice(device,
              ModbusConfiguration.class);
      // Devices without a Modbus configuration are left untouched.
      if(modbusConfig != null) {
    	  ModbusGUIValidator.performBatchValidationViaSemantic(modbusConfig);
	      URI semanticResourceURI = ModbusUtils.getResourceUri(modbusConfig);
	      // Markers need a workspace file, so nothing more happens when the resource's platform
	      // path does not exist in the workspace root.
	      boolean semanticExists =
	          ResourcesPlugin.getWorkspace().getRoot().exists(new Path(semanticResourceURI.toPlatformString(true)));
	      if (semanticExists) {
	          Resource semanticResource =
	              pasProject.getResourceSet().getResource(semanticResourceURI, false);
		     final IFile semanticResourceFile = WorkspaceSynchronizer.getFile(semanticResource);
	         // Every branch removes the existing unsupported-Modbus markers first, so markers from
	         // an earlier check do not stay next to a new one.
	         if(ModbusUtils.deviceSupportsModbus(device)) {
	              ModbusUIUtils.removeUnsupportedModbusMarkers(semanticResourceFile);
	        } else { 
        	    // The selected version does not support Modbus; check whether the latest release of the device does
	        	int latestRelease = ModbusUtils.getLatestReleaseCycleNumber(device.getOrderNo());
        	    // This chooses the message. MODBUS_NOT_SUPPORTED is used when the latest release
        	    // cycle of the order number supports Modbus; MODBUS_NOT_SUPPORTED_BY_DEVICE is
        	    // used when even that release does not.
        	    if (ModbusUtils.deviceSupportsModbus(device.getOrderNo(), latestRelease)) {
        	    	ModbusUIUtils.removeUnsupportedModbusMarkers(semanticResourceFile);
        	    	String message = NLS.bind(PluginTexts.MODBUS_NOT_SUPPORTED, device.getName());
        	        ModbusUIUtils.createModbusUnsupportedMarker(pasProject.getName(), device, IMarker.SEVERITY_ERROR,
        	                message, semanticResourceFile, modbusConfig);
		      } else {
		    	 ModbusUIUtils.removeUnsupportedModbusMarkers(semanticResourceFile);
		         String message = NLS.bind(PluginTexts.MODBUS_NOT_SUPPORTED_BY_DEVICE, device.getName());
		         ModbusUIUtils.createModbusUnsupportedMarker(pasProject.getName(), device, IMarker.SEVERITY_ERROR,
		              message, semanticResourceFile, modbusConfig);
		      }
	       }
	      }
      }
    }
    return true;
  }

}
