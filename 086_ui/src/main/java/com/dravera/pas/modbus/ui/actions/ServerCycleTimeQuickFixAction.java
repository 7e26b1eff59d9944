/*
 * Offers one quick fix for a Modbus marker, labelled as setting the server cycle time to
 * automatic. getResolutions reads the marker's project and source-device attributes to find the
 * device and its ModbusConfiguration, and the returned resolution keeps that configuration. When
 * run, the resolution opens the Modbus editor if no editor shows the configuration's file. It then
 * updates the server table through ModbusUICommandController and revalidates the whole
 * configuration.
 */
package com.dravera.pas.modbus.ui.actions;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.UserAccessMarkerResolution;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IMarkerResolution;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.ResourceUtil;
import org.eclipse.ui.part.FileEditorInput;

public class ServerCycleTimeQuickFixAction extends UserAccessMarkerResolution
{
    /**
     * {@inheritDoc}
     */
    @Override
    public IMarkerResolution[] getResolutions(final IMarker markerForQuickFixes)
    {
        try
        {
            // The project is found by the name in the marker's markerForProject attribute, and the
            // device by its SOURCE_DEVICE attribute; both are read as strings.
            String pasProjectName = markerForQuickFixes.getAttribute("markerForProject").toString();
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(pasProjectName);

            final Device device = DeviceServiceUtils.getDevice(pasProject,
                    markerForQuickFixes.getAttribute("SOURCE_DEVICE").toString());
            final ModbusConfiguration modbusConfig = (ModbusConfiguration) DeviceServiceUtils.getConfigurationOnDevice(device,
                    ModbusConfiguration.class);

            // The device and configuration are resolved once, when resolutions are requested, not
            // each time the fix runs.
            return new IMarkerResolution[] { new IMarkerResolution()
            {
                @Override
                public void run(IMarker marker)
                {
                    IFile iFile = WorkspaceSynchronizer.getFile(modbusConfig.eResource());

                    IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                    IEditorPart editor = ResourceUtil.findEditor(page, iFile);
                    // When no editor has the configuration's file open, the Modbus editor is
                    // opened and activated on the marker's resource. A failure to open it is only
                    // logged, and the fix goes on.
                    if(editor == null)
                    {
                        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
                        IWorkbenchPage activePage = window.getActivePage();
                        try
                        {
                            editor = activePage.openEditor(new FileEditorInput((IFile) marker.getResource()),
                                    "com.dravera.pas.modbus.ui.ModbusEditorID", true);
                        }
                        catch (PartInitException exception)
                        {
                            ExceptionLogger.logException(exception);
                        }
                    }
                    
                    // The captured configuration's server table is updated with null as the second
                    // argument and true as the third; this happens whether or not an editor could
                    // be opened.
                    ModbusUICommandController.updateModbusServerAutoCycleTime(modbusConfig.getModbusServerTable(),null,true);

                    ModbusGUIValidator.performBatchValidationViaSemantic(modbusConfig);
                }

                @Override
                public String getLabel()
                {
                    return Messages.ModbusQuickFixServerTimeToAuto;
                }
            } };

        }
        catch (CoreException e)
        {
            // marker attributes unreadable: no resolutions offered
        }
        // Reached only when reading a marker attribute throws CoreException; callers then get an
        // empty array rather than null.
        return new IMarkerResolution[0];
    }

}
