/*
 * Opens the IP address dialog for a Device chosen in a tree and then re-selects that device in the
 * project view. Only a TreeSelection whose first element is a Device is acted on, and any other
 * selection returns without effect. The user action is logged before the dialog opens. Once the
 * dialog's open() call returns, the project view's selection is cleared, set to the device again,
 * and the tree gets keyboard focus back.
 */
package com.dravera.pas.device.gui.internal.ui.command;

import com.dravera.pas.device.gui.dialog.AssignDeviceIPAddressDialog;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * 
 * Handler for the assignement of an IP address to a device.
 *
 */
public class AssignIPAddressHandler extends AbstractHandler implements IHandler {

  /**
   * Looks up the logger through the platform core plugin each time it is called, rather than
   * keeping it in a field.
   */
  private static Logger getLogger() {
    return PlatformCorePlugin.getLogger(AssignIPAddressHandler.class);
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.core.commands.AbstractHandler#execute(org.eclipse.core.commands.
   * ExecutionEvent)
   */
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    TreeSelection selection = null;
    Device deviceContainer = null;
    // The selection is fetched from the event twice: once for the type check and once for the
    // cast.
    if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection) {
      selection = (TreeSelection) HandlerUtil.getCurrentSelection(event);
      
      //Log user action
      PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Changing the IP Address of " + selection);
      
      // The EMF type check is applied only to the first element, so in a multi-selection any
      // further devices are ignored.
      if (DevicePackage.eINSTANCE.getDevice().isInstance(selection.getFirstElement())) {
        deviceContainer = (Device) selection.getFirstElement();
        assignIPAddress(deviceContainer);

        // display behind element
        IPasProject pasProject = PlatformUIPlugin.getProjectManager().getPasProject(deviceContainer);
        // Setting an empty selection first means the following setSelection is always a change
        // from nothing, even when the device was already selected; the reveal flag scrolls it into
        // view.
        StructuredSelection blank = new StructuredSelection();
        StructuredSelection selected = null;
        // A device that belongs to a project is selected directly; otherwise the whole original
        // selection is wrapped as the single element.
        if (pasProject != null) {
          selected = new StructuredSelection(deviceContainer);
        } else {
          selected = new StructuredSelection(selection);
        }
        ProjectViewManager.getCommonViewer().setSelection(blank, true);
        ProjectViewManager.getCommonViewer().setSelection(selected, true);
        // Returns keyboard focus to the project tree after the dialog has taken it.
        ProjectViewManager.getCommonViewer().getTree().setFocus();
      }
    }
    return null;
  }

  /**
   * Opens the dialog for assigning an IP address to the device.
   */
  private void assignIPAddress(Device deviceContainer) {
    AssignDeviceIPAddressDialog assignIPAddressDialog = new AssignDeviceIPAddressDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(),
        deviceContainer);
    assignIPAddressDialog.open();
  }

}
