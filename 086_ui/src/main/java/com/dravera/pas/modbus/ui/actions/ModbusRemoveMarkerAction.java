/*
 * Offers one quick fix for a marker; the fix deletes the Modbus configuration of the marked
 * device. The resolution reads the project name and the device name from the marker's attributes
 * and finds the device and its Modbus configuration. It then runs the delete command from the
 * workbench command service, with that configuration as the evaluation context's default variable.
 * A failure of the command is logged, while a failure to read the marker prints its stack trace.
 */
package com.dravera.pas.modbus.ui.actions;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.marker.actions.UserAccessMarkerResolution;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;
import java.util.HashMap;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

public class ModbusRemoveMarkerAction extends UserAccessMarkerResolution {
  private static Logger getLogger() {
    return PlatformCorePlugin.getLogger(ModbusRemoveMarkerAction.class);
  }

  @Override
  public IMarkerResolution[] getResolutions(final IMarker marker) {
    return new IMarkerResolution[] {new IMarkerResolution() {

      @Override
      public void run(final IMarker marker) {
        try {
          // The resolution needs the marker's markerForProject and DEVICE_NAME attributes to find
          // the project and the device.
          String projectName = marker.getAttribute("markerForProject").toString();
          IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
          Device device =
              DeviceServiceUtils.getDevice(pasProject, marker.getAttribute("DEVICE_NAME").toString());
          ModbusConfiguration modbusConfig =
              (ModbusConfiguration)DeviceServiceUtils.getConfigurationOnDevice(device,
                  ModbusConfiguration.class);
          ICommandService cmdService = (ICommandService)PlatformUI.getWorkbench().getService(ICommandService.class);
          Command cmd =
              cmdService.getCommand("com.dravera.pas.modbus.ui.DeleteModbusConfigurationMarkerCommand");
          ExecutionEvent event =
              new ExecutionEvent(cmd, new HashMap<Object, Object>(), this, new EvaluationContext(null,
                  Arrays.asList(modbusConfig)));
          try {
            // executeWithChecks also throws when the command is not defined, not enabled or not
            // handled. All such errors are logged with their message and do not propagate to the
            // caller.
            cmd.executeWithChecks(event);
          }
          catch (Exception e) {
            ModbusRemoveMarkerAction.getLogger()
                .error("Failed to delete Modbus configuration : " + e.getMessage());
          }
        }
        catch (CoreException e) {
          e.printStackTrace();
        }
      }

      @Override
      public String getLabel() {
        return Messages.ModbusQuickFixDelete;
      }
    }};
  }
}
