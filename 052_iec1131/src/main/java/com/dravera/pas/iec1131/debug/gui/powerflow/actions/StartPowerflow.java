/*
 * Toolbar action that starts the powerflow (dynamic program display) for one tool handle, after a
 * chain of guards. The constructor registers the action as a feature listener on that handle's
 * powerflow manager, so the manager's started and stopped events later disable and re-enable the
 * button. run(boolean) checks, in order, that the project is built, that the runtime is bound,
 * that no blocking online action is running, and that the devices are in sync, returning early on
 * any failure. It then starts the manager unless it is already powerflowing, and error callbacks
 * re-enable the action so the user can retry.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.hal.builder.runtime.logic.onlinechange.OnlineChangeUtils;
import com.dravera.pas.hal.debug.adapter.model.watch.WatchedValues;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWController;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.IDebugFeatureLogicListener;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class StartPowerflow extends Action implements IDebugFeatureLogicListener
{
    /**
     * The object of this action contain item specific information which is used to identify
     * the comtrols for which this action has been called
     */
    String _toolHandle = null;

    /**
     * Created lazily on the first getLogger call rather than when the class loads.
     */
    private static Logger logger = null;
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(StartPowerflow.class);
        }
        return logger;
    }

    /**
     * The powerflow instance for toolHandle must already be registered with the controller,
     * because the constructor dereferences it to add this action as a feature listener; the action
     * starts enabled.
     */
    public StartPowerflow(String toolHandle)
    {
        super(ResourceMessages.StartPowerflow_StartPowerflow);
        this._toolHandle = toolHandle;
        PowerflowVWController.getInstance().getPowerflowVWInstance(toolHandle).getPowerflowManager().addFeatureListener(this);
        ImageDescriptor descriptor = DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.start");
        this.setImageDescriptor(descriptor);
        this.setToolTipText(ResourceMessages.StartPowerflow_StartPowerflow);
        this.setEnabled(true);
    }

    @Override
    public void run()
    {
        // Menu or toolbar entry point: it logs the user action and takes the full path, including
        // the device checks.
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Starting the Dynamic program display");
        run(true);
    }
    
    /**
     * Passing false skips the runtime binding, blocking-action and device sync checks, but the
     * build check still applies.
     */
    public void run(boolean checkDevice)
    {
        boolean isBuilt;
        APowerflowVWInstance pfInstance = PowerflowVWController.getInstance().getPowerflowVWInstance(_toolHandle);
        String cmd = System.getProperty("eclipse.commands");
        // When the eclipse.commands property contains FakeDebugger, in any letter case, both the
        // build check and the device checks are skipped, leaving only the variable count check and
        // the start.
        boolean isDebugger = true;
        if (cmd.toUpperCase().indexOf("FakeDebugger".toUpperCase()) != -1) {
            isDebugger = false;
        }

        if (isDebugger) {
            // If the project is not built, the user sees an error and nothing starts.
            isBuilt = PlatformLogicPlugin.getProjectManager().getPasProject(pfInstance.getPou()).hasProjectBeenBuilt();
            if (!isBuilt) {
                MessageDialog.openError(PlatformUI.getWorkbench().getDisplay().getActiveShell(), ResourceMessages.PowerflowDialog_ERROR,
                        ResourceMessages.MSG_PowerflowNotBuilt);

                return; // if project not built exit without further question
            }
        }

        if (isDebugger && checkDevice) {
            boolean isBound;
            // This action stops only when isRuntimeBoundToRightAddress returns false.
            isBound = ProjectSyncUtil.isRuntimeBoundToRightAddress();
            if (!isBound) {
                return; // if to be bound and bounding unsuccessfull then exit without further question
            }
    
            IPlatformInstanceTreeNode varNode = pfInstance.getRoot();
            IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pfInstance.getPou());
            Set<String> deviceNames = DebugLogicUtilities.getNameOfDeviceWherePOUIsDeployed(project, varNode.getLink());
            // Only the first deployment device is used for the online change lookup, while the
            // sync check below receives the whole set.
            String deviceName = deviceNames.iterator().next();

            ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
            ISSPDevice device = deviceService.getSSPDeviceInActiveProject(deviceName);
            // If another blocking online action is running, the helper is given the
            // POWERFLOW_CANNOT message and this method returns without starting.
            if (DebugGUIUtilities.isBlockingOnlineActionRunning(ResourceMessages.POWERFLOW_CANNOT_msg))
                return;
            
            // This check will be done only when the RUN mode sync is not supported.
            boolean isOnlineChange = OnlineChangeUtils.deviceSupportsOnlineChange(device);
            boolean performBuildRequiredCheck = !isOnlineChange;
            // The sync check always runs first, but its result matters only when the device lacks
            // online change. For example, if isOnlineChange is true, performBuildRequiredCheck is
            // false and the !isOnlineChange term makes the whole condition false, so execution
            // continues even when the devices report being out of sync.
            if (!(WatchListFactory.getInstance().areDevicesInSyncWithOnlineProgram(deviceNames, performBuildRequiredCheck)) && !isOnlineChange)
                return;
        }            
        // The error box appears only at exactly 499 variables, and the start below still goes
        // ahead; the same 499 is bound into the message text.
        if (pfInstance.getWatchList().getVariables().size() == 499) {
            GUIUtilities.showErrorBox(NLS.bind(ResourceMessages.MSG_PowerflowTooManyVariables, 499));
        }
        // Start the powerflow only if it is not started
        if (!pfInstance.getPowerflowManager().isPowerflowing()) {
            pfInstance.getPowerflowManager().setToolHandle(_toolHandle);
            pfInstance.getPowerflowManager().startPowerflow();
        }
    }

    @Override
    public void handleFeatureEvent(FeatureEvent event, String listID) {
        switch (event) {            
        case FEATURE_STARTED:
            this.setEnabled(false);
            break;
        case FEATURE_STOPPED:
            this.setEnabled(true);
            break;
        default:
            break;
        }
    }

    @Override
    public void handleValuesReceived(WatchedValues values) {        
    }

    @Override
    public void handleLogicError(String message) {
        this.setEnabled(true);
    }

    @Override
    public void handleSyncError(String message) {
        // syncExec runs the dialog on the UI thread and blocks this caller until the dialog
        // closes, so the action is re-enabled only after the user dismisses it.
        Display.getDefault().syncExec(new Runnable()
        {
            public void run()
            {
                StartPowerflow.getLogger().debug(ResourceMessages.DEVICE_ISNOT_IN_SYNC_MESSAGE_VER1);
                MessageDialog.openError(
                                PlatformUI.getWorkbench().getDisplay().getActiveShell(),
                                ResourceMessages.PowerflowDialog_ERROR,
                                ResourceMessages.DEVICE_ISNOT_IN_SYNC_MESSAGE_VER1);
            }
        });
        this.setEnabled(true);
    }

    @Override
    public void handleDeviceNotReachableError(String message) {
        // Follows the same pattern as the sync error, but shows the not-reachable message.
        Display.getDefault().syncExec(new Runnable()
        {
            public void run()
            {
                StartPowerflow.getLogger().debug(ResourceMessages.DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER1);
                MessageDialog.openError(
                                PlatformUI.getWorkbench().getDisplay().getActiveShell(),
                                    ResourceMessages.PowerflowDialog_ERROR,
                                    ResourceMessages.DEVICE_PROJ_NOT_REACHABLE_MESSAGE_VER1);
            }
        });
        this.setEnabled(true);
    }

}
