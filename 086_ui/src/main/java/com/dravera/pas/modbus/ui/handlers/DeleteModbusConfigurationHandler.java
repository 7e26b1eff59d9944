/*
 * Deletes the Modbus configuration behind a selected device or configuration node and then
 * notifies the rest of the project. execute resolves the configuration into _mc, points the
 * inherited selection at it and hands the delete to the base class; adaptSelection reads _mc, so
 * it relies on execute having set it first. A null result from the base class is taken as a
 * cancel; otherwise the device's cache entry is invalidated and link and mapping-update
 * notifications are sent.
 */
package com.dravera.pas.modbus.ui.handlers;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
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
 * Delete Modbus configuration handler.
 *
 */
@SuppressWarnings("all")
public class DeleteModbusConfigurationHandler extends PlatformDeleteHandler
{
    /**
     * Shared between execute and adaptSelection; holds the configuration for the current run only.
     */
    private ModbusConfiguration _mc;

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        /**
         * warn about unsaved changes first and stop if the user does not continue.
         */

        if (PlatformUI.isWorkbenchRunning() && !EditorLinkUtil.forUnSavedChangesWarn(PASMessages.DefaultDialogHeader_TITLE,
                PASMessages.GeneralUnSavedChangesDialog))
        {
            return null;
        }

        EvaluationContext context = (EvaluationContext) event.getApplicationContext();
        Object obj = context.getDefaultVariable();
        // Cleared on each run so a configuration from an earlier command is not reused when the
        // new selection yields none.
        _mc = null;
        if (obj instanceof List<?>)
        {
            List<?> list = (List<?>) obj;
            if (!list.isEmpty())
            {
                // Only the first selected element is used; an empty or non-list selection leaves
                // _mc null.
                obj = list.get(0);
                if (DevicePackage.eINSTANCE.getDevice().isInstance(obj))
                {
                    _mc = DeviceServiceUtils.getConfigurationOnDevice((Device) obj, ModbusConfiguration.class);
                }
                // Both checks run: a Device is mapped to the configuration it carries, which may
                // be null, while a ModbusConfiguration is used as is.
                if (ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(obj))
                {
                    _mc = (ModbusConfiguration) obj;
                }
            }
        }

        if (_mc == null)
        {
            getLogger().warn("ModbusConfig was not found! this is a bad state, lets exit!");

            // _mc is null here, so the command returns null without deleting anything.
            return _mc;
        }

        // Project and device names are captured before the delete so they are still available for
        // logging and notifications afterwards.
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_mc);
        String projectName = pasProject.getName();
        Device device = ModbusModelUtils.getDevice(_mc);
        String deviceVtbName = device.getName();
        // Replaces the inherited selection with the configuration itself, whichever kind of
        // element was selected.
        selection = new StructuredSelection(_mc);

        Object result = super.execute(event);
        if (result == null)
        {

            PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                    "User elected to not delete the modbus configuration on device: " + deviceVtbName);
            // means the user canceled the delete operation so we don't need to notify or register xml changes or anything
            // nothing happens
        }
        else
        {
            // means that modbus was deleted
            PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
                    "User elected to delete the modbus configuration on device: " + deviceVtbName);

            // Invalidates the cached index entries for this project and device once the
            // configuration is gone.
            SLIDToIndexCache.getInstance().invalidateCache(projectName, deviceVtbName, 9);

            // A single link for the device's MODBUS sub-domain is reported as changed under the
            // DEVICE domain, then a mapping-update event is sent for the project.
            Link modbusLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(deviceVtbName, Link.Domain.MODBUS);
            List<Link> delta = Collections.singletonList(modbusLink);

            PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, delta);
            PasNotifier.getInstance().sendEvent(new PasEvent("com.dravera.pas.platform.interaspect.mapping.update", pasProject));
        }

        return result;

    }

    @Override
    protected String getDialogMessage(List<PBaseObject> objects, PObject selectedPObject)
    {
        return Messages.DeleteConfirmDialog_LABEL_DeleteItemModbusConfiguration;
    }

    @Override
    protected List<PBaseObject> adaptSelection(IStructuredSelection selection)
    {
        List<PBaseObject> list = super.adaptSelection(selection);
        // Expects at least one adapted element; when the first is not a ModbusConfiguration, the
        // list is emptied and refilled with _mc alone.
        if (!ModbusPackage.eINSTANCE.getModbusConfiguration().isInstance(list.get(0)))
        {
            // The add below goes through a raw List, so the compiler does not check the element
            // type against PBaseObject.
            ModbusConfiguration mc = _mc;
            list.clear();
            ((List) list).add(mc);
        }
        return list;
    }

    public IStructuredSelection getSelection()
    {
        // Exposes the inherited selection, which execute sets to the configuration before the
        // delete runs.
        return super.selection;
    }

}
