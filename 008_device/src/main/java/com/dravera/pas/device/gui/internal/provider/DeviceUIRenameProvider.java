/*
 * After a device is renamed, refreshGUI clears the cached SLID index entries for the project and
 * device name, tells the plug-in's listeners about the change, and then reselects the device in
 * the project view.
 */
package com.dravera.pas.device.gui.internal.provider;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameServiceAdapter;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.jface.viewers.StructuredSelection;

/**
 * InternalPlugin: Device
 * 
 */
public class DeviceUIRenameProvider extends IPasDeviceRenameServiceAdapter {

    @Override
    public void refreshGUI(IPasDevice iPasDevice) {
        // The rename service object is assumed to be a Device; any other type throws
        // ClassCastException.
        Device device = (Device) iPasDevice;
        final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
        
        // The cache is keyed on project name and device name, so only that device's entries are
        // dropped.
        SLIDToIndexCache.getInstance().invalidateCache(pasProject.getName(), device.getName());
        DeviceGUIPlugin.getDefault().notifyDeviceMutualExlusiveRefreshUI(device);
        DeviceGUIPlugin.getDefault().notifyDeviceNameUpdate(device);
        // Reselection runs only after the cache is cleared and both notifications have gone out.
        reselectDeviceNode(device);

    }

    /**
     * This method is used to reselect the device node in the project view
     * 
     * @param device
     *            the device to select
     */
    private void reselectDeviceNode(Device device) {

        StructuredSelection nullSelection = new StructuredSelection();
        StructuredSelection initialSelection = null;
        initialSelection = new StructuredSelection(device);
        // Clearing the selection first means the viewer sees a real change even when the device
        // was already selected, so selection listeners fire again; true reveals the node.
        ProjectViewManager.getCommonViewer().setSelection(nullSelection, true);
        ProjectViewManager.getCommonViewer().setSelection(initialSelection, true);

        // Focus goes back to the project tree after the reselection.
        ProjectViewManager.getCommonViewer().getTree().setFocus();
    }

}
