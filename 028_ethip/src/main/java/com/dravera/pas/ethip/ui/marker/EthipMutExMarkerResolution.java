/*
 * Quick fix for a mutual-exclusivity marker. It finds the project and device by the names in the
 * marker's "markerForProject" and "DEVICE_NAME" attributes and logs the click as a user action. It
 * then opens the device's EtherNet/IP editor. Only when the editor opens does it delete the
 * assemblies, first in the configuration model and then in the editor's selected form. Otherwise
 * it logs a warning and changes nothing.
 */
package com.dravera.pas.ethip.ui.marker;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.gui.action.OpenEthernetIPEditorAction;
import com.dravera.pas.ethip.gui.editor.EthipEditor;
import com.dravera.pas.ethip.gui.editor.EthipForm;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IMarkerResolution;

/**
 * Quick fix that deletes the assemblies to resolve mutual exclusivity.
 * 
 */
public class EthipMutExMarkerResolution implements IMarkerResolution {

  private static Logger getLogger() {
    return PlatformCorePlugin.getLogger(EthipMutExMarkerResolution.class);
  }

  @Override
  public String getLabel() {
    return Messages.Ethip_ProblemMaker_MutualExlusiveResolution;
  }

  @Override
  public void run(IMarker marker) {
    try {
      // getAttribute throws CoreException on a marker that no longer exists, which ends the fix in
      // the handler below.
      String projectName = marker.getAttribute("markerForProject").toString();
      IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
      Device device = DeviceServiceUtils.getDevice(pasProject,
          marker.getAttribute("DEVICE_NAME").toString());
      String logMsg = String.format(
          "User has clicked on delete assemblies for EthernetIP of device '%s' - to fix mutual exclusivity.",
          device.getName());
      PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), logMsg);

      EthipConfiguration ethipConfig = (EthipConfiguration) DeviceServiceUtils
          .getConfigurationOnDevice(device, EthipConfiguration.class);

      // The editor is opened before anything is deleted, so a failed open leaves the configuration
      // untouched.
      IEditorPart editorPart = OpenEthernetIPEditorAction.openEthipPageEditor(ethipConfig);

      if (editorPart != null) {
        // The model is changed first, and the form is then told to delete its assembly.
        EthipEditUtil.deleteAssemblies(ethipConfig);
        EthipEditor ethipEditor = (EthipEditor) editorPart;
        // The selected page is cast to EthipForm, so the form must be the page showing when the
        // editor comes back.
        EthipForm ethipForm = (EthipForm) ethipEditor.getSelectedPage();
        ethipForm.deleteAssembly();
      } else {
        getLogger().warn(
            "Could not open the editor for ethip.. skip and do nothing as this is not critical functionality.");
      }
    } catch (CoreException e) {
      // Failures are reported as handled, and the marker stays in place.
      ExceptionLogger.handledException("Non critical failure to quickfix mutual exclusivity.", e);
    }
  }
}
