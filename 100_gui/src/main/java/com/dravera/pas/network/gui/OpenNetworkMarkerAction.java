/*
 * Opens a network marker from the problem view by revealing its device in the project tree. run
 * takes the IMarker behind the selected ProblemMarker and acts only for SNPv2, Bind2Pool or
 * PASconnect markers on a file. It uses the markerForProject and DEVICE_NAME attributes written by
 * NetworkMarkerUtil to find the project and device. It then expands the tree down to the device,
 * shows the property sheet and the project view, and selects the device.
 */
package com.dravera.pas.network.gui;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.markers.internal.ActionOpenMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

public class OpenNetworkMarkerAction extends ActionOpenMarker {

  public OpenNetworkMarkerAction(IWorkbenchPart part, ISelectionProvider provider) {
    super(part, provider);
  }

  public void run() {

    IMarker marker = getSelectedMarkerLocal();

    // run does nothing when nothing suitable is selected or the marker does not sit on a file.
    if (marker != null && marker.getResource() instanceof IFile) {
      try {
        // Upload/download-backup markers are not among the keys tested, so they are not navigated
        // to, matching their GOTO false attribute.
        if (marker.getAttribute(NetworkMarkerAttributes.ERROR_KEY_SNPV2_UNSUPPORTED) != null
            || marker.getAttribute(NetworkMarkerAttributes.ERROR_KEY_BIND2POOL_UNSUPPORTED) != null
            || marker.getAttribute(NetworkMarkerAttributes.ERROR_KEY_PASConnect_UNSUPPORTED) != null) {
          String projectName = (String) marker.getAttribute("markerForProject"); //$NON-NLS-1$
          IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
          String deviceName = (String) marker.getAttribute(NetworkMarkerAttributes.ERROR_KEY_DEVICE_NAME);
          // If no device exists under the stored name, the lookup yields null and the action ends
          // without any change.
          Device toSelect = DeviceServiceUtils.getDevice(pasProject, deviceName);
          if (toSelect != null) {
            // The project and then the device's parent link are expanded so the device node exists
            // in the tree before selection. The property sheet is shown before the project view,
            // leaving the project view active when the selection is set.
            ProjectViewManager.getCommonViewer().expandToLevel(pasProject, 1);
            ProjectViewManager.getCommonViewer().expandToLevel(toSelect.getParentLink(), 1);
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.PropertySheet");
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.platform.cnf.view"); //$NON-NLS-1$
            ProjectViewManager.getCommonViewer().setSelection(new StructuredSelection(toSelect));
            ProjectViewManager.getCommonViewer().expandToLevel(toSelect, 1);
          }

        }

      } catch (PartInitException e) {
        // Failures showing a view or reading marker attributes are logged and rethrown unchecked.
        ExceptionLogger.logException(e);
        throw new RuntimeException(e);
      } catch (CoreException e) {
        ExceptionLogger.logException(e);
        throw new RuntimeException(e);
      }

    }

  }

  private IMarker getSelectedMarkerLocal() {
    // Only the first selected element is considered, and only when it is a ProblemMarker; its
    // wrapped IMarker is returned, otherwise null.
    if (getStructuredSelection().getFirstElement() instanceof ProblemMarker) {
      ConcreteMarker selection = (ConcreteMarker) getStructuredSelection().getFirstElement();
      return selection.getMarker();
    }
    return null;
  }

}
