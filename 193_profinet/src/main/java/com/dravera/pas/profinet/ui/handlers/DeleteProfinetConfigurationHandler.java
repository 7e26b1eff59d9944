/*
 * Deletes a Profinet configuration that was selected either directly or through its device.
 * execute resolves the configuration into a field, points the inherited selection at it and runs
 * the platform delete flow in super.execute. adaptSelection falls back to that same field when the
 * adapted selection does not start with a configuration. A null result from super.execute is
 * treated as the user declining. Otherwise the handler invalidates the SLID index cache for the
 * device, reports the device's PROFINET link as changed and sends a mapping update event for the
 * project.
 */
package com.dravera.pas.profinet.ui.handlers;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetPackage;
import com.dravera.pas.profinet.ui.resources.Messages;

import java.util.Collections;
import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

/**
 * This class should handle the deletion of profinet configuration in the device.
 */

public class DeleteProfinetConfigurationHandler extends PlatformDeleteHandler {
    /**
     * Set by execute and read again by adaptSelection, which runs inside super.execute; execute
     * clears it first, so a call whose selection matches neither type finds no configuration.
     */
    private ProfinetConfiguration _profinetConfig;

    public DeleteProfinetConfigurationHandler() {
        super();
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // Inside a running workbench, the unsaved-changes warning must answer true or nothing
        // happens and null is returned. Without a running workbench the check is skipped entirely.
        if ((PlatformUI.isWorkbenchRunning()) && (!EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE, PASMessages.GeneralUnSavedChangesDialog))) {
            return null;
        }

        _profinetConfig = null;
        // Assumes the application context is an EvaluationContext. Only the first element of a
        // list-valued default variable is looked at.
        Object context = ((EvaluationContext) event.getApplicationContext()).getDefaultVariable();
        if (context instanceof List) {
            List<?> list = (List<?>) context;
            if (!list.isEmpty()) {
                Object firstItem = list.get(0);

                // A selected device is resolved to the Profinet configuration it holds. If it
                // holds none, the field stays null and execute exits below.
                if (DevicePackage.eINSTANCE.getDevice().isInstance(firstItem)) {
                    Device device = (Device) firstItem;
                    _profinetConfig = (ProfinetConfiguration) DeviceServiceUtils.getConfigurationOnDevice(device, ProfinetConfiguration.class);
                }

                if (ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(firstItem)) {
                    _profinetConfig = (ProfinetConfiguration) firstItem;
                }
            }
        }
        
        // Returns null here, the same value used for a declined deletion, but nothing is logged as
        // a user action.
        if(_profinetConfig == null){
            getLogger().warn("ProfinetConfig was not found! this is a bad state, lets exit!");
            return _profinetConfig;
        }

        // The project and the device name are read before super.execute runs, so they are still at
        // hand for logging, cache invalidation and notifications once the deletion has happened.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_profinetConfig);
        String projectName = pasProject.getName();

        Device device = ProfinetModelUtils.getDevice(_profinetConfig);
        String deviceName = device.getName();

        // Replacing the inherited selection makes the superclass act on the configuration even
        // when a device was selected.
        selection = new StructuredSelection(_profinetConfig);
        Object result = super.execute(event);

        // Declining ends here, so none of the cache or notification steps below run.
        if (result == null) {
            PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "User elected to not delete the Profinet configuration on device: " + deviceName);
            return result;
        }
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "User elected to delete the Profinet configuration on device: " + deviceName);

        // Runs only after a confirmed deletion. The cache entries are addressed by the project and
        // device names captured before super.execute.
        SLIDToIndexCache.getInstance().invalidateCache(projectName, deviceName, 14);

        // notify the event Manager for the changed object.
        Link profinetLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(deviceName, Link.Domain.PROFINET);
        // The delta holds exactly one link, the device's PROFINET sub-domain link. It is reported
        // under the DEVICE domain of the project.
        List<Link> delta = Collections.singletonList(profinetLink);
        PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, delta);

        // notify the PasEvent Manager to update the Logical address mapping.
        PasNotifier.getInstance().sendEvent(new PasEvent("com.dravera.pas.platform.interaspect.mapping.update", pasProject));
        return result;
    }

    /**
     * Returns the same confirmation label whatever the list or the selected object.
     */
    protected String getDialogMessage(List<PBaseObject> list, PObject selectedPObject) {
        return Messages.DeleteConfirmDialog_LABEL_DeleteItemProfinetConfiguration;
    }
    
    @Override
    protected List<PBaseObject> adaptSelection(IStructuredSelection selection) {
        // get(0) below requires the superclass to return at least one element.
        List<PBaseObject> pBaseObjects = super.adaptSelection(selection);

        // If the selection is not a Profinet configuration, replace it with the found Profinet configuration
        if (!ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(pBaseObjects.get(0))) {
            PBaseObject pBaseObject = _profinetConfig;
            pBaseObjects.clear();
            pBaseObjects.add(pBaseObject);
        }
        return pBaseObjects;
    }

    /**
     * After a successful run of execute this is a selection of the configuration, not of the
     * device the user picked.
     */
    public IStructuredSelection getSelection() {
        return super.selection;
    }
}
